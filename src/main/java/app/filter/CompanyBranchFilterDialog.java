/*
 * Shows a filter dialog in which the user picks companies, branches and a Lock or Unlock status,
 * on three tabs that share one list. Checking a tab clears the search and attaches that tab's
 * adapter to the list. Typed search text filters whichever adapter belongs to the checked tab, and
 * an empty-result view appears when nothing matches. Applying checks that both a company and a
 * branch are selected and that the device is online, then saves the selections, reports them to
 * the listener and dismisses. Cancel and back restore the saved company and branch and the last
 * applied status.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.BaseDialog;
import app.jobdetail.StatusFilterAdapter;
import app.model.FilterOption;
import app.report.ConnectivityChecker;
import app.viewbinding.CompanyBranchFilterBinding;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.extra.AppConfig;

/**
 * Implements the radio-group listener itself, so each tab switch is handled by onCheckedChanged
 * below.
 */
public final class CompanyBranchFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {

    /**
     * Receives the selected company ids, branch ids and status id, only after applySelection's
     * checks have passed.
     */
    public interface OnFilterApplyListener {
        void onSelectionConfirmed(String companyId, String branchId, int statusId);
    }

    private final FragmentActivity context;
    private CompanyBranchFilterBinding binding;

    // Adapters
    private StatusFilterAdapter statusAdapter;
    /**
     * Holds the two status options shown on the status tab; setupViews fills it and hands it to
     * statusAdapter.
     */
    private ArrayList<FilterOption> filterItems;

    /**
     * The status id from the last apply, or from the initial selection. cancelFilter writes it
     * back into statusAdapter, so a status change that was never applied is undone.
     */
    private int selectedId;
    private final OnFilterApplyListener listener;

    public CompanyBranchFilterDialog(FragmentActivity context, OnFilterApplyListener listener) {
        super(context, false);
        this.context = context;
        this.listener = listener;
        statusAdapter = new StatusFilterAdapter(context);
        filterItems = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only once onCreate has run, and every view-related method below reads
        // it.
        binding = CompanyBranchFilterBinding.inflate(LayoutInflater.from(context));
        setupViews();
    }

    private void setupViews() {
        // 1. Content View & Basic Setup
        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);
        // This listener is registered before rbCompany.setChecked(true) runs in step 5, so that
        // call triggers onCheckedChanged, which attaches the company adapter.
        binding.radioGroup.setOnCheckedChangeListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        
        // 2. Search Logic
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        // 3. Status Data Setup
        filterItems.add(new FilterOption("Lock", 4470, 0, 0, null, false, 60, null));
        // Both options are added before setItems, so the adapter receives the complete list in one
        // call.
        filterItems.add(new FilterOption("Unlock", 4471, 0, 0, null, false, 60, null));
        statusAdapter.setItems(filterItems);

        // 4. Toolbar Setup
        binding.toolbarLayout.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            // Apply runs before the listener returns false, which reports the click as unhandled.
            if (item.getItemId() == R.id.menu_apply) applySelection();
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> cancelFilter());

        // 5. Initialization
        refreshAdapters();
        // Seeds selectedId from the adapter so a cancel before any apply restores the starting
        // status. Integer.parseInt throws NumberFormatException if getSelectedIds returns text
        // that is not a single integer.
        selectedId = Integer.parseInt(statusAdapter.getSelectedIds());
        binding.rbCompany.setChecked(true);
        
        // Register the tab label update with the base dialog
        setOnLoadedCallback(() -> {
            updateLabels();
            return Unit.INSTANCE;
        });
    }

    private void applySelection() {
        // Despite the names, companyName holds company ids and branchName holds branch ids, which are
        // checked, saved and passed on alike.
        String companyName = getCompanyAdapter().getSelectedIds();
        int id = Integer.parseInt(statusAdapter.getSelectedIds());
        String branchName = getBranchAdapter().getSelectedIds();

        // Checks run in a fixed order: company first, then branch, and only then connectivity. An
        // empty string means nothing is selected in that tab.
        if ("".equals(companyName)) {
            AppConfig.Companion.showMessage(context, context.getString(R.string.please_select_company));
        } else if ("".equals(branchName)) {
            AppConfig.Companion.showMessage(context, context.getString(R.string.please_select_branch));
        } else {
            // When offline, a toast is shown and the method returns before anything is saved, so
            // the dialog stays open with the unsaved choices.
            if (!ConnectivityChecker.INSTANCE.isConnected(context)) {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            // With a null listener, nothing is saved and the dialog stays open.
            if (listener != null) {
                // saveCompany and saveBranch store the values that cancelFilter later reads back
                // through getSavedCompany and getSavedBranch.
                setFirstLoad(false);
                saveCompany(companyName);
                saveBranch(branchName);
                setSelectedCompany(companyName);
                setSelectedBranch(branchName);

                selectedId = id;
                listener.onSelectionConfirmed(companyName, getBranchAdapter().getSelectedIds(), id);

                AppConfig.Companion.hideKeyboard(context, binding.searchView);
                if (isShowing()) dismiss();
                // The adapters are refreshed after dismissal so they show the newly saved
                // selection.
                refreshAdapters();
            }
        }
    }

    /**
     * The listener receives true only when this is the first load and auto-load is off. For
     * example, cancelling the very first opening while auto-load is disabled passes true; after
     * any apply, setFirstLoad(false) makes it pass false.
     */
    private void cancelFilter() {
        getFilterStateListener().onFilterStateChanged(isFirstLoad() && !AppConfig.Companion.isAutoLoadEnabled());
        statusAdapter.setSelectedIds(String.valueOf(selectedId));
        setSelectedCompany(getSavedCompany());
        setSelectedBranch(getSavedBranch());

        refreshAdapters();
        AppConfig.Companion.hideKeyboard(context, binding.searchView);
        if (isShowing()) dismiss();
    }

    /**
     * The query is cleared after dismissal so the dialog reopens with unfiltered lists.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(context, binding.searchView);
    }

    /**
     * Back follows the same revert path as the toolbar navigation button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(context, binding.searchView);

        // A null group yields a null id, which matches none of the branches below, so the attached
        // adapter stays as it was.
        Integer id = group != null ? group.getCheckedRadioButtonId() : null;

        // Each tab resets its adapter's filter before attaching it, because the query was just
        // cleared.
        if (id != null && id == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Scroll to the selected company when exactly one is selected
            binding.recyclerView.post(() -> {
                if (getCompanyAdapter().getSelectedCount() == 1) {
                    binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
                }
            });
        } else if (id != null && id == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else if (id != null && id == R.id.rbStatus) {
            statusAdapter.resetFilter();
            binding.recyclerView.setAdapter(statusAdapter);
        }
    }

    private void updateLabels() {
        // Produces labels such as "Company ( 3 )". The status tab shows no count.
        binding.rbCompany.setText(getActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(getActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        binding.rbStatus.setText(getActivity().getString(R.string.status));
    }

    /**
     * Submitting only hides the keyboard, because filtering already happens on every text change.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppConfig.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Any tab other than company or branch, including no checked tab, which returns -1,
            // filters the status adapter.
            int checkedId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.rbCompany) {
                getCompanyAdapter().getFilter().filter(newText, new FilterResultListener());
            } else if (checkedId == R.id.rbBranch) {
                getBranchAdapter().getFilter().filter(newText, new FilterResultListener());
            } else {
                statusAdapter.getFilter().filter(newText, new FilterResultListener());
            }
            return true;
        }
    }

    private final class FilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // The empty-data view is shown exactly when the filter leaves zero rows.
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
