/*
 * Shows a geofence trip summary table for the base's date range, filtered only by vehicle ids.
 * Unlike the inside and outside reports, it uses FilterDialog and its three-argument
 * onFilterApplied, which carries no geofence id. initReport either loads straight away or opens
 * that dialog, and the callback stores the vehicle ids and reloads. Headers come from
 * FenceTripSummery.Companion, and row taps are cast to FenceTripSummery in onItemClick.
 */
package app.report.geofence;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.FenceTripSummery;

import ug.FixTableAdapter;

import table.ReportTableAdapter;

import app.viewbinding.FuelSummaryBinding;

import app.filter.FilterDialog;

import reportmodel.ReportItem;

import dialog.BaseDialog;

import base.BaseReportFragment;

public final class FenceTripSummaryFragment extends BaseReportFragment
        implements FilterDialog.FilterDialogListener, FixTableAdapter.OnItemClickListener {

    /**
     * The only filter this report keeps. It starts empty, so a load before any filter sends an
     * empty id string.
     */
    private String vehicleIds = "";

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.geofence_trip_summery);
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        // There is no geofence argument here; the request is narrowed only by dates and
        // vehicleIds.
        getViewModel().loadGeofenceTripSummary(getFromCalendar(), getToCalendar(), vehicleIds);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.geofence_trip_summery);
        return string;
    }

    @Override
    public FilterDialog createFilterDialog() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // The 0, false, 10, 12 and null arguments are passed unchanged to FilterDialog, with this
        // fragment as its listener.
        return new FilterDialog(activity, this, 0, false, 10, 12, null);
    }

    @Override
    public Void createAdapter() {
        // The rows are not shown in cards; they go to the table adapter from createTableAdapter.
        return null;
    }

    public void showTripSummary(FenceTripSummery item) {
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        FenceTripSummery.Companion companion = FenceTripSummery.Companion;
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void onItemClick(ReportItem item) {
        // The cast requires every table row to be a FenceTripSummery, or it throws
        // ClassCastException.
        showTripSummary((FenceTripSummery) item);
    }

    /** The base's row tap; the table hands its taps to onItemClick(ReportItem) instead. */
    @Override
    public void onItemClick(Object item) {
        onItemClick((ReportItem) item);
    }

    @Override
    public String getReportKey() {
        return "geofence_trip_summery";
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
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Stored before loadData so the reload uses it. Company and branch ids from the dialog are
        // dropped.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportId() {
        return "2749";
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
        // The cast relies on the base having inflated a FuelSummaryBinding. Both branches reach
        // this line.
        FuelSummaryBinding binding = (FuelSummaryBinding) getBinding();
        binding.layTable.fixTableLayout.setVerticalHeaderTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @Override
    public String getFeatureId() {
        return "2749";
    }
}
