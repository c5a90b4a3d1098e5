/*
 * Card list of ignition detail items, bound entirely by ReportCardAdapter, plus an x-axis
 * formatter for the chart. The formatter rounds a bar's float position to an index into labels,
 * parses that label as epoch milliseconds and formats it with the time format read from the user's
 * preferences.
 */
package panels;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.IgnitionDetailItem;
import welratec.trakzee.reports.ignition.IgnitionDetailActivity;

/** The ignition events of the ignition detail as cards. */
public final class TooltipPanelController extends ReportCardAdapter<IgnitionDetailItem> {

    public TooltipPanelController(IgnitionDetailActivity activity) {
    }

    /** A chart's x axis: the bar at index i shows the time of labels[i] (millis), in the user's time format. */
    public static final class TooltipTimeFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        private final java.util.ArrayList<String> labels;
        private final welratec.trakzee.extra.AppPreferences helper;

        public TooltipTimeFormatter(java.util.ArrayList<String> labels, welratec.trakzee.extra.AppPreferences helper) {
            this.labels = labels;
            this.helper = helper;
        }

        @Override
        public String getFormattedValue(float value) {
            // Rounding maps chart positions near a bar onto it: 1.6 and 2.4 both become bar 2.
            int index = Math.round(value);
            // A position outside 0 to size minus 1 gives an empty label instead of an index error.
            // A label that is not a whole number makes Long.parseLong throw.
            return index < 0 || index >= labels.size() ? ""
                    : welratec.trakzee.extra.DateFormatter.INSTANCE.formatDate(welratec.trakzee.extra.DateFormatter.INSTANCE.getTimeFormat(helper),
                    new java.util.Date(Long.parseLong(labels.get(index))));
        }
    }
}
