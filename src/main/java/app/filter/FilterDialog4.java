/*
 * Shows a filter dialog where company, branch and job lists take turns in one RecyclerView,
 * switched by a radio group, with a search box that filters whichever list is checked. The
 * constructor wires the views, starts a job-filter fetch when online and observes the presenter's
 * LiveData; each result rebuilds jobFilters and the job adapter. Changing the company selection
 * rebuilds the job list from jobFilters, keeping only jobs of the selected company ids. Apply
 * checks company and branch, saves them and calls the listener, while navigation or back restores
 * the saved selections and dismisses. updateSummaryLabels keeps the selected counts in the radio
 * labels.
 */
package app.filter;

import dialog.BaseDialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.report.ConnectivityChecker;

import app.jobdetail.JobFilterAdapter;

import app.viewbinding.DialogFilterBinding;

import com.bpntrack.bpntrackv2.R;

import data.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.model.FilterOption;

import welratec.trakzee.extra.AppConfig;

import welratec.trakzee.models.JobFilterItem;

import base.ReportPresenter;

public final class FilterDialog4 extends BaseDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher {
    private final DialogFilterBinding binding;
    /**
     * Receives the chosen company, branch and job ids; it may be null, and then applySelection
     * saves nothing but still dismisses.
     */
    private final FilterApplyListener listener;
    /**
     * Obtained from the activity-scoped ViewModelProvider, so the same presenter instance is
     * shared by everything else using that activity.
     */
    private ReportPresenter viewModel;
    private final int filterType;
    private JobFilterAdapter jobAdapter;
    /**
     * Full company-to-jobs data from the last successful fetch, kept so onCompanyChanged can
     * rebuild the job list without another network call; every new result clears it first,
     * including errors.
     */
    private ArrayList<JobFilterItem> jobFilters = new ArrayList<>();

    /**
     * Only enforces a non-null argument; the filtering itself runs in onTextChanged.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    public interface FilterApplyListener {
        void apply(String companyId, String branchId, String jobId);
    }

    /**
     * Routes search text to the adapter of the checked tab and reports the outcome through
     * FilterCompleteListener.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Submitting only hides the keyboard, because filtering already happened on each text
            // change; returning true marks the submit as handled.
            AppConfig.Companion.hideKeyboard(FilterDialog4.this.getActivity(), FilterDialog4.this.binding.searchView);
            return true;
        }

        @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            Filter filter = null;
            // Any id other than branch or company, including none checked, falls through to the
            // job adapter.
            int checkedId = FilterDialog4.this.binding.filterGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.rbBranch) {
                filter = FilterDialog4.this.getBranchAdapter().getFilter();
            } else if (checkedId == R.id.rbCompany) {
                filter = FilterDialog4.this.getCompanyAdapter().getFilter();
            } else {
                filter = FilterDialog4.this.jobAdapter.getFilter();
            }
            // Filtering is asynchronous, so the no-data view is updated only once the callback
            // gives the row count.
            filter.filter(query, new FilterCompleteListener());
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override // android.widget.Filter.FilterListener
        public void onFilterComplete(int count) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty-state view appears only when the
            // filter left no rows.
            FilterDialog4.this.binding.loadingLayout.noDataView.setVisibility(count == 0 ? 0 : 8);
        }
    }

    public FilterDialog4(FragmentActivity context, FilterApplyListener listener, int i) {
        super(context, false, i, 2, null);
        this.listener = listener;
        this.filterType = i;
        DialogFilterBinding inflate = DialogFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        SearchView searchView = inflate.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        setupSearchView(searchView);
        inflate.filterGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        inflate.recyclerView.setLayoutManager(linearLayoutManager);
        // Created before the fetch below so fetchJobFilterData and getJobFilterData act on the
        // same presenter.
        this.viewModel = new ViewModelProvider(getActivity()).get(ReportPresenter.class);
        inflate.searchView.setOnQueryTextListener(new SearchQueryListener());
        inflate.toolbarLayout.toolbar.setTitle(getActivity().getString(R.string.filter));
        inflate.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        final FilterDialog4 filterDialog4 = this;
        inflate.toolbarLayout.toolbar.setOnMenuItemClickListener(menuItem -> onApplyMenuItemClick(filterDialog4, menuItem));
        inflate.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClick(filterDialog4, view));
        refreshAdapters();
        inflate.companyRadio.setChecked(true);
        setOnLoadedCallback(new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                reset();
                return Unit.INSTANCE;
            }

            private final void reset() {
                FilterDialog4.this.updateSummaryLabels();
            }
        });
        // The job adapter must exist before the observer at the end runs, because every result
        // clears it and adds rows to it.
        this.jobAdapter = new JobFilterAdapter(getActivity());
        this.jobAdapter.setOnSelectionChangeListener(new JobFilterAdapter.Listener() {
            @Override // app.jobdetail.JobFilterAdapter.AdapterListener
            public void onSelectionChanged() {
                FilterDialog4.this.updateSummaryLabels();
            }
        });
        // With no connection nothing is fetched and no progress is shown, but the observer is
        // still registered, so a value the LiveData already holds is still delivered.
        if (ConnectivityChecker.INSTANCE.isConnected(context)) {
            ReportPresenter.fetchJobFilterData$default(this.viewModel, null, 1, null);
            Unit unit = Unit.INSTANCE;
            showProgress(true);
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        LiveData filterResults = this.viewModel.getJobFilterData();
        FragmentActivity activity = getActivity();
        final Function1<Resource<? extends ArrayList<JobFilterItem>>, Unit> resultObserver = new Function1<Resource<? extends ArrayList<JobFilterItem>>, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Resource<? extends ArrayList<JobFilterItem>> resource) {
                handleResult(resource);
                return Unit.INSTANCE;
            }

            public final void handleResult(Resource<? extends ArrayList<JobFilterItem>> resource) {
                FilterDialog4.this.showProgress(false);
                // Both lists are cleared before the result type is checked, so an Error leaves the
                // job list empty rather than stale.
                FilterDialog4.this.jobFilters.clear();
                FilterDialog4.this.jobAdapter.clear();
                if (resource instanceof Resource.Success) {
                    FilterDialog4.this.jobFilters.addAll((Collection) ((Resource.Success) resource).getData());
                    // The "All" row always sits at position 0, ahead of the jobs of every company.
                    FilterDialog4.this.jobAdapter.insertItem(0, new FilterOption("All", 0, 0, 0, null, false, 60, null));
                    FilterDialog4 dialog = FilterDialog4.this;
                    ArrayList arrayList = dialog.jobFilters;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // Flattens the jobs of every company; narrowing to selected companies
                        // happens later in onCompanyChanged.
                        for (JobFilterItem.Job job : ((JobFilterItem) it.next()).getJob()) {
                            FilterDialog4.this.jobAdapter.addItem(new FilterOption(job.getJobName(), job.getJobId(), 0, 0, null, false, 60, null));
                        }
                    }
                    FilterDialog4.this.updateSummaryLabels();
                } else if (resource instanceof Resource.Error) {
                    FilterDialog4.this.showError(((Resource.Error) resource).getMessage());
                }
            }
        };
        // The observer is bound to the activity's lifecycle, not the dialog's, so results keep
        // arriving after dismiss while the activity lives.
        filterResults.observe(activity, obj -> observeChange(resultObserver, obj));
    }

    /**
     * When bit 4 of the mask is set, filterType falls back to 0; otherwise the given value is
     * used.
     */
    public FilterDialog4(FragmentActivity activity, FilterApplyListener filterApplyListener, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(activity, filterApplyListener, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Only the apply item does anything; the method returns false whether or not it matched.
     */
    private static final boolean onApplyMenuItemClick(FilterDialog4 this$0, MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (item.getItemId() == R.id.menu_apply) {
            this$0.applySelection();
            return false;
        }
        return false;
    }

    private static final void onNavigationClick(FilterDialog4 this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.resetAndDismiss();
    }

    private static final void observeChange(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Rebuilds the job list from the cached jobFilters so it shows only jobs of the currently
     * selected companies.
     */
    @Override // dialog.BaseDialog
    public void onCompanyChanged(boolean z) {
        super.onCompanyChanged(z);
        this.jobAdapter.clear();
        for (JobFilterItem jobFilterItem : this.jobFilters) {
            // Selected ids come as a comma-joined string; for example "3,7" splits into ["3","7"],
            // so an item whose companyId is 7 matches and all its jobs are added.
            if (StringsKt.split(getCompanyAdapter().getSelectedIds(), new String[]{","}, false, 0).contains(String.valueOf(jobFilterItem.getCompanyId()))) {
                for (JobFilterItem.Job job : jobFilterItem.getJob()) {
                    this.jobAdapter.addItem(new FilterOption(job.getJobName(), job.getJobId(), 0, 0, null, false, 60, null));
                }
            }
        }
        // With no matching jobs the "All" row is left out; the job label is refreshed on both
        // paths.
        if (this.jobAdapter.getItems().isEmpty() || this.jobAdapter.getItems().size() <= 0) {
            this.binding.jobRadio.setText(getActivity().getString(R.string.job) + " ( " + this.jobAdapter.getSelectedCount() + " )");
            return;
        }
        this.jobAdapter.insertItem(0, new FilterOption("All", 0, 0, 0, null, false, 60, null));
        this.binding.jobRadio.setText(getActivity().getString(R.string.job) + " ( " + this.jobAdapter.getSelectedCount() + " )");
    }

    /**
     * Validates in a fixed order, company then branch, and shows only the first missing one; the
     * job selection is not checked and may be empty.
     */
    private final void applySelection() {
        String selectedCompanyId = getCompanyAdapter().getSelectedIds();
        String selectedJobId = this.jobAdapter.getSelectedIds();
        String selectedBranchId = getBranchAdapter().getSelectedIds();
        if (Intrinsics.areEqual(selectedCompanyId, "")) {
            AppConfig.Companion appConfig = AppConfig.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            appConfig.showMessage(context, string);
            return;
        }
        if (Intrinsics.areEqual(selectedBranchId, "")) {
            AppConfig.Companion appConfig2 = AppConfig.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String string2 = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.please_select_branch)");
            appConfig2.showMessage(context2, string2);
            return;
        }
        ConnectivityChecker connectivityChecker = ConnectivityChecker.INSTANCE;
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        if (connectivityChecker.isConnected(context3)) {
            FilterApplyListener filterApplyListener = this.listener;
            if (filterApplyListener != null) {
                // Saving and marking the selection current happen before the callback, so the
                // listener's work sees the new selection already stored.
                setFirstLoad(false);
                saveCompany(selectedCompanyId);
                saveBranch(selectedBranchId);
                setSelectedCompany(selectedCompanyId);
                setSelectedBranch(selectedBranchId);
                filterApplyListener.apply(selectedCompanyId, selectedBranchId, selectedJobId);
            }
            // The keyboard is hidden, the dialog closed and the adapters refreshed even when the
            // listener is null.
            AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            refreshAdapters();
            return;
        }
        // Offline, the dialog stays open with its selection untouched so the user can retry.
        Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    private final void resetAndDismiss() {
        // Reports true only on the first load while auto-load is disabled; every later cancel
        // reports false.
        getFilterStateListener().onFilterStateChanged(isFirstLoad() && !AppConfig.Companion.isAutoLoadEnabled());
        AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Restoring the saved ids throws away any selection changes made since the last apply.
        setSelectedCompany(getSavedCompany());
        setSelectedBranch(getSavedBranch());
        refreshAdapters();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Produces labels such as "Company ( 2 )", using each adapter's current selected count.
     */
    private final void updateSummaryLabels() {
        this.binding.companyRadio.setText(getActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        this.binding.jobRadio.setText(getActivity().getString(R.string.job) + " ( " + this.jobAdapter.getSelectedCount() + " )");
        this.binding.branchRadio.setText(getActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        // The query is cleared after closing so the next opening starts with an empty search.
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    @Override // android.app.Dialog
    public void onBackPressed() {
        // The base back handling runs first, then the saved selection is restored exactly as with
        // the navigation button.
        super.onBackPressed();
        resetAndDismiss();
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppConfig.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.loadingLayout.noDataView.setVisibility(View.INVISIBLE);
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbBranch) {
            // resetFilter runs before the adapter is attached, so the list appears unfiltered.
            getBranchAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getBranchAdapter());
            return;
        }
        if (checkedId == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getCompanyAdapter());
            // Scrolls only when exactly one item is selected; with several or none there is no
            // single position to jump to.
            if (getCompanyAdapter().getSelectedCount() == 1) {
                this.binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
                return;
            }
            return;
        }
        // Any other checked id shows the job list, with the same single-selection scroll as the
        // company tab.
        this.jobAdapter.resetFilter();
        this.binding.recyclerView.setAdapter(this.jobAdapter);
        if (this.jobAdapter.getSelectedCount() == 1) {
            this.binding.recyclerView.scrollToPosition(this.jobAdapter.getSelectedPosition());
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence query, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(query, "query");
        int checkedId = this.binding.filterGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbBranch) {
            getBranchAdapter().getFilter().filter(query, new FilterCompleteListener());
            return;
        }
        if (checkedId == R.id.rbCompany) {
            getCompanyAdapter().getFilter().filter(query, new FilterCompleteListener());
            return;
        }
        this.jobAdapter.getFilter().filter(query, new FilterCompleteListener());
    }
}
