/*
 * Fragment that shows a loading/unloading summary using its own table adapter, a footer adapter
 * and a card shimmer layout. loadData hands the from/to calendars straight to the view model with
 * the filtered vehicle ids, or an empty string when no filter has been applied. On start it loads
 * if the network is available, and otherwise shows the filter dialog. Applying a filter stores the
 * ids, records "Filter" as the last action in the base class and reloads. A row tap opens the
 * detail screen with the range in milliseconds and the date position, then clears the session's
 * detail filter.
 */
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

import base.BaseReportFragment;

import za.TitleItem;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.LoadingUnloadingSummaryItem;
import welratec.trakzee.reports.loadingunloading.LoadingUnloadingDetailActivity;

import kotlin.Pair;

public final class LoadingUnloadingFragment extends BaseReportFragment<LoadingUnloadingSummaryItem> implements FilterDialog.FilterDialogListener {

    /**
     * Null until the first filter is applied; loadData replaces null with "".
     */
    private String vehicleIds;

    @Override
    public String getReportKey() {
        return "load_unload_summary";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getFeatureId() {
        return "3545";
    }

    @Override
    public String getReportId() {
        return "3539";
    }

    @Override
    public LoadingUnloadingTableAdapter createTableAdapter(FixTableLayout fixTableLayout,
                                                    ArrayList<TitleItem> titleItems,
                                                    ArrayList<TitleItem> bottomTextItems,
                                                    String cornerText) {
        // Uses the specialised loading/unloading table adapter in place of the generic
        // ReportTableAdapter.
        return new LoadingUnloadingTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles are built from both the activity and the headers the base class supplies.
        return LoadingUnloadingSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public LoadingUnloadingFooterAdapter createAdapter() {
        return  new LoadingUnloadingFooterAdapter();
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the card shimmer layout with the value 4; what the base class does with the pair
        // is decided there.
        return new Pair<>(R.layout.lay_loading_unloading_card_shimmer_item, 4);
    }


    @Override
    public BaseDialog createFilterDialog() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.loading_unloading_summary_label);
    }


    @Override
    public void loadData() {
        super.loadData();
        // Unlike the string-formatted ranges elsewhere, the Calendar objects are passed as they
        // are. With no filter yet, the ids argument is "" rather than null.
        getViewModel().fetchLoadUnloadSummary(getFromCalendar(), getToCalendar(), vehicleIds != null ? vehicleIds : "");
    }

    @Override
    public void initReport() {
        // Uses the base class's network check; when offline, the user gets the filter dialog
        // instead of an empty load.
        if (isNetworkAvailable()) {
            loadData();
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
        // "Filter" is recorded in the base class before loadData runs.
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(@NonNull LoadingUnloadingSummaryItem item) {
        openLoadUnloadDetail(item);
    }

    private void openLoadUnloadDetail(@NonNull LoadingUnloadingSummaryItem item) {
        // getTimeInMillis gives the epoch milliseconds for "from" and "to". The row travels under
        // "loadSummaryData".
        startActivity(createIntent(LoadingUnloadingDetailActivity.class).putExtra("loadSummaryData", item)
                .putExtra("from", getFromCalendar().getTimeInMillis()).putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
        // The session's detail filter is cleared only after the detail activity has been started.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.loading_unloading_summary_label);
    }

}
