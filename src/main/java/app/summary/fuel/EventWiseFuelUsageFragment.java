/*
 * Fragment that plugs an event-wise fuel usage summary into the base report framework. It supplies
 * the report keys, ids, table adapter and column titles, and fetches rows through the view model
 * using the from/to calendars, the filtered vehicle ids and a status string. On start it loads at
 * once if a connection is reported, and otherwise shows the filter dialog. Applying a filter
 * stores the vehicle ids, switches the status from "Open" to "Filter" and reloads. Tapping a row
 * opens the detail screen for the same date range.
 */
package app.summary.fuel;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.filter.FilterDialog;
import app.ui.FilterableAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import base.BaseReportFragment;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.eventwisefuelusage.EventWiseFuelUsageDetailActivity;

public final class EventWiseFuelUsageFragment extends BaseReportFragment<EventWiseFuelUsageSummaryModel>
        implements FilterDialog.FilterDialogListener {

    private FilterDialog presenter;
    /**
     * Stays null until a filter is applied, and loadData passes it through unchanged, so a load
     * before any filter sends null vehicle ids.
     */
    private String vehicleIds;
    /**
     * Sent with every fetch. onFilterApplied sets it to "Filter" and nothing here sets it back, so
     * every later load in this fragment's life sends "Filter".
     */
    private String status = "Open";

    @Override
    public String getReportKey() {
        return "event_wise_fuel_usage_summary";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getFeatureId() {
        return "2580";
    }

    @Override
    public String getReportId() {
        return "2576";
    }

    @Override
    public ReportTableAdapter<EventWiseFuelUsageSummaryModel> createTableAdapter(FixTableLayout fixTableLayout,
                                                                          ArrayList<TitleItem> titleItems,
                                                                          ArrayList<TitleItem> bottomTextItems,
                                                                          String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles come from the model's own list, built from the activity; the headers
        // argument is not consulted.
        return EventWiseFuelUsageSummaryModel.Companion.getTitleItems(requireActivity());
    }

    @Override
    public FilterableAdapter<EventWiseFuelUsageSummaryModel, ?> createAdapter() {
        return null;
    }

    @Override
    public BaseDialog createFilterDialog() {
        return new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getTitle() {
        return getString(R.string.event_wise_fuel_usage_summary);
    }

    @Override
    public void loadData() {
        // The base class's load step runs before the fetch is issued.
        super.loadData();
        // Both range bounds are formatted as day-month-year with 24-hour time to the second, the
        // form the fetch receives. The vehicle ids and status come from the fields above, and the
        // user id comes from the session.
        getViewModel().fetchEventWiseFuelUsage(
                getDatePosition(),
                DateFormatter.INSTANCE.format("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime()),
                DateFormatter.INSTANCE.format("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime()),
                vehicleIds,
                status,
                getSessionHelper().getUserId()
        );
    }

    @Override
    public void initReport() {
        // Builds a FilterDialog with the same arguments as createFilterDialog and keeps it in
        // presenter. The dialog shown when offline comes from getFilterDialog instead.
        presenter = new FilterDialog(requireActivity(), this, 0, false, 0, 28, null);
        if (app.report.ConnectivityChecker.INSTANCE.isConnected(requireContext())) {
            loadData();
        } else {
            // getFilterDialog can return null, so the show call is guarded.
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds,
                                @NonNull String vehicleIds) {
        this.vehicleIds = vehicleIds;
        // Asks the activity to recreate its options menu before the reload starts.
        requireActivity().invalidateOptionsMenu();
        status = "Filter";
        loadData();
        // The filter event is logged with this report's key after the reload has been requested.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(@NonNull EventWiseFuelUsageSummaryModel item) {
        openFuelUsageDetail(item);
    }

    private void openFuelUsageDetail(@NonNull EventWiseFuelUsageSummaryModel data) {
        // getTime().getTime() turns each Calendar into epoch milliseconds for the "from" and "to"
        // extras. The row itself travels under "EventWiseFuelUsage", so the model must be a type
        // putExtra accepts.
        startActivity(new Intent(getActivity(), EventWiseFuelUsageDetailActivity.class)
                .putExtra("EventWiseFuelUsage", data)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.EVENT_WISE_FUEL_USAGE);
    }
}
