package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only
 * the members the app calls; it keeps what it is given so that a test can read what would be drawn.
 * A plain view that keeps its data and settings and draws nothing.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private DataRenderer renderer;
    private IMarker marker;
    private String noDataText = "No chart data available.";
    private float[] extraOffsets = new float[4];
    private boolean touchEnabled = true;
    private int maxVisibleValueCount = 100;
    private Highlight highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Drops the data. */
    public void clear() {
        // Unlike MPAndroidChart, which also invalidates the view here, this stub only drops the
        // data and the highlight.
        data = null;
        highlighted = null;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public float[] getExtraOffsets() {
        return extraOffsets;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // MPAndroidChart takes these offsets in dp and converts them to pixels; this stub keeps
        // the raw numbers.
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public int getMaxVisibleValueCount() {
        return maxVisibleValueCount;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animator.animateXY(durationMillisX, durationMillisY);
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** Highlights this value; null clears the highlight. */
    public void highlightValue(Highlight highlight) {
        // MPAndroidChart drops a highlight whose entry is not in the data and stores highlights as
        // an array. This stub keeps the one object as given.
        highlighted = highlight;
    }
}
