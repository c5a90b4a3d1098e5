/*
 * Draws a list of status duration widgets as a display-only bar chart, one bar per item with its
 * height in minutes. The constructor styles the chart once through setupChart, and setData
 * rebuilds the data for each new list. setData reorders the list in place by status key and turns
 * each "H:MM" value into minutes with parseDurationMinutes. It also keeps a float-to-text map so
 * the value formatter can print the original string above each bar. Bar fills come from
 * createGradientColors, which walks the same sorted list so gradients line up with bar indices.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bpntrack.bpntrackv2.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Widgets;

public final class DurationBarChart {

    /**
     * Source of colors, fonts and other resources for both setupChart and setData.
     */
    private final Context context;
    /**
     * The wrapped view. setupChart and setData both configure this one instance, and clear() in
     * setData removes only data, so the styling from the constructor carries over to every data
     * update.
     */
    private final BarChart chart;

    public DurationBarChart(Context context,
                            BarChart view) {
        this.context = context;
        this.chart = view;

        // Styling is applied once here, before any data arrives; setData only adds data-specific
        // settings on top of it.
        setupChart();
    }

    /**
     * Turns an "H:MM" text into total minutes. The text is split on ':' and the first two pieces
     * are read as hours and minutes, so "02:15" gives 2*60+15 = 135, and "12:30:00" gives 750 with
     * the third piece ignored.
     */
    private int parseDurationMinutes(String timeStr) {
        try {
            List<String> splitToken = StringsKt.split(
                    timeStr,
                    new String[]{":"},
                    false,
                    0
            );

            return
                    Integer.parseInt(splitToken.get(0)) * 60
                            + Integer.parseInt(splitToken.get(1));
        } catch (Exception e1) {
            // A text without a colon fails on get(1), and a non-numeric piece fails in parseInt.
            // Either way the error is logged and the method falls through to 0, so a bad value
            // draws a zero-height bar instead of aborting setData.
            e1.printStackTrace();
        }

        return 0;
    }

    /**
     * Builds one two-color gradient per item, in list order, chosen by the item's status key. Keys
     * other than the four handled cases add no entry, so each gradient follows its bar only while
     * all keys are handled ones.
     */
    private List<GradientColor> createGradientColors(ArrayList<Widgets> alDurationData) {
        List<GradientColor> gradientColors = new ArrayList<>();
        for (Widgets objDurationData : alDurationData) {
            String keyItem = objDurationData.getKeyItem();
            // A switch on a String uses equals, so keys must match exactly, including case.
            switch (keyItem) {
                case "running":
                    gradientColors.add(
                            new GradientColor(
                                    Color.parseColor("#3B6E02"),
                                    Color.parseColor("#72D900")
                            )
                    );
                    break;

                case "stop":
                    gradientColors.add(
                            new GradientColor(
                                    Color.parseColor("#970000"),
                                    Color.parseColor("#FB0202")
                            )
                    );
                    break;

                case "idle":
                    gradientColors.add(
                            new GradientColor(
                                    Color.parseColor("#D38C00"),
                                    Color.parseColor("#FFBA33")
                            )
                    );
                    break;

                case "inactive":
                    gradientColors.add(
                            new GradientColor(
                                    Color.parseColor("#2400B2"),
                                    Color.parseColor("#373FFE")
                            )
                    );
                    break;
            }
        }

        return gradientColors;
    }

    private void setupChart() {
        // Replaces the library's default bar renderer with DurationBarRenderer, built from this
        // chart's own animator and viewport handler so it draws inside the same bounds.
        chart.setRenderer(
                new DurationBarRenderer(
                        chart,
                        chart.getAnimator(),
                        chart.getViewPortHandler(),
                        14
                )
        );

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setYOffset(5f);
        // Granularity 1 keeps axis labels on whole x values, which are exactly the bar indices 0,
        // 1, 2 and so on given out in setData, so IndexAxisValueFormatter is never asked for a
        // fractional position.
        xAxis.setGranularity(1f);
        // Asks for four labels without forcing that count; the library may still place fewer.
        xAxis.setLabelCount(4, false);

        // A minimum of 0 keeps every bar rising from a zero baseline even though this axis is
        // hidden. Otherwise the library could start the range near the smallest value, which would
        // make the shortest bar look almost empty.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        // Caps horizontal zoom at 10x.
        chart.getViewPortHandler().setMaximumScaleX(10f);

        chart.getXAxis().setAxisLineColor(
                ResourcesCompat.getColor(
                        context.getResources(),
                        R.color.colorTooltipTodayActivityAxisColor,
                        null
                )
        );
        chart.getXAxis().setAxisLineWidth(1.5F);

        chart.getXAxis().setTextColor(
                ResourcesCompat.getColor(
                        context.getResources(),
                        R.color.colorTooltipTodayActivityTextColor,
                        null
                )
        );
        chart.getXAxis().setTypeface(
                ResourcesCompat.getFont(
                        context,
                        R.font.roboto_bold
                )
        );
        chart.getXAxis().setTextSize(11f);

        // Redraws so the styling shows even before any data exists.
        chart.invalidate();
    }

    /**
     * Replaces the chart contents with one bar per item. alDurationData is sorted in place, so the
     * caller's own list changes order.
     */
    public void setData(ArrayList<Widgets> alDurationData) {
        try {
            // An empty no-data text means the cleared chart shows nothing, instead of the
            // library's default message, if the data is never set because of a failure below.
            chart.setNoDataText("");
            chart.setExtraOffsets(0, 0, 0, 4f);
            chart.clear();

            ArrayList<String> labels = new ArrayList<>();
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            // Maps each bar's minute value back to its original text. Bars with equal minutes
            // share one key, so the text of the last such item is the one printed above all of
            // them.
            final HashMap<Float, String> valueLabels = new HashMap<>();

            // successive stable sorts leave the order: others, running, stop, idle, inactive
            if (alDurationData.size() > 1) {
                // compareValues orders false before true, so each pass moves the items matching
                // its key to the end. The stable sort keeps everything else in its current order,
                // so every later pass pushes the groups placed by earlier passes ahead of its own.
                CollectionsKt.sortWith(
                        alDurationData, new Comparator() {
                            @Override
                            public final int compare(Object first, Object second) {
                                return ComparisonsKt.compareValues(
                                        Intrinsics.areEqual(
                                                ((Widgets) first).getKeyItem(),
                                                "running"
                                        ),
                                        Intrinsics.areEqual(
                                                ((Widgets) second).getKeyItem(),
                                                "running"
                                        )
                                );
                            }
                        }
                );
            }

            if (alDurationData.size() > 1) {
                CollectionsKt.sortWith(
                        alDurationData, new Comparator() {
                            @Override
                            public final int compare(Object first, Object second) {
                                return ComparisonsKt.compareValues(
                                        Intrinsics.areEqual(
                                                ((Widgets) first).getKeyItem(),
                                                "stop"
                                        ),
                                        Intrinsics.areEqual(
                                                ((Widgets) second).getKeyItem(),
                                                "stop"
                                        )
                                );
                            }
                        }
                );
            }

            if (alDurationData.size() > 1) {
                CollectionsKt.sortWith(
                        alDurationData, new Comparator() {
                            @Override
                            public final int compare(Object first, Object second) {
                                return ComparisonsKt.compareValues(
                                        Intrinsics.areEqual(
                                                ((Widgets) first).getKeyItem(),
                                                "idle"
                                        ),
                                        Intrinsics.areEqual(
                                                ((Widgets) second).getKeyItem(),
                                                "idle"
                                        )
                                );
                            }
                        }
                );
            }

            if (alDurationData.size() > 1) {
                CollectionsKt.sortWith(
                        alDurationData, new Comparator() {
                            @Override
                            public final int compare(Object first, Object second) {
                                return ComparisonsKt.compareValues(
                                        Intrinsics.areEqual(
                                                ((Widgets) first).getKeyItem(),
                                                "inactive"
                                        ),
                                        Intrinsics.areEqual(
                                                ((Widgets) second).getKeyItem(),
                                                "inactive"
                                        )
                                );
                            }
                        }
                );
            }

            // Bars take consecutive x positions from 0, matching the positions in labels that the
            // axis formatter indexes.
            int index = 0;
            for (Widgets item : alDurationData) {
                labels.add(
                        AppConfig.Companion.getLabel("2032", item.getLabel())
                );

                // The bar height is the parsed minutes. For example, the value "01:45" gives a bar
                // of height 105, and valueLabels maps 105.0 back to "01:45" for display.
                float durationValue = parseDurationMinutes(item.getValue());
                valueLabels.put(durationValue, item.getValue());

                barEntries.add(
                        new BarEntry(index++, durationValue)
                );
            }

            chart.getAxisRight().setEnabled(false);
            // labels holds one string per bar, in the same order as barEntries, so the formatter
            // turns x index i into the i-th item's label.
            chart.getXAxis().setValueFormatter(
                    new IndexAxisValueFormatter(
                            labels.toArray(new String[0])
                    )
            );

            chart.setDoubleTapToZoomEnabled(false);
            chart.setPinchZoom(false);
            chart.setScaleYEnabled(false);
            chart.setScaleXEnabled(false);
            // With touch disabled the chart is display only, and the zoom and scale flags above
            // are switched off as well.
            chart.setTouchEnabled(false);

            BarDataSet dataSet = new BarDataSet(barEntries, "");
            dataSet.setValueFormatter(
                    new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            // The library passes in the entry's y value. The lookup therefore
                            // succeeds because the same float was used as the map key; a value not
                            // in the map prints an empty string.
                            String label = valueLabels.get(value);
                            return label == null ? "" : label;
                        }
                    }
            );

            dataSet.setBarBorderColor(
                    ContextCompat.getColor(context, R.color.colorBarBorder)
            );
            dataSet.setBarBorderWidth(3f);
            dataSet.setDrawValues(true);
            // The gradients are built from the list after sorting, so the i-th gradient belongs to
            // the i-th bar.
            dataSet.setGradientColors(
                    createGradientColors(alDurationData)
            );
            dataSet.setValueTextColor(
                    ResourcesCompat.getColor(
                            context.getResources(),
                            R.color.colorTooltipText,
                            null
                    )
            );
            dataSet.setValueTypeface(
                    ResourcesCompat.getFont(
                            context,
                            R.font.roboto_bold
                    )
            );
            dataSet.setValueTextSize(12f);
            // Highlighting is off, in keeping with the disabled touch handling.
            dataSet.setHighlightEnabled(false);

            BarData barData = new BarData(dataSet);
            // Each bar fills 0.6 of its unit-wide slot, leaving a 0.4 gap between neighbours.
            barData.setBarWidth(0.6F);

            chart.setData(barData);
            chart.invalidate();
        } catch (Exception e1) {
            // Any exception while building the data is logged, and the chart stays as cleared
            // above with the empty no-data text.
            e1.printStackTrace();
        }
    }
}
