package app.summary.loading;

import androidx.annotation.NonNull;

import app.filter.FilterDialog;
import app.jobdetail.LoadingUnloadingTableAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import dialog.BaseDialog;

import footer.LoadingUnloadingFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import report.BaseReportFragment;

import tabledata.TitleItem;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.LoadingUnloadingSummaryItem;
import welratec.trakzee.reports.loadingunloading.LoadingUnloadingDetailActivity;

import kotlin.Pair;

/**
 * Loading and unloading summary with a card footer; a row opens the detail screen.
 */
public final class LoadingUnloadingFragment extends BaseReportFragment<LoadingUnloadingSummaryItem> implements FilterDialog.FilterDialogListener {

    /**
     * Null until a filter is applied; the fetch sends "" in that case.
     */
    private String vehicleIds;

    @Override
    public String getReportKey() {
        return "load_unload_summary";
    }

    @Override
    public String getReportType() {
        return "Overview";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getModuleId() {
        return "3545";
    }

    @Override
    public String getFormId() {
        return "3539";
    }

    @Override
    public LoadingUnloadingTableAdapter createTable(FixTableLayout fixTableLayout,
                                                    ArrayList<TitleItem> titleItems,
                                                    ArrayList<TitleItem> bottomTextItems,
                                                    String cornerText) {
        return new LoadingUnloadingTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return LoadingUnloadingSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public LoadingUnloadingFooterAdapter createFooterAdapter() {
        return  new LoadingUnloadingFooterAdapter();
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // The shimmer placeholder repeats the card layout 4 times while data loads.
        return new Pair<>(R.layout.lay_loading_unloading_card_shimmer_item, 4);
    }


    @Override
    public BaseDialog createAdapter() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.loading_unloading_summary_label);
    }


    @Override
    public void reloadData() {
        super.reloadData();
        // An empty string stands in for "no vehicle filter" so the request never receives null.
        getPresenter().fetchLoadUnloadSummary(getStartDate(), getEndDate(), vehicleIds != null ? vehicleIds : "");
    }

    @Override
    public void onFirstLoad() {
        // When offline, the filter dialog is offered instead of firing a request that cannot
        // succeed.
        if (AppConfig.Companion.isNetworkAvailable()) {
            reloadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds,
                                @NonNull String vehicleIds) {
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // The filter state is set before reloading so the reload sees it.
        setFilterState("Filter");
        reloadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(@NonNull LoadingUnloadingSummaryItem item) {
        openLoadUnloadDetail(item);
    }

    private void openLoadUnloadDetail(@NonNull LoadingUnloadingSummaryItem item) {
        startActivity(createIntent(LoadingUnloadingDetailActivity.class).putExtra("loadSummaryData", item));
        // The search is cleared after the detail screen starts, so the list is unfiltered on
        // return.
        getReportState().setSearchQuery("");
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.loading_unloading_summary_label);
    }

}
