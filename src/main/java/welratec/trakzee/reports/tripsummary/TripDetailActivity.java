/*
 * Configures the base report screen for one vehicle's trip detail. readIntentExtras takes the
 * vehicle and range from the trip summary row. loadData then asks the presenter for that vehicle's
 * trips in that range, with the current request option. Rows show both as a table and as cards.
 */
package welratec.trakzee.reports.tripsummary;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.FilterableAdapter;
import app.ui.ReportCardAdapter;

import base.BaseReportActivity;

import table.ReportTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.TripDetailItem;
import welratec.trakzee.models.TripSummaryItem;

import za.TitleItem;

/**
 * The trips of one vehicle of the trip summary (tripSummaryData), in the summary's range (from, to,
 * datePosition).
 */
public final class TripDetailActivity extends BaseReportActivity<TripDetailItem> {

    @Override
    public String getReportId() {
        return "1362";
    }

    @Override
    public String getPermissionId() {
        return "1374";
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return getString(R.string.trip_detail);
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        // The subtitle and the header both show the vehicle number set by readIntentExtras.
        return getVehicleNumber();
    }

    @Override
    public String getReportKey() {
        return "trip_detail";
    }

    @Override
    public String getCornerText() {
        // The table's corner cell is labelled with the start time string rather than a date.
        return getString(R.string.start_time);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return TripDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<TripDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                                                 ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public FilterableAdapter<TripDetailItem, ?> createCardAdapter() {
        return new ReportCardAdapter<>();
    }

    @Override
    public void onItemClick(TripDetailItem item) {
    }

    @Override
    public void readIntentExtras() {
        TripSummaryItem item = (TripSummaryItem) getIntent().getSerializableExtra("tripSummaryData");
        // Without a summary row nothing is set. With one, a missing from or to extra gives 0
        // millis and a missing datePosition gives 1.
        if (item != null) {
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNumber());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Unlike the trip EV detail, this call sends getRequestOption() instead of the report id;
        // the calendars and vehicle id are read as they stand at call time.
        getPresenter().loadTripDetail(getFromCalendar(), getToCalendar(), getVehicleId(), getRequestOption());
    }
}
