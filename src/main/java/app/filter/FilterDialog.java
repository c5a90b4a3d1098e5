/*
 * Builds the shared filter screen from CommonFilterBinding and puts the base dialog's company,
 * branch and vehicle adapters into three lists. Apply goes through one check that a vehicle is
 * chosen. Two callback modes share the class: reports pass a FilterDialogListener and get id
 * strings, while the live map passes a FilterListener and gets back the table of per vehicle
 * entries it supplied through updateFilterData. Subclasses place their own field before btnApply,
 * so the content view must be set in this constructor before their code runs.
 */
package app.filter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionAdapter;
import app.viewbinding.CommonFilterBinding;

import com.bpntrack.bpntrackv2.R;

import dialog.BaseDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FilterLiveTrackingCheck;
import welratec.trakzee.models.LiveTrackingItems;

/**
 * The common report filter: the base dialog's lists of the user's companies, their branches and
 * their vehicles, loaded from the server; choosing companies or branches narrows the lists below
 * them. Apply hands the chosen ids, comma separated, to the listener, and needs at least one
 * vehicle. The live map's form (FilterListener) ticks its vehicles' entries instead.
 */
public class FilterDialog extends BaseDialog {

    public interface FilterDialogListener {
        void onFilterApplied(String companyIds, String branchIds, String vehicleIds);
    }

    /** The live map's form: the vehicles' entries, ticked as the vehicles chosen, with whether all of them changed. */
    public interface FilterListener {
        void onFilterApplied(Hashtable<Integer, FilterLiveTrackingCheck> vehicleIds, boolean isFull);
    }

    /**
     * This is null in the live map's form, where liveListener is used instead.
     */
    private final FilterDialogListener listener;
    private FilterListener liveListener;
    /**
     * Holds the live map's per vehicle entries; updateFilterData replaces the table and apply
     * ticks its entries in place.
     */
    private Hashtable<Integer, FilterLiveTrackingCheck> liveFilters = new Hashtable<>();
    private boolean initialLoad = true;
    /**
     * True while liveListener is being told from updateFilterData, so a nested call does not tell
     * it again.
     */
    private boolean handingOn;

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
        // For example, mask 4 with filterMode 7 gives 0, while mask 0 keeps 7.
        this(activity, listener, (mask & 4) != 0 ? 0 : filterMode);
    }

    /**
     * The live map's form: apply ticks the entries of the vehicles chosen (the others unticked) and
     * hands every entry to the listener.
     */
    public FilterDialog(FragmentActivity activity, FilterListener liveListener) {
        // The cast picks the report constructor, and listener stays null.
        this(activity, (FilterDialogListener) null, 0);
        this.liveListener = liveListener;
    }

    /**
     * The live map's vehicles' entries, after its data came: the vehicles ticked in them are those the
     * dialog ticks when shown, and the entries go back to the listener, so that the map shows the new
     * data (all of it changed while the initial load lasts). Entries given while the listener is being
     * told are only kept.
     */
    public void updateFilterData(Hashtable<Integer, FilterLiveTrackingCheck> filters, LiveTrackingItems items) {
        liveFilters = filters;
        StringBuilder ticked = new StringBuilder();
        for (FilterLiveTrackingCheck check : filters.values()) {
            if (check.isChecked()) {
                // For example, entries for vehicles 3 (ticked), 5 and 8 (ticked) give "3,8", in
                // the table's iteration order.
                ticked.append(ticked.length() > 0 ? "," : "").append(check.getVehicleId());
            }
        }
        setSelectedObject(ticked.toString());
        if (handingOn) {
            return;
        }
        handingOn = true;
        // The flag is cleared in finally so that a throwing listener does not block later calls.
        try {
            liveListener.onFilterApplied(filters, initialLoad);
        } finally {
            handingOn = false;
        }
    }

    /** Whether the live map's data is still loading for the first time (each vehicle's entry then counts as changed). */
    public void setInitialLoad(boolean initialLoad) {
        this.initialLoad = initialLoad;
    }

    /** A status chip chosen: the live map narrows its vehicles again, its entries unchanged. */
    public void filterByStatus(String status) {
        // Sends the entries last stored, with isFull false, marking them as not all changed.
        liveListener.onFilterApplied(liveFilters, false);
    }

    private void show(RecyclerView list, SelectionAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void show() {
        // The adapters refresh after the dialog is shown, each time it is shown.
        super.show();
        refreshAdapters();
    }

    private void apply() {
        String vehicleIds = getObjectAdapter().getSelectedIds();
        // With no vehicle chosen, a message shows, the dialog stays open and nothing is sent.
        if (vehicleIds.isEmpty()) {
            AppConfig.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
            return;
        }
        // This is recorded before either listener runs.
        AppConfig.Config.setFilterSaved(true);
        if (liveListener != null) {
            // For example, "12,40" ticks the entries whose vehicle id is 12 or 40 and unticks the
            // rest.
            List<String> chosen = Arrays.asList(vehicleIds.split(","));
            for (FilterLiveTrackingCheck check : liveFilters.values()) {
                check.setChecked(chosen.contains(check.getVehicleId()));
            }
            // isFull is true here because every entry may have changed.
            liveListener.onFilterApplied(liveFilters, true);
            dismiss();
            return;
        }
        listener.onFilterApplied(getCompanyAdapter().getSelectedIds(), getBranchAdapter().getSelectedIds(), vehicleIds);
        dismiss();
    }
}
