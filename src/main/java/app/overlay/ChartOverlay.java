/*
 * Declares a chart Overlay with a time range, a series of values, drawing onto a Canvas, and reset
 * and end hooks.
 */
package app.overlay;

import android.graphics.Canvas;

import app.chart.Overlay;

public class ChartOverlay implements Overlay {

    @Override
    public void setRange(long start, long end) {
        throw null;
    }

    @Override
    public void reset() {
        throw null;
    }

    public void draw(Canvas canvas) {
        throw null;
    }

    public void setSeries(double[] values) {
        throw null;
    }

    @Override
    public void end() {
        throw null;
    }
}
