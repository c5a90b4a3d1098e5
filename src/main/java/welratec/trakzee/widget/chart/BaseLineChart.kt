/*
 * Wraps MPAndroidChart's LineChart for one filled line. setChartData places value i at x = i,
 * setFormatterArray labels x = i with labels[i], and tooltipValues keeps one text per point, read
 * by the same index when a point is tapped. Labels, tooltip texts and values must therefore come
 * in the same order and the same count.
 */
package welratec.trakzee.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * The app's line chart: one point a value, each under the label of the same index, with a tooltip
 * text for each point.
 */
open class BaseLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LineChart(context, attrs) {

    /** The texts that a tapped point shows, one a point. */
    var tooltipValues: List<String> = emptyList()
        private set

    fun setFormatterArray(labels: Array<String>) {
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
    }

    fun setTooltipValueArray(values: ArrayList<String>) {
        tooltipValues = values
    }

    /** Colours of the axes' labels and lines: x, then y. */
    fun setAxisColors(xColor: Int, yColor: Int) {
        xAxis.textColor = xColor
        xAxis.axisLineColor = xColor
        axisLeft.textColor = yColor
        axisLeft.axisLineColor = yColor
    }

    /** Draws the values as a line in the colour of the resource, filled with the gradient, and hides the no-data view. */
    fun setChartData(values: List<Float>, colorRes: Int, gradientRes: Int, noDataView: View) {
        noDataView.visibility = View.GONE
        val dataSet = LineDataSet(values.mapIndexed { index, value -> Entry(index.toFloat(), value) }, "")
        dataSet.color = ContextCompat.getColor(context, colorRes)
        // The area under the line is drawn only once setDrawFilled(true) is set; fillDrawable then
        // paints that area with the gradient resource.
        dataSet.setDrawFilled(true)
        dataSet.fillDrawable = ContextCompat.getDrawable(context, gradientRes)
        // Setting data replaces any earlier line, so each call draws only the values given to it.
        data = LineData(listOf<ILineDataSet>(dataSet))
    }
}
