/*
 * Shows a table of rows for travel inside a geofence, requested from the view model with the
 * base's from/to dates plus the vehicle and geofence ids held in two fields. initReport either
 * loads at once or opens a FilterDialog2. The dialog calls back into onFilterApplied, which stores
 * the ids, refreshes the menu and reloads. Headers come from FenceInsideTravel.Companion, and the
 * FixTableAdapter reports taps back here through onItemClick. Both fields start empty, so a load
 * before any filter sends empty strings.
 */
package app.report.geofence;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FenceInsideTravel;

import ug.FixTableAdapter;

import table.ReportTableAdapter;

import app.viewbinding.FuelSummaryBinding;

import app.filter.FilterDialog2;

import reportmodel.ReportItem;

import dialog.BaseDialog;

import base.BaseReportFragment;

public final class FenceInsideTravelFragment extends BaseReportFragment
        implements FilterDialog2.FilterCallback, FixTableAdapter.OnItemClickListener {

    /**
     * Set only by onFilterApplied and read by loadData. It is passed on as the string the dialog
     * gave, without parsing.
     */
    private String vehicleIds = "";
    private String geoFenceId = "";

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.fence_inside_travel);
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The base step runs before the request. The request reads the fields at call time, so
        // callers must store new filter values before calling here.
        getViewModel().loadFenceInsideTravel(getFromCalendar(), getToCalendar(), vehicleIds, geoFenceId);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.fence_inside_travel);
        return string;
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return new FilterDialog2(activity, this, 0, 4, null);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    public void showInsideTravel(FenceInsideTravel item) {
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        FenceInsideTravel.Companion companion = FenceInsideTravel.Companion;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void onItemClick(ReportItem item) {
        // The cast assumes every row in this table is a FenceInsideTravel; any other ReportItem
        // would throw ClassCastException here.
        showInsideTravel((FenceInsideTravel) item);
    }

    /** The base's row tap; the table hands its taps to onItemClick(ReportItem) instead. */
    @Override
    public void onItemClick(Object item) {
        onItemClick((ReportItem) item);
    }

    @Override
    public String getReportKey() {
        return "fence_inside_travel_summary";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public ReportTableAdapter createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList titleItems,
            ArrayList bottomTextItems,
            String cornerText
    ) {
        return new FixTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportId() {
        return "2686";
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, String GeoFenceId) {
        // Both ids are stored before loadData so the new request uses them. The event is logged
        // after the load has started.
        this.vehicleIds = vehicleIds;
        geoFenceId = GeoFenceId;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void initReport() {
        // Loads the report at once, otherwise shows the filter dialog first
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // The cast assumes the base inflated a FuelSummaryBinding. It runs in both branches, so
        // the header color is set whether or not data loads first.
        FuelSummaryBinding binding = (FuelSummaryBinding) getBinding();
        binding.layTable.fixTableLayout.setVerticalHeaderTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @Override
    public String getFeatureId() {
        return "2686";
    }
}
