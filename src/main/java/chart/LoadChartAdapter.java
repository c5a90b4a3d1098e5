/*
 * Wraps one LoadChartReportItem as the only item of a CardAdapter and writes every reading into
 * that card's text.
 */
package chart;

import android.content.Context;

import app.viewbinding.LayReportCardBinding;

import com.bpntrack.bpntrackv2.R;

import java.util.Collections;

import reportcard.CardAdapter;

import welratec.trakzee.models.LoadChartReportItem;

/** The load chart's card above its rows: each reading a line of its date and load. */
public final class LoadChartAdapter extends CardAdapter<LoadChartReportItem> {
    private final Context context;

    /** The form that the report calls: no readings until setData. */
    public LoadChartAdapter(Context context, LoadChartReportItem data) {
        this.context = context;
        setData(data);
    }

    public void setData(LoadChartReportItem data) {
        // A null report clears the items; any other becomes a one-element list, so there is at
        // most one card.
        setItems(data == null ? null : Collections.singletonList(data));
    }

    @Override
    public void onBind(LayReportCardBinding binding, LoadChartReportItem item) {
        binding.tvTitle.setText(context.getString(R.string.load_chart_label));
        StringBuilder text = new StringBuilder();
        // A newline goes only between readings: d1 at 5 then d2 at 7 give the lines "d1: 5" and
        // "d2: 7" with no trailing newline, and an empty list leaves the text empty.
        for (LoadChartReportItem.LoadData reading : item.getLoadData()) {
            text.append(text.length() > 0 ? "\n" : "").append(reading.getDate()).append(": ").append(reading.getLoad());
        }
        binding.tvText.setText(text);
    }
}
