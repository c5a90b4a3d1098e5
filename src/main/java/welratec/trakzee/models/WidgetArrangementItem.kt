package welratec.trakzee.models

import java.io.Serializable

/**
 * A dashboard widget as arranged: its name, place (index), whether it is enabled (isCheck) and
 * permitted (isRights), and its sub widgets.
 */
class WidgetArrangementItem(
    val widgetName: String = "",
    var index: Int = 0,
    var isCheck: Boolean = false,
    val isRights: Boolean = true,
    val subWidget: ArrayList<WidgetArrangementItem> = ArrayList(),
) : Serializable
