/*
 * Builds its layout in code: a radio group of statuses, the base dialog's vehicle list and an
 * Apply button, stacked vertically. The radio group is made in the constructor and filled in
 * onCreate, and apply reads its checked id to pick the status it sends. The company and branch ids
 * come from the base dialog's adapters, which this layout does not show.
 */
package app.filter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bpntrack.bpntrackv2.R;

import app.adapter.SelectionAdapter;

import dialog.BaseDialog;

/**
 * The reminder status filter, in its plainest form: the vehicles (of every company and branch the
 * user has) and the status (all, overdue, due, upcoming); apply hands them on with maintenance "0"
 * (every maintenance type).
 */
public final class ReminderStatusFilterDialog extends BaseDialog {

    /** Told the filter that was applied. */
    public interface ReminderFilterListener {
        void onReminderFilterApplied(String companyIds, String branchIds, String vehicleIds, String maintenanceIds,
                                     String statusIds);
    }

    /** The reminder status screen's name for the same listener. */
    public interface Callback extends ReminderFilterListener {
    }

    /**
     * Parallel to STATUS_TITLES: the same index gives the value sent and the title shown, so both
     * arrays must keep one order and length.
     */
    private static final String[] STATUSES = {"All", "Overdue", "Due", "Upcoming"};
    private static final int[] STATUS_TITLES = {R.string.all, R.string.overdue, R.string.due, R.string.upcoming};

    private final ReminderFilterListener listener;
    private final RadioGroup statusGroup;

    public ReminderStatusFilterDialog(FragmentActivity activity, ReminderFilterListener listener) {
        super(activity, false);
        this.listener = listener;
        statusGroup = new RadioGroup(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < STATUSES.length; i++) {
            RadioButton status = new RadioButton(getContext());
            // Ids run from 1 to 4, one above each index, so apply subtracts 1: checking Due (id 3)
            // sends STATUSES[2], which is "Due".
            status.setId(i + 1);
            status.setText(STATUS_TITLES[i]);
            statusGroup.addView(status);
        }
        // All is checked from the start.
        statusGroup.check(1);
        root.addView(statusGroup);
        RecyclerView vehicles = new RecyclerView(getContext());
        // The list and button get the ids rvVehicle and btnApply, the same ids used in the common
        // filter's layout.
        vehicles.setId(R.id.rvVehicle);
        vehicles.setLayoutManager(new LinearLayoutManager(getContext()));
        vehicles.setAdapter(getObjectAdapter());
        // A height of 0 with weight 1 lets the list take the space left over, keeping Apply below
        // it on screen.
        root.addView(vehicles, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button apply = new Button(getContext());
        apply.setId(R.id.btnApply);
        apply.setText(R.string.apply);
        apply.setOnClickListener(view -> apply());
        root.addView(apply);
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapters refresh each time the dialog starts.
        refreshAdapters();
    }

    private void apply() {
        String vehicles = getObjectAdapter().getSelectedIds();
        if (vehicles.isEmpty()) {
            showError(getContext().getString(R.string.please_select_vehicle));
            return;
        }
        // The vehicles are saved before the dialog is dismissed, and the listener runs after
        // dismissal.
        saveObject(vehicles);
        dismiss();
        listener.onReminderFilterApplied(getCompanyAdapter().getSelectedIds(), getBranchAdapter().getSelectedIds(),
                vehicles, SelectionAdapter.ALL, STATUSES[statusGroup.getCheckedRadioButtonId() - 1]);
    }
}
