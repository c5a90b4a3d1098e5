package welratec.trakzee.models

import java.io.Serializable

/** A dashboard widget's tooltip: its label, category and status, and its widgets. */
class WidgetTooltipData(
    val label: String = "",
    val categoryId: Int = 0,
    val widgetStatusValue: String = "",
    val widgets: ArrayList<Widgets>? = null,
) : Serializable
