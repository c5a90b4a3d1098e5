package app.report.geofence;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FenceInsideTravel;

import tableadapter.FenceInsideTravelAdapter;

import table.ReportTableAdapter;

import app.viewbinding.FuelSummaryBinding;

import filter.GeofenceFilterDialog;

import report.ReportItem;

import dialog.BaseDialog;

import reportbase.BaseReportFragment;

/**
 * Report screen listing travel inside a geofence for the chosen vehicles and fence. The vehicle
 * and fence filters start empty and are set only through onFilterApplied.
 */
public final class FenceInsideTravelFragment extends BaseReportFragment
        implements GeofenceFilterDialog.FilterCallback, FenceInsideTravelAdapter.Listener {

    private String vehicleIds = "";
    private String geoFenceId = "";

    @Override
    public String getSectionName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.fence_inside_travel);
        return string;
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Passes the current filter strings unchanged, so before any filter is applied both
        // vehicle and fence ids go out as empty strings.
        getViewModel().loadFenceInsideTravel(getFromDate(), getToDate(), vehicleIds, geoFenceId);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.fence_inside_travel);
        return string;
    }

    @Override
    public GeofenceFilterDialog createFilterDialog() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // Builds the geofence variant of the filter dialog. Its results come back through
        // onFilterApplied on this fragment.
        return new GeofenceFilterDialog(activity, this, 0, 4, null);
    }

    @Override
    public Void createEmptyAdapter() {
        return null;
    }

    public void showInsideTravel(FenceInsideTravel item) {
    }

    @Override
    public ArrayList createTitleItems(List headers) {
        FenceInsideTravel.Companion companion = FenceInsideTravel.Companion;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void onItemClick(ReportItem item) {
        // The cast assumes every row this adapter reports is a FenceInsideTravel; any other
        // ReportItem throws ClassCastException.
        showInsideTravel((FenceInsideTravel) item);
    }

    @Override
    public String getSummaryKey() {
        return "fence_inside_travel_summary";
    }

    @Override
    public String getMasterLabel() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public ReportTableAdapter createFixTable(
            FixTableLayout fixTableLayout,
            ArrayList titleItems,
            ArrayList bottomTextItems,
            String cornerText
    ) {
        return new FenceInsideTravelAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportId() {
        return "2686";
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, String GeoFenceId) {
        // The fields are set before reloadData so the new request carries the chosen vehicles and
        // fence. Company and branch ids are not kept.
        this.vehicleIds = vehicleIds;
        geoFenceId = GeoFenceId;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        // The event is logged after the reload is started and uses the same summary key as this
        // report.
        reloadData();
        logEvent("report_filter", getSummaryKey());
    }

    @Override
    public void refreshReport() {
        // Loads the report at once, otherwise shows the filter dialog first
        if (AppConfig.Companion.isDefaultLoadEnabled()) {
            reloadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // The cast requires this fragment's binding to be a FuelSummaryBinding. The header colour
        // is set whichever branch ran above.
        FuelSummaryBinding binding = (FuelSummaryBinding) getBinding();
        binding.tableContainer.fixTableLayout.setVerticalHeaderTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @Override
    public String getFeatureId() {
        return "2686";
    }
}
