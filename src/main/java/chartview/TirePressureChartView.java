/*
 * Draws a line chart of one TireGraphModel's readings inside the card of a CardAdapter. Each bind
 * builds a fresh BaseLineChart from the readings and appends it to the card, and the chart field
 * keeps the one built last for getChart.
 */
package chartview;

import android.content.Context;
import android.widget.LinearLayout;

import app.viewbinding.LayReportCardBinding;

import chartbase.ReportChartView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.models.TireData;
import welratec.trakzee.models.TireGraphModel;
import welratec.trakzee.widget.chart.BaseLineChart;

/** A wheel's pressure chart: a line of its readings' pressures, each under its time. */
public final class TirePressureChartView extends ReportChartView<TireGraphModel> {
    private BaseLineChart chart;

    /** The form with defaults that the detail screen calls. */
    public TirePressureChartView(Context context, Object attributes, int mask, DefaultConstructorMarker marker) {
    }

    public void setData(TireGraphModel model) {
        // Replaces the items with this single model, so the adapter always holds one item after
        // the call.
        setItems(Collections.singletonList(model));
    }

    /** The chart drawn last, or null before one is bound. */
    public BaseLineChart getChart() {
        return chart;
    }

    @Override
    public void onBind(LayReportCardBinding binding, TireGraphModel model) {
        LinearLayout card = binding.getRoot();
        // A recycled card still holds the chart from its last bind as its last child; removing it
        // first keeps charts from stacking up.
        if (card.getChildAt(card.getChildCount() - 1) instanceof BaseLineChart) {
            card.removeViewAt(card.getChildCount() - 1);
        }
        ArrayList<Entry> points = new ArrayList<>();
        String[] times = new String[model.getTireData().size()];
        for (int i = 0; i < times.length; i++) {
            TireData reading = model.getTireData().get(i);
            // Each point's x is its index and times[i] is its label, e.g. readings of 30 at 10:00
            // and 32 at 10:05 give points (0, 30) and (1, 32) with times {10:00, 10:05}.
            points.add(new Entry(i, reading.getPressure()));
            times[i] = reading.getTime();
        }
        chart = new BaseLineChart(card.getContext());
        chart.setFormatterArray(times);
        chart.setData(new LineData(Collections.<ILineDataSet>singletonList(new LineDataSet(points, ""))));
        // The height of 400 is in pixels, as LayoutParams takes it.
        card.addView(chart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
    }
}
