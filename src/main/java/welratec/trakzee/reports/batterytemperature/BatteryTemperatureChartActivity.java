/*
 * Sets up a battery temperature chart report for one vehicle on top of BaseReportActivity. It
 * supplies the title, keys, ids, a chart view and a plain table adapter over BatteryGraphModel
 * rows. readIntentExtras stores the vehicle id, number, number prefix and date range from the
 * launching intent. loadData then reads those stored values back to ask the presenter for the
 * chart data. The chart is marked visible while the extras are read, and no card adapter is made.
 */
package welratec.trakzee.reports.batterytemperature;

import kotlin.jvm.internal.Intrinsics;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import reportcard.CardAdapter;

import chartview.BatteryTemperatureChartView;

import welratec.trakzee.models.BatteryGraphModel;
import welratec.trakzee.models.Header;

import za.TitleItem;

import table.ReportTableAdapter;

import base.BaseReportActivity;

public final class BatteryTemperatureChartActivity extends BaseReportActivity<BatteryGraphModel> {

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        String string = getString(com.bpntrack.bpntrackv2.R.string.battery_temperature_chart_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.batte\u2026temperature_chart_detail)");
        return string;
    }

    @Override
    public CardAdapter<?> createChartView() {
        return new BatteryTemperatureChartView(this, null, 2, null);
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    /**
     * Row taps are ignored in this report.
     */
    @Override
    public void onItemClick(BatteryGraphModel bottomTextItem) {
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles are built from the given headers by the BatteryGraphModel companion, with
        // this activity as the context.
        return BatteryGraphModel.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "battery_temperature_chart_details";
    }

    @Override
    public String getCornerText() {
        String string = getString(com.bpntrack.bpntrackv2.R.string.master_no);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_no)");
        return string;
    }

    @Override
    public ReportTableAdapter<BatteryGraphModel> createTableAdapter(
        FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
        ArrayList<TitleItem> bottomTextItems, String cornerText
    ) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "3511";
    }

    @Override
    public String getPermissionId() {
        return "3508";
    }

    @Override
    public void loadData() {
        // The literal "3511" equals getReportId(). The vehicle id and both calendars are the ones
        // readIntentExtras set, so they hold the intent's values only after that method has run.
        getPresenter().getBatteryTemperatureChart(getVehicleId(), getFromCalendar(), getToCalendar(), "3511");
    }

    @Override
    public void readIntentExtras() {
        setVehicleId(getIntent().getIntExtra("vehicleId", 0));
        // getStringExtra returns null for a missing key, and String.valueOf then gives the text
        // "null". That text has no "/", so the prefix stays empty.
        setVehicleNumber(String.valueOf(getIntent().getStringExtra("vehicleNo")));
        String tmpTitle = "";
        // Only a vehicle number containing "/" gets a prefix; any other number stores an empty
        // prefix.
        if (StringsKt.contains(getVehicleNumber(), "/", false)) {
            // Split on "/", drop trailing empty parts and keep the first part
            List<String> list = new Regex("/").split(getVehicleNumber(), 0);
            Collection parts = null;
            if (!list.isEmpty()) {
                // Walks back from the end to the last non-empty part, and nextIndex()+1 is the
                // count of parts kept. Example: "AB12/XYZ/" splits to ["AB12", "XYZ", ""]. The
                // empty tail is skipped, "XYZ" leaves nextIndex() at 1, two parts are taken and
                // the prefix becomes "AB12".
                ListIterator<String> listIterator = list.listIterator(list.size());
                while (listIterator.hasPrevious()) {
                    if (!(listIterator.previous().length() == 0)) {
                        parts = CollectionsKt.take(list, listIterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (parts == null) {
                parts = CollectionsKt.emptyList();
            }
            String[] strArr2 = (String[]) parts.toArray(new String[0]);
            tmpTitle = strArr2[0];
        }
        setVehicleNumberPrefix(tmpTitle);
        // Missing "from" and "to" extras fall back to 0 ms, the epoch. A missing datePosition
        // defaults to 1.
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
        // The chart is switched on here whatever data later arrives.
        setChartVisible(true);
    }

    @Override
    public Void createCardAdapter() {
        // No card adapter is made for this report.
        return null;
    }

}
