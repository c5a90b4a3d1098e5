package welratec.trakzee.models

import java.io.Serializable

/**
 * One widget of a dashboard tooltip: its key ("running", "idle", "battery_chart"...), label and
 * value with unit, for a chart widget its y-axis label and points; the sub widget (tab) it shows
 * under and whether a tap opens its detail.
 */
class Widgets @JvmOverloads constructor(
    val keyItem: String = "",
    val label: String = "",
    val value: String = "",
    val unit: String = "",
    val yLabel: String = "",
    val chartData: ArrayList<ChartValue> = ArrayList(),
    val subWidgetId: Int = 0,
    val isClickable: Boolean = false,
) : Serializable {

    /** One point of a chart widget: when, and the running and idle amounts then. */
    class ChartValue(val millis: Long = 0, val running: Double = 0.0, val idle: Double = 0.0) : Serializable
}
