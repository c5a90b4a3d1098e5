/*
 * Shows a filter dialog with four tabbed lists (company, branch, object and device type) that
 * share one RecyclerView and one search box. The checked radio button decides which adapter is
 * attached and which one the query filters. BaseDialog supplies the company, branch and object
 * adapters, while the device type adapter is owned here and filled from the AddObjectViewModel
 * device model feed. Selection counts are written into the tab labels whenever a list loads or a
 * selection changes. The toolbar's apply item validates, saves and reports the selection through
 * OnFilterApplyListener; the navigation icon and the back key instead restore the saved selection
 * and close.
 */
package app.filter;

import dialog.BaseDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SelectionAdapter;

import data.Resource;

import app.model.FilterOption;

import app.report.ConnectivityChecker;

import app.ui.FilterableAdapter;

import app.viewbinding.DeviceFilterBinding;

import com.bpntrack.bpntrackv2.R;

import java.util.Objects;

import kotlin.Unit;

import welratec.trakzee.extra.AppConfig;

import welratec.trakzee.models.DeviceTypeItem;

import welratec.trakzee.viewmodel.AddObjectViewModel;

/**
 * Dialog that lets the user pick a company, branch, object and device type.
 * The radio buttons switch the list that is shown; the search box filters the
 * current list; when the user applies the selection we call [listener].
 */
public final class DeviceFilterDialog extends BaseDialog
        implements RadioGroup.OnCheckedChangeListener,
                   SelectionAdapter.Listener {

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Companion
     * ────────────────────────────────────────────────────────────────────────────*/

    public static final Companion Companion = new Companion();

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Public callback
     * ────────────────────────────────────────────────────────────────────────────*/

    public interface OnFilterApplyListener {
        /**
         * Receives the selected object ids and the selected device type ids, each as the string
         * that getSelectedIds returns; it is called only from validateAndApply, after every check
         * has passed.
         */
        void onFilterApplied(String vehicle, String selectedId);
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Private members
     * ────────────────────────────────────────────────────────────────────────────*/

    private final DeviceFilterBinding binding;
    /**
     * May be null; in that case applying saves nothing and leaves the dialog open, even when the
     * device is online.
     */
    private final OnFilterApplyListener listener;

    private AddObjectViewModel viewModel;
    /**
     * Owned by this dialog, unlike the other three adapters which BaseDialog supplies; its rows
     * are rebuilt on each successful device model load.
     */
    private SelectionAdapter deviceTypeAdapter;

    /**
     * Holds the device type ids; it is assigned in the constructor before any rows are added, and
     * again in validateAndApply just before the listener is called.
     */
    private String selectedId = "-1";

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Constructor
     * ────────────────────────────────────────────────────────────────────────────*/

    public DeviceFilterDialog(FragmentActivity context,
                              OnFilterApplyListener listener) {
        super(context, false, 0, 4, null);
        this.listener = listener;
        this.deviceTypeAdapter = new SelectionAdapter(context, - 1);

        binding = DeviceFilterBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        setupSearchView(binding.searchView);

        binding.layToolbar.toolbar.setTitle(context.getString(R.string.filter));
        binding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);

        // Returning false leaves the click unconsumed; only the apply item has an action.
        binding.layToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) validateAndApply();
            return false;
        });
        // The navigation icon discards unsaved changes, because it restores the saved selection
        // rather than applying the current one.
        binding.layToolbar.toolbar.setNavigationOnClickListener(v -> applySelectionAndDismiss());

        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        /* Current device type selection */
        selectedId = deviceTypeAdapter.getSelectedIds();

        /* Wire up search */
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Object selection changes go to onSelectionChanged, which refreshes only the object and
        // device type labels; device type changes refresh all four labels.
        getObjectAdapter().setOnSelectionChangeListener(this);

        deviceTypeAdapter.setOnSelectionChangeListener(() -> updateLabels());
        deviceTypeAdapter.setItemTitleMapper(new ItemNameMapper());

        refreshAdapters();
        // The checked-change listener is already set above, so checking this button fires
        // onCheckedChanged, which attaches deviceTypeAdapter to the RecyclerView.
        binding.rbDeviceType.setChecked(true); // default tab

        /* Refresh the tab labels on the list callback */
        setOnLoadedCallback(() -> {
            updateLabels();
            // The callback is a Kotlin function type returning Unit, so the lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        // The provider is keyed on the activity, so this view model and its LiveData are shared
        // with anything else in that activity that asks for AddObjectViewModel.
        viewModel = new ViewModelProvider(context).get(AddObjectViewModel.class);
        viewModel.fetchGpsDeviceModel("0", "0");

        showProgress(true);
        /* Observe “device types” from the view-model */
        viewModel.getGpsDeviceModel().observe(context, resource -> {
            // Every emission hides the spinner, whatever its kind, before the type checks below
            // run.
            showProgress(false);
            if (resource instanceof Resource.Success) {

                // Clear first
                deviceTypeAdapter.clear();

                // Clearing first keeps repeated emissions from stacking duplicate rows; the data
                // is then cast unchecked to an Iterable of DeviceTypeItem, and each model becomes
                // one row titled with its name and keyed by its id.
                Iterable<DeviceTypeItem> list =
                        (Iterable<DeviceTypeItem>) ((Resource.Success) resource).getData();
                for (DeviceTypeItem item : list) {
                    // Rows are appended in feed order, and after the loop an All row with id -1 is
                    // inserted at position 0, so three models give four rows with All first.
                    deviceTypeAdapter.addItem(new FilterOption(item.getDeviceModel(), item.getDeviceModelId(), 0, 0, null, true, 28, null));
                }

                // Add an *All* entry at the top
                deviceTypeAdapter.insertItem(0, new FilterOption(getContext().getString(R.string.all), - 1, 0, 0, null, true, 28, null));

                /* Refresh labels */
                updateLabels();

            } else if (resource instanceof Resource.Error) {
                // A failure shows its message and keeps the previous rows, since clear only runs
                // on success.
                showError(((Resource.Error) resource).getMessage());
            }
        });
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Labels
     * ────────────────────────────────────────────────────────────────────────────*/

    private void updateLabels() {
        /* Update tab labels with the selection counts. */
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");

        // Each tab reads as its localized name followed by the count in spaced parentheses; a
        // branch tab with two selections, for example, ends in " ( 2 )".
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");

        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");

        binding.rbDeviceType.setText(getContext().getString(R.string.device_type) + " ( " + deviceTypeAdapter.getSelectedCount() + " )");
    }

    /**
     * Object adapter callback registered in the constructor; the company and branch labels are
     * left as they are.
     */
    @Override
    public void onSelectionChanged() {
        /* Called when the object selection changes. */
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");

        binding.rbDeviceType.setText(getContext().getString(R.string.device_type) + " ( " + deviceTypeAdapter.getSelectedCount() + " )");
    }

    /**
     * Checks run in the order company, branch, object, device type, and an empty id string counts
     * as nothing chosen. The first empty one shows its message and stops, so with no company and
     * no branch selected only the company message appears.
     */
    private void validateAndApply() {
        /* ── 1. Fetch current selections ────────────────────────────────────── */
        String company = getCompanyAdapter().getSelectedIds();
        String vehicle = getObjectAdapter().getSelectedIds();
        String branch = getBranchAdapter().getSelectedIds();
        String deviceType = deviceTypeAdapter.getSelectedIds();

        /* ── 2. Validate not-blank, warn if blank ───────────────────────────── */
        if (Objects.equals(company, "")) {
            AppConfig.Companion.showMessage(getContext(),
                    getContext().getString(R.string.please_select_company));
            return;
        }
        if (Objects.equals(branch, "")) {
            AppConfig.Companion.showMessage(getContext(),
                    getContext().getString(R.string.please_select_branch));
            return;
        }
        if (Objects.equals(vehicle, "")) {
            AppConfig.Companion.showMessage(getContext(),
                    getContext().getString(R.string.please_select_vehicle));
            return;
        }
        if (Objects.equals(deviceType, "")) {
            AppConfig.Companion.showMessage(getContext(),
                    getContext().getString(R.string.please_select_device_type));
            return;
        }

        /* ── 3. Network-check before proceeding ─────────────────────────────── */
        if (ConnectivityChecker.INSTANCE.isConnected(getContext())) {

            // With a null listener nothing below runs, so the selection is neither saved nor
            // reported and the dialog stays open.
            if (listener != null) {
                selectedId = deviceType;

                // The save calls store what getSaved* later hands back to
                // applySelectionAndDismiss, and the setSelected calls update the current selection
                // with the same ids; device type is not saved.
                saveCompany(company);
                saveBranch(branch);
                saveObject(vehicle);
                setSelectedCompany(company);
                setSelectedBranch(branch);
                setSelectedObject(vehicle);

                // Called before dismiss, so the host receives the ids while the dialog is still
                // showing.
                listener.onFilterApplied(vehicle, selectedId);

                AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) dismiss();
                refreshAdapters();
            }
        } else {
            // Offline, only a toast appears; nothing is saved and the dialog stays open so the
            // user can try again.
            Toast.makeText(getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the navigation icon and the back key. The state listener gets true only on a first
     * load with auto load turned off. Company, object and branch are then reset to their saved
     * values, so edits made since the last apply are dropped; the device type adapter is not
     * touched.
     */
    private void applySelectionAndDismiss() {
        getFilterStateListener().onFilterStateChanged(
                isFirstLoad() &&
                        !AppConfig.Companion.isAutoLoadEnabled()
        );

        /* Restore the saved selection */
        setSelectedCompany(getSavedCompany());
        setSelectedObject(getSavedObject());
        setSelectedBranch(getSavedBranch());
        refreshAdapters();

        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
        // The isShowing guard matters because onBackPressed reaches this method after its super
        // call, which may already have closed the dialog.
        if (isShowing()) dismiss();
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Search helpers
     * ────────────────────────────────────────────────────────────────────────────*/
    /** Filtering result listener → toggles the “no data” view. */
    private final class FilterCompleteListener implements Filter.FilterListener {
        /**
         * A count of zero shows the no-data view; any other count hides it with GONE.
         */
        @Override public void onFilterComplete(int count) {
            binding.layNoData.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** Filters the currently visible list as the query changes. */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        /**
         * The default branch covers rbObject and any other checked id, including -1 when no button
         * is checked; each call gets its own FilterCompleteListener for that adapter's result.
         */
        @Override public boolean onQueryTextChange(String query) {
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch :
                    getBranchAdapter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbCompany :
                    getCompanyAdapter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbDeviceType :
                    deviceTypeAdapter.getFilter().filter(query, new FilterCompleteListener());
                    break;
                default :
                    getObjectAdapter().getFilter().filter(query, new FilterCompleteListener());
            }
            return true;
        }

        /**
         * Submitting only hides the keyboard, because filtering has already happened as the text
         * changed.
         */
        @Override public boolean onQueryTextSubmit(String query) {
            AppConfig.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  RadioGroup.OnCheckedChangeListener
     * ────────────────────────────────────────────────────────────────────────────*/

    @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Switching tabs starts the new list with an empty query, no focus and no keyboard;
        // passing false clears the text without submitting it.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);

        // INVISIBLE rather than GONE keeps the no-data view's space in the layout until a filter
        // result sets it.
        binding.layNoData.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);

        // Each case resets that adapter's filter before attaching it, so a query typed on another
        // tab does not carry over.
        switch (radioGroup.getCheckedRadioButtonId()) {

            case R.id.rbBranch :
                getBranchAdapter().resetFilter();
                binding.recyclerView.setAdapter(getBranchAdapter());
                break;

            case R.id.rbCompany :
                getCompanyAdapter().resetFilter();
                binding.recyclerView.setAdapter(getCompanyAdapter());
                /* Scroll to the selected company when exactly one is selected */
                binding.recyclerView.post(() -> scrollToSelected(this));
                break;

            case R.id.rbDeviceType :
                deviceTypeAdapter.resetFilter();
                binding.recyclerView.setAdapter(deviceTypeAdapter);
                break;

            // The default covers rbObject and any unmatched id.
            default :     // rbObject
                getObjectAdapter().resetFilter();
                binding.recyclerView.setAdapter(getObjectAdapter());
        }
    }

    /**
     * Static helper that reaches the binding through the dialog passed in; with zero or several
     * selected companies it does nothing.
     */
    private static void scrollToSelected(DeviceFilterDialog dialog) {
        if (dialog.getCompanyAdapter().getSelectedCount() == 1) {
            int idx = dialog.getCompanyAdapter().getSelectedPosition();
            dialog.binding.recyclerView.scrollToPosition(idx);
        }
    }

/* ─────────────────────────────────────────────────────────────────────────────
 *  Overrides
 * ────────────────────────────────────────────────────────────────────────────*/

    @Override public void dismiss() {
        // The base dismissal runs first; the search box is then emptied and unfocused so the next
        // show starts without a query.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override public void onBackPressed() {
        // The base handling runs before the saved selection is restored, and
        // applySelectionAndDismiss dismisses only if the dialog is still showing.
        super.onBackPressed();
        applySelectionAndDismiss();
    }

/* ─────────────────────────────────────────────────────────────────────────────
 *  Companion
 * ────────────────────────────────────────────────────────────────────────────*/

    public static final class Companion {
        /**
         * The private constructor means the static Companion field is the only instance; the class
         * declares no other members.
         */
        private Companion() {}
    }
}
