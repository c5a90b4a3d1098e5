/*
 * Shows a table of travel outside a geofence for the base's date range, filtered by vehicle and
 * geofence ids kept in fields. initReport loads at once when auto-load is on; otherwise it opens a
 * FilterDialog2, whose onFilterApplied stores the ids and triggers loadData. Table headers are
 * built by FenceOutsideTravel.Companion from the header list. Row taps come back from
 * FixTableAdapter to onItemClick, which casts each row to FenceOutsideTravel.
 */
package app.report.geofence;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FenceOutsideTravel;

import ug.FixTableAdapter;

import table.ReportTableAdapter;

import app.viewbinding.FuelSummaryBinding;

import app.filter.FilterDialog2;

import reportmodel.ReportItem;

import dialog.BaseDialog;

import base.BaseReportFragment;

public final class FenceOutsideTravelFragment extends BaseReportFragment
        implements FilterDialog2.FilterCallback, FixTableAdapter.OnItemClickListener {

    /**
     * Empty until the first onFilterApplied, so an auto-load sends empty vehicle and geofence ids.
     */
    private String vehicleIds = "";
    private String geoFenceId = "";

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.fence_outside_travel);
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The view model receives the current field values, so the filter callback sets them
        // before calling this method.
        getViewModel().loadFenceOutsideTravel(getFromCalendar(), getToCalendar(), vehicleIds, geoFenceId);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.fence_outside_travel);
        return string;
    }

    @Override
    public BaseDialog createFilterDialog() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // The declared type is BaseDialog, though the instance is a FilterDialog2 with this
        // fragment as its FilterCallback.
        return new FilterDialog2(activity, this, 0, 4, null);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    public void showOutsideTravel(FenceOutsideTravel item) {
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        FenceOutsideTravel.Companion companion = FenceOutsideTravel.Companion;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void onItemClick(ReportItem item) {
        // Throws ClassCastException if the table ever delivers a row that is not a
        // FenceOutsideTravel.
        showOutsideTravel((FenceOutsideTravel) item);
    }

    /** The base's row tap; the table hands its taps to onItemClick(ReportItem) instead. */
    @Override
    public void onItemClick(Object item) {
        onItemClick((ReportItem) item);
    }

    @Override
    public String getReportKey() {
        return "fence_outside_travel_summary";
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
        // This fragment is the table's click listener.
        return new FixTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportId() {
        return "2689";
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, String GeoFenceId) {
        // The fields change before loadData so the reload uses the chosen vehicles and fence. The
        // companyIds and branchIds arguments are not kept.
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
        // Runs after either branch, so the header color is set even while the filter dialog is
        // still open.
        FuelSummaryBinding binding = (FuelSummaryBinding) getBinding();
        binding.layTable.fixTableLayout.setVerticalHeaderTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @Override
    public String getFeatureId() {
        return "2689";
    }
}
