/*
 * Battery fault summary tab built on BaseReportFragment: it supplies the titles, corner text,
 * table adapter, filter dialog and ids that the base class asks for, and starts summary fetches
 * through the view model. initReport either loads at once when the subscription state is active or
 * shows the filter dialog. Applying a filter stores the vehicle ids and reloads. A clicked row
 * goes to the detail screen together with the current date range and date position, so the detail
 * opens on the same period.
 */
package dalberia;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog;
import dialog.BaseDialog;
import kotlin.Pair;
import table.ReportTableAdapter;
import base.BaseReportFragment;
import reportmodel.ReportItem;
import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.DalbeRiaSummaryItem;
import welratec.trakzee.reports.dalberia.DalbeRiaDetailActivity;

/**
 * Battery fault summary tab; a selected row opens DalbeRiaDetailActivity.
 */
public final class DalbeRiaOverviewFragment extends BaseReportFragment<DalbeRiaSummaryItem> implements FilterDialog.FilterDialogListener {
    /**
     * Vehicle ids from the last applied filter, sent with every summary fetch; it stays empty
     * until onFilterApplied runs.
     */
    private String vehicleFilter = "";

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        return new FilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    /**
     * Both range ends are sent as epoch milliseconds, taken from each calendar's Date.
     */
    public void openDetail(DalbeRiaSummaryItem item) {
        Intent intent = new Intent(getActivity(), DalbeRiaDetailActivity.class);
        intent.putExtra("dalbeRiaSummaryData", item);
        intent.putExtra("from", getFromCalendar().getTime().getTime());
        intent.putExtra("to", getToCalendar().getTime().getTime());
        intent.putExtra("datePosition", getDatePosition());
        startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.battery_fault_summary);
        return string;
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.battery_fault);
        return string;
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        DalbeRiaSummaryItem.Companion companion = DalbeRiaSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        // The base class's loadData runs before the fetch is started.
        super.loadData();
        // The report id sent here matches getFeatureId(); keep both in step.
        getViewModel().fetchDalbeRiaSummary(getFromCalendar(), getToCalendar(), vehicleFilter, "3516");
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Company and branch ids are not kept, so only the vehicle ids reach the fetch.
        this.vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        loadData();
        // The event is logged after the reload has started, under this report's key.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(Integer.valueOf(R.layout.lay_trip_summary_card_shimmer_item), 6);
    }

    @Override
    public String getReportId() {
        return "3517";
    }

    @Override
    public void onItemClick(DalbeRiaSummaryItem reportItem) {
        openDetail((DalbeRiaSummaryItem) reportItem);
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public String getFeatureId() {
        return "3516";
    }

    @Override
    public void initReport() {
        // With an active subscription, data loads at once with the current vehicle filter.
        // Otherwise no fetch starts here, and data first loads when onFilterApplied runs.
        if (AppConfig.subscriptionState.isActive()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            // If getFilterDialog returns null, nothing is shown and no data loads.
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public String getReportKey() {
        return "battery_fault_summary";
    }
}
