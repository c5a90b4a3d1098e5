/*
 * Configures the base report screen for the trip EV detail. readIntentExtras takes the vehicle and
 * range from the summary row, and loadData asks the presenter for that vehicle's rows in that
 * range. The rows show only as a table whose column titles come from SyveZoDetailItem for the
 * given headers; no card adapter is made.
 */
package welratec.trakzee.reports.syvezo;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import base.BaseReportActivity;
import table.ReportTableAdapter;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.SyveZoDetailItem;
import welratec.trakzee.models.SyveZoSummaryItem;
import za.TitleItem;

/**
 * The trip EV detail that a row of the trip EV summary opens: the vehicle's EV trips in the
 * summary's range (tripSummaryData, from, to, datePosition), as a table.
 */
public final class SyveZoDetailActivity extends BaseReportActivity<SyveZoDetailItem> {

    @Override
    public String getReportId() {
        // loadData also passes this id to the presenter as the report argument.
        return "3507";
    }

    @Override
    public String getPermissionId() {
        return "3506";
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return getString(R.string.trip_ev_detail);
    }

    @Override
    public String getSubtitle() {
        // The subtitle and the header both show the vehicle number that readIntentExtras takes
        // from the summary row.
        return getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportKey() {
        return "trip_ev_detail";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.date);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return SyveZoDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<SyveZoDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                                                   ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createCardAdapter() {
        // No card adapter is returned, and the Void type admits nothing else.
        return null;
    }

    @Override
    public void loadData() {
        super.loadData();
        // This reads the calendars and vehicle id at call time, so they must already hold what
        // readIntentExtras set.
        getPresenter().loadSyveZoDetail(getFromCalendar(), getToCalendar(), getVehicleId(), getReportId());
    }

    @Override
    public void readIntentExtras() {
        Serializable extra = getIntent().getSerializableExtra("tripSummaryData");
        // Without a summary row, vehicle, range and date position stay as they were. With one, a
        // missing from or to extra gives 0 millis and a missing datePosition gives 1.
        if (extra != null) {
            SyveZoSummaryItem item = (SyveZoSummaryItem) extra;
            setVehicleId(item.getVehicleId());
            setVehicleNumber(item.getVehicleNo());
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }
}
