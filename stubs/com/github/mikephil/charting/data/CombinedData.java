package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only
 * the members the app calls; it keeps what it is given so that a test can read what would be drawn.
 * Bars and lines on one chart: their data sets together, the bar data's first.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    /**
     * Bar sets come before line sets here. MPAndroidChart's CombinedData lists line data first, so
     * the data set indexes differ between the two.
     */
    private void rebuild() {
        getDataSets().clear();
        if (barData != null) {
            getDataSets().addAll(barData.getDataSets());
        }
        if (lineData != null) {
            getDataSets().addAll(lineData.getDataSets());
        }
    }
}
