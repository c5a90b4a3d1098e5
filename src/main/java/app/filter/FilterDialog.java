package app.filter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionAdapter;
import app.viewbinding.CommonFilterBinding;

import com.bpntrack.bpntrackv2.R;

import dialog.BaseDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.AppConfig;

/**
 * The common report filter: the base dialog's lists of the user's companies, their branches and
 * their vehicles, loaded from the server; choosing companies or branches narrows the lists below
 * them. Apply hands the chosen ids, comma separated, to the listener, and needs at least one
 * vehicle.
 */
public class FilterDialog extends BaseDialog {

    public interface FilterDialogListener {
        void onFilterApplied(String companyIds, String branchIds, String vehicleIds);
    }

    private final FilterDialogListener listener;

    public FilterDialog(FragmentActivity activity, FilterDialogListener listener, int filterMode) {
        super(activity, false, filterMode);
        this.listener = listener;
        CommonFilterBinding binding = CommonFilterBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.toolbarLayout.toolbar.setTitle(R.string.filter);
        show(binding.rvCompany, getCompanyAdapter());
        show(binding.rvBranch, getBranchAdapter());
        show(binding.rvVehicle, getObjectAdapter());
        binding.btnApply.setOnClickListener(view -> apply());
    }

    /** The form that takes no report id: filterMode 0. */
    public FilterDialog(FragmentActivity activity, FilterDialogListener listener) {
        this(activity, listener, 0);
    }

    /**
     * The form with defaults that the reports call: bit 2 of mask leaves filterMode at 0; the two
     * arguments after it are kept by no caller.
     */
    public FilterDialog(FragmentActivity activity, FilterDialogListener listener, int filterMode,
                        boolean unusedFlag, int unusedStyle, int mask, DefaultConstructorMarker marker) {
        this(activity, listener, (mask & 4) != 0 ? 0 : filterMode);
    }

    private void show(RecyclerView list, SelectionAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        refreshAdapters();
    }

    private void apply() {
        String vehicleIds = getObjectAdapter().getSelectedIds();
        if (vehicleIds.isEmpty()) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
            return;
        }
        AppConfig.Config.setFilterSaved(true);
        listener.onFilterApplied(getCompanyAdapter().getSelectedIds(), getBranchAdapter().getSelectedIds(), vehicleIds);
        dismiss();
    }
}
