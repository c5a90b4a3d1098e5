/*
 * Shows battery graph readings as cards of a CardAdapter, one card per reading.
 */
package chartview;

import android.content.Context;

import app.viewbinding.LayReportCardBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import reportcard.CardAdapter;

import welratec.trakzee.models.BatteryGraphModel;

/** The battery temperature chart: one point a reading, its time and temperature, in the report's order. */
public final class BatteryTemperatureChartView extends CardAdapter<BatteryGraphModel> {

    /** The form with defaults that the chart screen calls; the points come with the report's rows. */
    public BatteryTemperatureChartView(Context context, Object attributes, int mask, DefaultConstructorMarker marker) {
    }

    @Override
    public void onBind(LayReportCardBinding binding, BatteryGraphModel point) {
        // Each card's title is the reading's time and its text the temperature, so the cards read
        // as time and value pairs in item order.
        binding.tvTitle.setText(point.getTime());
        binding.tvText.setText(point.getTemperature());
    }
}
