/*
 * Shows the events of one digital port of a vehicle, opened with a serialized
 * DigitalPortSummaryItem.Ports. readIntentExtras takes the vehicle id, number and port number from
 * that item, plus the date range from the intent. loadData runs the base loading step and then
 * asks the presenter for that port's detail with the base request option. prepareData flattens the
 * reply, a list of DigitalPortDetailItem, into one list of their Events, which become the rows.
 * Unlike the battery and tire screens, this one makes a ReportHelper as its card adapter and
 * supplies a shimmer layout.
 */
package welratec.trakzee.reports.digitalport;

import kotlin.jvm.internal.Intrinsics;

import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import helper.ReportHelper;

import welratec.trakzee.models.DigitalPortDetailItem;
import welratec.trakzee.models.DigitalPortDetailItem.Events;
import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.Header;

import table.ReportTableAdapter;

import androidx.core.content.ContextCompat;

import za.TitleItem;

import base.BaseReportActivity;

public final class DigitalPortDetailActivity extends BaseReportActivity<DigitalPortDetailItem.Events> {


    /**
     * Port number from the summary extra. It stays null when that extra is absent and is passed to
     * the presenter as it stands.
     */
    private String portNo;

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        String string = getString(com.bpntrack.bpntrackv2.R.string.digital_ports_daily_summary);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.digital_ports_daily_summary)");
        return string;
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public void onItemClick(DigitalPortDetailItem.Events bottomTextItem) {

    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return Events.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "digital_port_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString(com.bpntrack.bpntrackv2.R.string.master_duration);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_duration)");
        return string;
    }

    @Override
    public ReportTableAdapter<Events> createTableAdapter(
        FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
        ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "1286";
    }

    @Override
    public ReportHelper createCardAdapter() {
        // A ReportHelper bound to this activity serves as the card adapter.
        return new ReportHelper(this);
    }

    @Override
    public String getPermissionId() {
        return "1285";
    }

    @Override
    public void loadData() {
        super.loadData();
        // super.loadData() runs first. The request then uses the vehicle id, portNo and calendars
        // that readIntentExtras stored.
        getPresenter().getDigitalPortDetail(getVehicleId(), portNo, getFromCalendar(), getToCalendar(), getRequestOption());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs this report's shimmer card layout with the value 4.
        return new Pair<Integer, Integer>(
            com.bpntrack.bpntrackv2.R.layout.lay_digital_port_detail_card_shimmer_item, Integer.valueOf(4));
    }

    @Override
    public ArrayList<Events> prepareData(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Flatten the events of every port detail into one list
        if ((data instanceof ArrayList ? (ArrayList) data : null) != null) {
            ArrayList<Events> events = new ArrayList<>();
            // The cast is unchecked, so an element that is not a DigitalPortDetailItem throws
            // ClassCastException here.
            for (DigitalPortDetailItem portDetail : (ArrayList<DigitalPortDetailItem>) data) {
                events.addAll(portDetail.getEvents());
            }
            return events;
        }
        return super.prepareData(data);
    }

    @Override
    public void readIntentExtras() {
        Serializable serializableExtra = getIntent().getSerializableExtra("digitalPortSummaryData");
        // Without the extra, the vehicle, dates and date position are not set here, and portNo
        // stays null.
        if (serializableExtra != null) {
            DigitalPortSummaryItem.Ports digitalPortSummaryData = (DigitalPortSummaryItem.Ports) serializableExtra;
            setVehicleId(digitalPortSummaryData.getVehicleId());
            setVehicleNumber(digitalPortSummaryData.getVehicleNo());
            this.portNo = digitalPortSummaryData.getPortNo();
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // The header colour is set outside the extra check, so it applies even when no summary
        // item was passed.
        getBinding().content.layTable.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, com.bpntrack.bpntrackv2.R.color.colorThemeFont));
    }

}
