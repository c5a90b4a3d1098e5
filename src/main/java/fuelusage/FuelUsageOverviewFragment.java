/*
 * Fuel usage summary tab on a raw-typed BaseReportFragment, so rows reach onItemClick as Object
 * and are cast to FuelUsageSummaryItem. loadData sends the session's user id and token, both range
 * ends as formatted strings, the vehicle filter and a status filter. The status starts as "Open",
 * and applying a filter switches it to "Filter" before reloading. initReport either loads at once
 * or shows the filter dialog. A clicked row launches the detail screen by its class name string,
 * with the item and the current period.
 */
package fuelusage;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog;
import dialog.BaseDialog;
import table.ReportTableAdapter;
import base.BaseReportFragment;
import base.ReportPresenter;
import reportmodel.ReportItem;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.models.FuelUsageSummaryItem;

public final class FuelUsageOverviewFragment extends BaseReportFragment implements FilterDialog.FilterDialogListener {
    /**
     * Company and branch filters start at "0" and are overwritten by onFilterApplied, but loadData
     * sends only the vehicle and status filters.
     */
    private String branchFilter = "0";
    private String companyFilter = "0";
    /**
     * Stays "Open" until the first applied filter sets it to "Filter"; nothing in this class sets
     * it back.
     */
    private String statusFilter = "Open";
    private String vehicleFilter = "0";

    /**
     * Passes the range as epoch milliseconds plus the report's date position.
     */
    public void openDetail(FuelUsageSummaryItem item) {
        // The target is set with setClassName and a string, so renaming that activity is not
        // caught at compile time.
        Intent intent = new Intent().setClassName(requireActivity(), "welratec.trakzee.reports.fuelusage.FuelUsageDetail");
        intent.putExtra("FuelUsageSummaryData", item);
        intent.putExtra("from", getFromCalendar().getTime().getTime());
        intent.putExtra("to", getToCalendar().getTime().getTime());
        intent.putExtra("datePosition", getDatePosition());
        startActivity(intent);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        this.companyFilter = companyIds;
        this.branchFilter = branchIds;
        this.vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // Set before loadData, so the reload that follows already sends "Filter".
        this.statusFilter = "Filter";
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.FUEL_USAGE);
        return string;
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.FUEL_USAGE);
        return string;
    }

    @Override
    public String getReportId() {
        return "1971";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.fuel_usage_summary);
        return string;
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        FuelUsageSummaryItem.Companion companion = FuelUsageSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        // The headers argument is not passed on; the title items come from the companion with only
        // the context.
        return companion.getTitleItems(requireActivity);
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onItemClick(Object reportItem) {
        // The cast throws ClassCastException if the base class passes any other row type.
        openDetail((FuelUsageSummaryItem) reportItem);
    }

    @Override
    public void loadData() {
        super.loadData();
        ReportPresenter presenter = getViewModel();
        int userId = getSessionHelper().getUserId();
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        // Both ends use the same pattern: day, month, four-digit year, then 24-hour time with
        // seconds.
        presenter.fetchFuelUsageSummary(userId, dateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime()), dateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime()), this.vehicleFilter, this.statusFilter, getSessionHelper().getToken());
    }

    @Override
    public String getReportKey() {
        return "fuel_usage_summary";
    }

    @Override
    public void initReport() {
        // The early return keeps an active subscription from also opening the filter dialog.
        if (AppConfig.subscriptionState.isActive()) {
            loadData();
            return;
        }
        BaseDialog dialog = getFilterDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public String getFeatureId() {
        // This differs from getReportId's "1971", and neither id is sent by loadData here.
        return "1970";
    }
}
