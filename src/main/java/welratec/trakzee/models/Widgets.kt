package welratec.trakzee.models

import java.io.Serializable

/**
 * One widget of a dashboard tooltip: its key ("running", "idle", "battery_chart"...), label and
 * value with unit, and for a chart widget its y-axis label and points.
 */
class Widgets(
    val keyItem: String = "",
    val label: String = "",
    val value: String = "",
    val unit: String = "",
    val yLabel: String = "",
    val chartData: ArrayList<ChartValue> = ArrayList(),
) : Serializable {

    /** One point of a chart widget: when, and the running and idle amounts then. */
    class ChartValue(val millis: Long = 0, val running: Double = 0.0, val idle: Double = 0.0) : Serializable
}
