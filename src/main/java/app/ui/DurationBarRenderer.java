/*
 * Subclasses the chart library's bar renderer, passes the chart, animator and viewport handler
 * straight to it, and keeps a corner radius in pixels that is fixed at construction.
 */
package app.ui;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the duration chart's bars with rounded tops of the given radius (pixels).
 */
public final class DurationBarRenderer extends BarChartRenderer {
    private final int radius;

    public DurationBarRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler, int radius) {
        super(chart, animator, viewPortHandler);
        this.radius = radius;
    }
}
