/*
 * Shows the alerts raised for one driver in one alarm category over a date range, using the
 * generic report base with both a card adapter and a table adapter. readIntentExtras copies the
 * driver id, name, alarm category and company from the summary row in the intent, plus the range,
 * into fields. loadData later sends those fields to the presenter, so if it runs first, or the
 * extra is missing, the ids go out as 0. Row clicks do nothing.
 */
package welratec.trakzee.reports.driveralert;

import androidx.core.content.ContextCompat;

import base.BaseReportActivity;

import card.DriverAlertDetailCardAdapter;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import table.ReportTableAdapter;

import za.TitleItem;

import welratec.trakzee.models.DriverAlertDetailModel;
import welratec.trakzee.models.DriverAlertSummaryModel;
import welratec.trakzee.models.Header;

public final class DriverAlertDetailActivity extends BaseReportActivity<DriverAlertDetailModel> {
    /**
     * Empty by default, so the subtitle is "" when no summary extra was supplied.
     */
    private String driverName = "";
    private int driverId;
    private int alarmCategoryId;
    private int companyId;

    @Override
    public String getPermissionId() {
        return "2329";
    }

    @Override
    public String getReportId() {
        return "2333";
    }


    @Override
    public String getReportKey() {
        return "drive_alert_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.alert_generation_time);
        return string;
    }

    @Override
    public String getSubtitle() {
        return this.driverName;
    }

    @Override
    public String getHeaderTitle() {
        // The header shows the vehicle number, which this screen never sets itself, while the
        // subtitle carries the driver name.
        return getVehicleNumber();
    }

    @Override
    public String getReportTitle() {
        String string = getString(R.string.driver_alert_detail);
        return string;
    }

    @Override
    public String getReportType() {
        return "Overview";
    }

    @Override
    public DriverAlertDetailCardAdapter createCardAdapter() {
        return new DriverAlertDetailCardAdapter(this);
    }

    @Override
    public void readIntentExtras() {
        // A missing extra leaves the four fields at their defaults and the calendars and date
        // position untouched. When the extra is present, a missing from or to becomes 0 ms and a
        // missing datePosition becomes 1.
        Serializable serializableExtra = getIntent().getSerializableExtra("DriverAlertSummaryData");
        if (serializableExtra != null) {
            DriverAlertSummaryModel model = (DriverAlertSummaryModel) serializableExtra;
            driverId = model.getDriverId();
            driverName = model.getDriver();
            alarmCategoryId = model.getAlarmCategoryId();
            companyId = model.getCompanyId();
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        final ReportTableAdapter<DriverAlertDetailModel> tableAdapter = getTableAdapter();
        // The binder is attached only if the table adapter already exists when extras are read;
        // otherwise this colouring is skipped. The lambda returns Unit.INSTANCE because the binder
        // is a Kotlin function type.
        if (tableAdapter != null) {
            // Title cells use the theme font colour
            tableAdapter.setVerticalHeaderBinder((position, textView, imageView, view) -> {
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(Integer.valueOf(R.layout.lay_object_alert_detail_card_shimmer_item), 6);
    }


    @Override
    public java.util.ArrayList<TitleItem> getTitleItems(List<Header> headerResponses) {
        DriverAlertDetailModel.Companion companion = DriverAlertDetailModel.Companion;
        DriverAlertDetailActivity activity = this;
        List<Header> list = (List<Header>)  headerResponses;
        return companion.getTitleItems(activity, list);
    }

    @Override
    public ReportTableAdapter<DriverAlertDetailModel> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        // Besides the base request, this call passes the stored driver, category and company ids
        // and both calendars explicitly.
        getPresenter().getDriverAlertDetail(this.driverId, getFromCalendar(), getToCalendar(), this.alarmCategoryId, this.companyId, getReportRequest());
    }

    /**
     * Row clicks have no effect on this screen.
     */
    @Override
    public void onItemClick(DriverAlertDetailModel modelResponse) {

    }

}
