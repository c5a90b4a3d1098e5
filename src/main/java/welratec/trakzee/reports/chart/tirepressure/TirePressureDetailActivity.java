/*
 * Shows tire pressure details for one vehicle as a chart plus a table of TireData rows. loadData
 * fetches nothing. Instead, readIntentExtras reads the vehicle id, number, tire id and date range
 * from the intent, then takes the TireGraphModel held by the ProjectDefaults singleton. When a
 * model is present, it shows the chart, hands the model to it and fills the table with the model's
 * tire data. With no model, showChartView is not called and the table gets no items from this
 * class.
 */
package welratec.trakzee.reports.chart.tirepressure;

import kotlin.jvm.internal.Intrinsics;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import chartbase.ReportChartView;

import chartview.TirePressureChartView;

import welratec.trakzee.extra.ProjectDefaults;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TireData;
import welratec.trakzee.models.TireGraphModel;

import za.TitleItem;

import table.ReportTableAdapter;

import base.BaseReportActivity;

public final class TirePressureDetailActivity extends BaseReportActivity<TireData> {

    /**
     * Holds the "tire_id" extra; a missing extra stores the text "null".
     */
    private String tireId = "";

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        String string = getString(com.bpntrack.bpntrackv2.R.string.tire_pressure_details);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tire_pressure_details)");
        return string;
    }

    @Override
    public ReportChartView<?> createChartView() {
        return new TirePressureChartView(this, null, 2, null);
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
    public void onItemClick(TireData bottomTextItem) {
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return TireData.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "tire_pressure_chart_details";
    }

    @Override
    public String getCornerText() {
        String string = getString(com.bpntrack.bpntrackv2.R.string.master_no);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_no)");
        return string;
    }

    @Override
    public ReportTableAdapter<TireData> createTableAdapter(
        FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
        ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<TireData>(
            fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "3510";
    }

    @Override
    public String getPermissionId() {
        return "3513";
    }

    @Override
    public void loadData() {
    }

    @Override
    public void readIntentExtras() {
        // The extra keys here are "vehicle_id", "vehicle_number" and "tire_id", not the
        // "vehicleId" and "vehicleNo" read by the battery chart screen. The launching intent must
        // use these names, or the id falls back to 0 and the number becomes "null".
        setVehicleId(getIntent().getIntExtra("vehicle_id", 0));
        setVehicleNumber(String.valueOf(getIntent().getStringExtra("vehicle_number")));
        this.tireId = String.valueOf(getIntent().getStringExtra("tire_id"));
        String tmpTitle = "";
        if (StringsKt.contains(getVehicleNumber(), "/", false)) {
            // Split on "/", drop trailing empty parts and keep the first part
            List<String> list = new Regex("/").split(getVehicleNumber(), 0);
            Collection parts = null;
            if (!list.isEmpty()) {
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
        // Missing dates fall back to 0 ms and a missing datePosition to 1.
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
        // The chart and table are filled only when ProjectDefaults returns a model at this moment.
        TireGraphModel model = ProjectDefaults.INSTANCE.getTireGraphModel();
        if (model != null) {
            showChartView();
            // The chart is cast to ReportChartView, and setData runs only if it is a
            // TirePressureChartView. Any other chart type skips setData without error.
            ReportChartView<?> chartView = (ReportChartView<?>) getChartView();
            TirePressureChartView tireChartView = chartView instanceof TirePressureChartView ? (TirePressureChartView) chartView : null;
            if (tireChartView != null) tireChartView.setData(model);
            // The table adapter can be null here; the rows are then not set even though the chart
            // is.
            ReportTableAdapter<TireData> tableAdapter = getTableAdapter();
            if (tableAdapter != null)
                tableAdapter.setItems(model.getTireData());
        }
    }

    @Override
    public Void createCardAdapter() {
        return null;
    }


}
