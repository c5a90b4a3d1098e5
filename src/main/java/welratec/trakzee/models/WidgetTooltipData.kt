package welratec.trakzee.models

import java.io.Serializable

/** A dashboard widget's tooltip: its label, category and status, its widgets and sub widgets. */
class WidgetTooltipData @JvmOverloads constructor(
    val label: String = "",
    val categoryId: Int = 0,
    val widgetStatusValue: String = "",
    val widgets: ArrayList<Widgets>? = null,
    val subWidget: ArrayList<SubWidget>? = null,
) : Serializable {

    /** A sub widget: a tab of the tooltip's detail, showing the widgets of its id. */
    class SubWidget(val subWidgetId: Int = 0, val label: String = "") : Serializable
}
