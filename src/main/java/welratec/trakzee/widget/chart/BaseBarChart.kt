/*
 * Wraps MPAndroidChart's BarChart for single-series bar charts. setChartData turns a list of
 * floats into one BarDataSet whose bar i sits at x = i, and setFormatterArray gives the x axis an
 * IndexAxisValueFormatter that labels x = i with labels[i]. Callers must therefore pass labels and
 * values in the same order: for values [3, 5] and labels [Mon, Tue], the bar of 5 is labelled Tue.
 */
package welratec.trakzee.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * The app's bar chart: one bar a value, each under the label of the same index.
 */
open class BaseBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarChart(context, attrs) {

    /** The x-axis labels, one a bar. */
    fun setFormatterArray(labels: Array<String>) {
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
    }

    /** Draws the values as bars of the given colour. */
    fun setChartData(values: List<Float>, color: Int, showValues: Boolean, showLegend: Boolean) {
        val entries = values.mapIndexed { index, value -> BarEntry(index.toFloat(), value) }
        // The data set's label is empty, so a shown legend has a colour box with no text beside
        // it.
        val dataSet = BarDataSet(entries, "")
        dataSet.color = color
        dataSet.setDrawValues(showValues)
        legend.isEnabled = showLegend
        data = BarData(dataSet)
    }

    /** Colours of the axes' labels and lines: x, then y. */
    fun setAxisColors(xColor: Int, yColor: Int) {
        xAxis.textColor = xColor
        xAxis.axisLineColor = xColor
        axisLeft.textColor = yColor
        axisLeft.axisLineColor = yColor
    }

    /** Draws the values in the colour of the resource and hides the no-data view. */
    fun setChartData(values: List<Float>, colorRes: Int, noDataView: View, showValues: Boolean, showLegend: Boolean) {
        // The no-data view is hidden before drawing, even when values is empty.
        noDataView.visibility = View.GONE
        setChartData(values, ContextCompat.getColor(context, colorRes), showValues, showLegend)
    }
}
