package app.report.geofence;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FenceOutsideTravel;

import tableadapter.FenceOutsideTravelAdapter;

import table.ReportTableAdapter;

import app.viewbinding.FuelSummaryBinding;

import filter.GeofenceFilterDialog;

import report.ReportItem;

import dialog.BaseDialog;

import reportbase.BaseReportFragment;

/**
 * Report screen listing travel outside a geofence. It mirrors the inside-travel screen and differs
 * in its view-model call, titles, model type and ids.
 */
public final class FenceOutsideTravelFragment extends BaseReportFragment
        implements GeofenceFilterDialog.FilterCallback, FenceOutsideTravelAdapter.Listener {

    private String vehicleIds = "";
    private String geoFenceId = "";

    @Override
    public String getSectionName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.fence_outside_travel);
        return string;
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Before any filter is applied, both vehicle and fence ids are sent as empty strings.
        getViewModel().loadFenceOutsideTravel(getFromDate(), getToDate(), vehicleIds, geoFenceId);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.fence_outside_travel);
        return string;
    }

    @Override
    public BaseDialog createFilterDialog() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // The same geofence filter dialog arguments as the inside-travel screen, so both reports
        // offer the same filter choices.
        return new GeofenceFilterDialog(activity, this, 0, 4, null);
    }

    @Override
    public Void createEmptyAdapter() {
        return null;
    }

    public void showOutsideTravel(FenceOutsideTravel item) {
    }

    @Override
    public ArrayList createTitleItems(List headers) {
        FenceOutsideTravel.Companion companion = FenceOutsideTravel.Companion;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void onItemClick(ReportItem item) {
        // The cast assumes each clicked row is a FenceOutsideTravel.
        showOutsideTravel((FenceOutsideTravel) item);
    }

    @Override
    public String getSummaryKey() {
        return "fence_outside_travel_summary";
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
        return new FenceOutsideTravelAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportId() {
        return "2689";
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, String GeoFenceId) {
        // These are stored before reloadData, otherwise the reload would still use the previous
        // filter. Company and branch ids are dropped.
        this.vehicleIds = vehicleIds;
        geoFenceId = GeoFenceId;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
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
        // The cast requires a FuelSummaryBinding. The header colour is applied even when only the
        // filter dialog was shown.
        FuelSummaryBinding binding = (FuelSummaryBinding) getBinding();
        binding.tableContainer.fixTableLayout.setVerticalHeaderTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @Override
    public String getFeatureId() {
        return "2689";
    }
}
