package welratec.trakzee.models

import java.io.Serializable

/** A widget that a dashboard tooltip may show: its id and name, its place in the tooltip and whether it is chosen. */
class TooltipWidgetRightsItem @JvmOverloads constructor(
    val id: String = "",
    val label: String = "",
    var index: Int = 0,
    var isCheck: Boolean = false,
) : Serializable
