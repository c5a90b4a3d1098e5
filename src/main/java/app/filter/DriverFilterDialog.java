/*
 * Shows a three-tab filter dialog for company, branch and driver that shares one RecyclerView and
 * one search box, with the checked radio button choosing which adapter is attached and searched.
 * BaseDialog supplies the company and branch adapters. The full driver list is cached as a
 * DriverFilterItem loaded through ReportPresenter, and each time the driver tab opens, the driver
 * adapter is rebuilt with only the drivers whose branch is among the selected branches. Tab labels
 * carry selection counts. Apply validates company and branch, saves them and passes company,
 * branch and driver ids to OnApplyListener; the navigation icon and the back key restore the saved
 * company and branch and close.
 */
package app.filter;

import dialog.BaseDialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.jobdetail.DriverAdapter;

import data.Resource;

import app.report.ConnectivityChecker;

import app.viewbinding.DriverFilterBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.model.FilterOption;

import com.bpntrack.bpntrackv2.R;

import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.Unit;

import welratec.trakzee.extra.AppConfig;

import welratec.trakzee.models.DriverFilterItem;

import base.ReportPresenter;

/**
 * Dialog that lets the user pick a **driver** (via company → branch
 * hierarchy) and returns the chosen company, branch and driver IDs back to
 * the caller through {@link OnApplyListener}.
 *
 *  Search box filters the *currently visible* list.  “Apply” returns the
 *  selection and closes.
 */
public final class DriverFilterDialog extends BaseDialog
        implements RadioGroup.OnCheckedChangeListener, TextWatcher {

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Public callback
     * ────────────────────────────────────────────────────────────────────────────*/

    public interface OnApplyListener {
        /**
         * company and branch are the adapters' selected id strings; driverId can be empty, because
         * validateAndApply does not check it.
         */
        void onApply(String company, String branch, String driverId);
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Private members
     * ────────────────────────────────────────────────────────────────────────────*/

    private final DriverFilterBinding binding;
    /**
     * May be null; applying while online then still closes the dialog but reports nothing.
     */
    private final OnApplyListener listener;
    /**
     * Scoped to the activity through ViewModelProvider, so its driver feed is shared with anything
     * else in that activity that requests ReportPresenter.
     */
    private       ReportPresenter viewModel;
    private       DriverAdapter driverAdapter; // flat list for chosen branch
    /**
     * Holds the full driver source that onCheckedChanged filters by branch; it is replaced on each
     * feed emission and edited in place by setDrivers.
     */
    private       DriverFilterItem driverFilter;
    /**
     * The same value is passed to the base constructor.
     */
    private final int filterMode;

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Constructor
     * ────────────────────────────────────────────────────────────────────────────*/

    public DriverFilterDialog(FragmentActivity context,
                              OnApplyListener listener,
                              int filterMode) {
        super(context, false, filterMode, 2, null);
        this.listener = listener;
        this.filterMode = filterMode;

        binding = DriverFilterBinding.inflate(LayoutInflater.from(context));
        // Created before any data arrives, so setDrivers and the driver tab have an object to work
        // on before the feed emits.
        driverFilter = new DriverFilterItem();
        setContentView(binding.getRoot());

        /* Search box & tab wiring */
        setupSearchView(binding.searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        /* Bind ViewModel */
        viewModel = new ViewModelProvider(getActivity()).get(ReportPresenter.class);
        // Query changes filter whichever list is attached, through SearchQueryListener.
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        /* Title & “Apply” button */
        binding.layToolbar.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Returning false leaves the item click unconsumed; only the apply item has an action.
        binding.layToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) validateAndApply();
            return false;
        });
        // The navigation icon restores the saved company and branch instead of applying the
        // current ones.
        binding.layToolbar.toolbar.setNavigationOnClickListener(v -> applySelectionAndDismiss());

        /* Restore selection / tab state */
        refreshAdapters();
        // Company is the opening tab; checking it fires onCheckedChanged, which attaches the
        // company adapter.
        binding.rbCompany.setChecked(true);
        setOnLoadedCallback(() -> {
            updateLabels();
            // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        /* ── Observe “driver list” feed from ViewModel ───────────────────────── */
        driverAdapter = new DriverAdapter(getActivity());
        // Any driver selection change refreshes all three labels.
        driverAdapter.setOnSelectionChangeListener(() -> updateLabels());
        // The request is issued before observing; the observer below receives its result, or the
        // value the LiveData already holds when observation starts.
        viewModel.requestDriverFilter();

        showProgress(true);

        viewModel.getDriverFilter().observe(getActivity(), resource -> {
            showProgress(false);

            // Every emission, an error included, first swaps driverFilter for a new
            // DriverFilterItem and empties the rows, so an error leaves only what a fresh item
            // holds.
            driverFilter = new DriverFilterItem(); // reset cache
            driverAdapter.clear();                 // wipe old rows

            if (resource instanceof Resource.Success) {
                // Keep the driver list for filtering by branch
                Resource.Success<DriverFilterItem> s =
                        (Resource.Success<DriverFilterItem>) resource;

                // The loaded item replaces the cache that onCheckedChanged filters by branch.
                driverFilter = s.getData();

                for (DriverFilterItem.Driver d : s.getData().getDriver()) {
                    // Each driver is inserted at position 0, which reverses the feed order:
                    // drivers A, B, C become C, B, A, and the All row with id 0 added next lands
                    // above them.
                    driverAdapter.insertItem(0, new FilterOption(d.getDriverName(), d.getDriverId(), 0, 0, null, false, 60, null));
                }
                // Inject “All” at top
                driverAdapter.insertItem(0, new FilterOption("All", 0, 0, 0, null, false, 60, null));

                /* Refresh tab labels */
                updateLabels();

            } else if (resource instanceof Resource.Error) {
                // The error message is shown; the rows and cache were already reset above.
                showError(((Resource.Error) resource).getMessage());
            }
        });
    }

    public DriverFilterDialog(FragmentActivity context,
                              OnApplyListener listener,
                              int filterMode,
                              int mask /* = 4 → 0 */,
                              DefaultConstructorMarker marker /* unused */) {
        // Kotlin default-argument form. When the mask has the 4 bit set, filterMode is replaced by
        // 0, so a mask of 4 or 6 gives mode 0 and a mask of 0 keeps the given mode; the marker is
        // not read.
        this(context, listener, (mask & 4) != 0 ? 0 : filterMode);
    }

    /** The form with the default filter mode, 0. */
    public DriverFilterDialog(FragmentActivity context, OnApplyListener listener) {
        this(context, listener, 0);
    }

    /** Replaces the drivers offered with a list that the host loaded. */
    public final void setDrivers(java.util.ArrayList<DriverFilterItem.Driver> drivers) {
        // Changes the current driverFilter's list in place, and the next feed emission replaces
        // driverFilter and drops these drivers. The new drivers show up only the next time the
        // driver tab is checked, since that is when the adapter is rebuilt.
        driverFilter.getDriver().clear();
        driverFilter.getDriver().addAll(drivers);
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Labels
     * ────────────────────────────────────────────────────────────────────────────*/

    private void updateLabels() {
        // Each label is the localized tab name followed by its selection count in spaced
        // parentheses, such as " ( 1 )".
        binding.rbCompany.setText(getActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");

        binding.rbDriver.setText(getActivity().getString(R.string.driver) + " ( " + driverAdapter.getSelectedCount() + " )");

        binding.rbBranch.setText(getActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    /**
     * Only company and branch have to be non-empty. They are checked in that order, and the first
     * failure shows its message and returns; the driver id is passed on as it is, even if empty.
     */
    private void validateAndApply() {

        /* ── 1. Fetch selected items from adapters ──────────────────────────── */
        String company = getCompanyAdapter().getSelectedIds();
        String driverId = driverAdapter.getSelectedIds();
        String branch = getBranchAdapter().getSelectedIds();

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

        /* ── 3. Ensure an Internet connection before applying ───────────────── */
        if (ConnectivityChecker.INSTANCE.isConnected(getContext())) {

            if (listener != null) {

                /* Save the selection */
                setFirstLoad(false);
                // setFirstLoad(false) above marks the first load as over, and
                // applySelectionAndDismiss reads that back through isFirstLoad. Only company and
                // branch are saved; the driver choice is not kept.
                saveCompany(company);
                saveBranch(branch);
                setSelectedCompany(company);
                setSelectedBranch(branch);

                /* Return the selected company, branch and driver to the caller */
                listener.onApply(company, branch, driverId);
            }
            // Unlike the listener call, closing and refreshing happen whenever the device is
            // online, even when the listener is null.
            AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) dismiss();

            refreshAdapters();
        } else {
            // Offline, only a toast appears; nothing is saved and the dialog stays open.
            Toast.makeText(getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the navigation icon and the back key. The filter state listener gets true only on
     * a first load with auto load disabled, and then company and branch are reset to their saved
     * values; driverAdapter is not touched here.
     */
    private void applySelectionAndDismiss() {
        /* Restore saved state & close -------------------------------------------*/
        getFilterStateListener().onFilterStateChanged(isFirstLoad() && !AppConfig.Companion.isAutoLoadEnabled());

        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);

        setSelectedCompany(getSavedCompany());
        setSelectedBranch(getSavedBranch());
        refreshAdapters();

        // The guard skips dismiss when the base back handling has already closed the dialog.
        if (isShowing()) dismiss();
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  RadioGroup.OnCheckedChangeListener
     * ────────────────────────────────────────────────────────────────────────────*/

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        /* Reset search UI */
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
        // INVISIBLE keeps the no-data view's layout space until a filter result sets it.
        binding.layNoData.noDataView.setVisibility(View.INVISIBLE);

        /* Swap active list */
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // The list scrolls to the selected company right away, but only when exactly one
            // company is selected; otherwise the method ends here.
            if (getCompanyAdapter().getSelectedCount() != 1) return;
            binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());

        } else {
            // The else covers rbDriver and any other id, and the rows are rebuilt from
            // driverFilter on every visit. The selected branch ids are split on commas and
            // compared as strings, so with "3,7" a driver of branch 7 is kept and one of branch 5
            // is dropped; matched drivers keep driverFilter's order.
            driverAdapter.resetFilter();
            binding.recyclerView.setAdapter(driverAdapter);
            driverAdapter.clear();

            /* Pull driver list scoped to selected branch */
            for (DriverFilterItem.Driver d : driverFilter.getDriver()) {
                // A driver is kept when its branch id equals one of the selected branch ids.
                if (StringsKt.split(getBranchAdapter().getSelectedIds(), new String[]{","}, false, 0).contains(String.valueOf(d.getBranchId())))
                    driverAdapter.addItem(new FilterOption(d.getDriverName(), d.getDriverId(), 0, 0, null, false, 60, null));
            }

            /* Insert synthetic “All” row (top) */
            if (!driverAdapter.getItems().isEmpty() && driverAdapter.getItems().size() > 0) {
                // The All row with id 0 is added only when at least one driver matched, so a
                // branch with no drivers leaves the list empty.
                driverAdapter.insertItem(0, new FilterOption("All", 0, 0, 0, null, false, 60, null));
            }
            // The driver list scrolls only when exactly one driver is selected.
            if (driverAdapter.getSelectedCount() != 1) return;
            binding.recyclerView.scrollToPosition(driverAdapter.getSelectedPosition());
        }
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Search helpers
     * ────────────────────────────────────────────────────────────────────────────*/

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Filter the list whose tab is currently active
        int checked = binding.radioGroup.getCheckedRadioButtonId();
        // TextWatcher hook using the same tab switch as SearchQueryListener: branch and company
        // filter their own adapters, and every other id filters the drivers.
        switch (checked) {
            case R.id.rbBranch:
                getBranchAdapter().getFilter().filter(charSequence, new FilterCompleteListener());
                break;
            case R.id.rbCompany:
                getCompanyAdapter().getFilter().filter(charSequence, new FilterCompleteListener());
                break;
            default:
                driverAdapter.getFilter().filter(charSequence, new FilterCompleteListener());
                break;
        }
    }

    /**
     * Only onTextChanged acts on the text; this method and beforeTextChanged are empty to satisfy
     * TextWatcher.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // No-op
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No-op
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Dismiss hooks
     * ────────────────────────────────────────────────────────────────────────────*/

    @Override
    public void dismiss() {
        // The base dismissal runs first; the search box is then emptied and unfocused so the next
        // show starts without a query.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs before the saved company and branch are restored.
        super.onBackPressed();
        applySelectionAndDismiss();
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Base overrides
     * ────────────────────────────────────────────────────────────────────────────*/

    @Override
    public void setFilterApplied(boolean show) {
        // Passes the flag straight to the base class with no change.
        super.setFilterApplied(show);
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     *  Inner classes
     * ────────────────────────────────────────────────────────────────────────────*/

    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {

            // A count of zero shows the no-data view; any other count hides it with GONE.
            binding.layNoData.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String s) {

            // The default covers rbDriver and unmatched ids; the outer-class qualifier reaches the
            // dialog's adapter getters.
            int checked = binding.radioGroup.getCheckedRadioButtonId();
            switch (checked) {
                case R.id.rbBranch:
                    DriverFilterDialog.this.getBranchAdapter().getFilter().filter(s, new FilterCompleteListener());
                    break;
                case R.id.rbCompany:
                    DriverFilterDialog.this.getCompanyAdapter().getFilter().filter(s, new FilterCompleteListener());
                    break;
                default:
                    driverAdapter.getFilter().filter(s, new FilterCompleteListener());
                    break;
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Submitting only hides the keyboard, because filtering has already happened as the
            // text changed.
            AppConfig.Companion.hideKeyboard(DriverFilterDialog.this.getActivity(), binding.searchView);

            return true;
        }
    }
}
