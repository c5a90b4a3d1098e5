/*
 * Shows an object job summary table filtered by vehicle ids and the base class's date range.
 * initReport either loads at once or opens the filter dialog, depending on the auto-load setting.
 * onFilterApplied stores the vehicle ids and reloads. loadData hands the two Calendar objects to
 * the view model as they are, with no string formatting here.
 */
package miteto;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.ui.FilterableAdapter;
import dialog.BaseDialog;
import app.filter.FilterDialog;
import base.BaseReportFragment;
import za.TitleItem;
import table.ReportTableAdapter;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.MiteToSummaryItem;
import welratec.trakzee.reports.miteto.MiteToDetailActivity;

public final class MiteToSummaryFragment extends BaseReportFragment<MiteToSummaryItem> implements FilterDialog.FilterDialogListener {
    /**
     * Starts as "0", so a load before any filter sends "0" as the vehicle ids.
     */
    private String vehicleIds = "0";
    private String status = "Open";

    @Override
    public FilterableAdapter<MiteToSummaryItem, ?> createAdapter() {
        return null;
    }

    @Override
    public void onItemClick(@NonNull MiteToSummaryItem item) {
        // createIntent comes from the base class; the only extra added is the item, under
        // "objectSummaryData".
        startActivity(createIntent(MiteToDetailActivity.class)
                .putExtra("objectSummaryData", item));
    }

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.object_job_summary);
    }

    @Override
    public void loadData() {
        // super.loadData runs first; the Calendars are then read at call time, so the request uses
        // whatever range is current.
        super.loadData();
        getViewModel().loadMiteToSummary(getFromCalendar(), getToCalendar(), vehicleIds);
    }

    @NonNull
    @Override
    public kotlin.Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the shimmer item layout with the number 6; both are handed back to the base class
        // unchanged.
        return new kotlin.Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @NonNull
    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.object_job_summary);
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        MiteToSummaryItem.Companion companion = MiteToSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        // The headers given to buildTitleItems are passed through to the item's companion along
        // with the activity.
        return companion.getTitleItems(requireActivity, headers);
    }

    @NonNull
    @Override
    public String getReportKey() {
        return "object_job_summary";
    }

    @NonNull
    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @NonNull
    @Override
    public ReportTableAdapter<MiteToSummaryItem> createTableAdapter(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Only the vehicle ids are kept; the company and branch ids are dropped. Unlike the other
        // filter callbacks here, no menu refresh, status change or analytics event follows, only
        // the reload with the new ids.
        this.vehicleIds = vehicleIds;
        loadData();
    }

    @NonNull
    @Override
    public String getReportId() {
        return "2957";
    }

    @Override
    public void initReport() {
        // without automatic loading the filter dialog is shown first
        if (AppConfig.INSTANCE.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @NonNull
    @Override
    public String getFeatureId() {
        return "2958";
    }
}
