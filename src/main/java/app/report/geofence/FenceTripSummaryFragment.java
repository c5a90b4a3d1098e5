package app.report.geofence;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FenceTripSummery;

import tableadapter.FenceTripSummaryAdapter;

import table.ReportTableAdapter;

import app.viewbinding.FuelSummaryBinding;

import app.filter.FilterDialog;

import report.ReportItem;

import dialog.BaseDialog;

import reportbase.BaseReportFragment;

/**
 * Geofence trip summary report. It filters by vehicles only and uses the general FilterDialog, not
 * the geofence one.
 */
public final class FenceTripSummaryFragment extends BaseReportFragment
        implements FilterDialog.FilterDialogListener, FenceTripSummaryAdapter.Listener {

    private String vehicleIds = "";

    @Override
    public String getSectionName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.geofence_trip_summery);
        return string;
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Unlike the inside and outside reports, no fence id is sent, so only vehicle ids and the
        // date range narrow the request.
        getViewModel().loadGeofenceTripSummary(getFromDate(), getToDate(), vehicleIds);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.geofence_trip_summery);
        return string;
    }

    @Override
    public FilterDialog createFilterDialog() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // General filter dialog with its own argument set. The choice comes back through
        // applyFilter.
        return new FilterDialog(activity, this, 0, false, 10, 12, null);
    }

    @Override
    public Void createEmptyAdapter() {
        return null;
    }

    public void showTripSummary(FenceTripSummery item) {
    }

    @Override
    public ArrayList createTitleItems(List headers) {
        FenceTripSummery.Companion companion = FenceTripSummery.Companion;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void onItemClick(ReportItem item) {
        // The cast assumes each clicked row is a FenceTripSummery.
        showTripSummary((FenceTripSummery) item);
    }

    @Override
    public String getSummaryKey() {
        return "geofence_trip_summery";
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
        return new FenceTripSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        // The vehicle ids must be stored before reloadData, since reloadData reads this field.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        reloadData();
        logEvent("report_filter", getSummaryKey());
    }

    @Override
    public String getReportId() {
        return "2749";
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
        // The cast requires a FuelSummaryBinding. The header colour is set on every refresh.
        FuelSummaryBinding binding = (FuelSummaryBinding) getBinding();
        binding.tableContainer.fixTableLayout.setVerticalHeaderTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @Override
    public String getFeatureId() {
        return "2749";
    }
}
