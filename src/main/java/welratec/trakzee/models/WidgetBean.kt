package welratec.trakzee.models

import java.io.Serializable

/** A dashboard widget card's content: its header and its values. */
class WidgetBean(val widgetHeader: String = "", val widgetData: ArrayList<WidgetData> = ArrayList()) : Serializable

/** One value of a widget card: value, unit (a percentage, also the card's progress) and the table behind it. */
class WidgetData(val value: String = "", val unit: String = "", val table: Table? = null) : Serializable

/** The rows behind a widget's value, a list of cells each. */
class Table(val tableData: ArrayList<ArrayList<TableData>>? = null) : Serializable

/** One cell of a widget's table. */
class TableData(val text: String = "") : Serializable
