package welratec.trakzee.widget.chart

import android.content.Context
import android.util.AttributeSet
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
        val dataSet = BarDataSet(entries, "")
        dataSet.color = color
        dataSet.setDrawValues(showValues)
        legend.isEnabled = showLegend
        data = BarData(dataSet)
    }
}
