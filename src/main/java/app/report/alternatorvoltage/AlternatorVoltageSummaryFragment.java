/*
 * Shows the alternator voltage summary report on the shared report fragment base, supplying fixed
 * report ids, titles, table headers and a detail screen for tapped rows. initReport either loads
 * at once or shows the filter dialog, depending on the app's auto-load setting. onFilterApplied
 * records the chosen vehicles, sets the request status to "Filter" and calls loadData, which sends
 * the session company, the formatted date range, the vehicles and the status to the view model. A
 * tapped row goes through onItemClick to openDetail.
 */
package app.report.alternatorvoltage;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.filter.FilterDialog;
import base.BaseReportFragment;
import table.ReportTableAdapter;
import dialog.BaseDialog;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.models.AlternatorVoltageSummaryModel;
import welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivityNew;

public final class AlternatorVoltageSummaryFragment extends BaseReportFragment<AlternatorVoltageSummaryModel> implements FilterDialog.FilterDialogListener {
    /**
     * Has no initial value, so a load that runs before any filter is applied passes null for the
     * vehicles.
     */
    private String vehicleIds;
    private FilterDialog mFilterDialog;
    /**
     * Sent with every request; it starts as "Open", becomes "Filter" once onFilterApplied runs,
     * and nothing here sets it back.
     */
    private String status = "Open";


    @Override
    public Object createAdapter() {
        return null;
    }

    @Override
    public String getReportId() {
        return "2681";
    }

    @Override
    public String getFeatureId() {
        return "2680";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.alternator_voltage_summary);
    }

    @Override
    public void initReport() {
        // This instance is kept for the manual-load path below; createFilterDialog returns a
        // separate new instance.
        mFilterDialog = new FilterDialog(requireActivity(), this);
        if(AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            mFilterDialog.show();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both calendar bounds become day-month-year strings with 24-hour time, and the last
        // argument is always 0.
        getViewModel().fetchData(getSessionHelper().getCompanyId(), DateFormatter.INSTANCE.format("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime()),
                DateFormatter.INSTANCE.format("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime()),
                vehicleIds, status, 0);
    }

    @Override
    public BaseDialog createFilterDialog() {
        return new FilterDialog(requireActivity(),this);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.ALTERNATOR_VOLTAGE);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {

       return AlternatorVoltageSummaryModel.Companion.getTitleItems(requireActivity(),headers);

    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Only the vehicle selection is kept; the company and branch arguments are not stored, and
        // loadData takes the company id from the session instead.
        this.vehicleIds = vehicleIds;
        // Asks the activity to rebuild its options menu before the reload.
        requireActivity().invalidateOptionsMenu();
        status = "Filter";
        loadData();
        // The event is tagged with the key returned by getReportKey.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportKey() {
        return "battery_voltage_summary";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    /**
     * Opens the alternator voltage detail screen for the selected item.
     */
    public void openDetail(AlternatorVoltageSummaryModel item) {
        // The range goes as epoch milliseconds read from the two calendars, along with the item
        // and the date position; the detail screen must read these same extra keys.
        startActivity(new Intent(getActivity(), AlternatorVoltageDetailActivityNew.class)
                .putExtra("EngineTemperatureDetailData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
    }
    @Override
    public void onItemClick(AlternatorVoltageSummaryModel item) {
        openDetail((AlternatorVoltageSummaryModel) item);
    }

    @Override
    public ReportTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);

    }
}
