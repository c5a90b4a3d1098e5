/*
 * Wraps the travel detail's day rows with the graphs sent beside them. Graph and Point carry no
 * JSON name annotations, so Gson matches their fields by name.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The travel detail's answer: its days, and the graphs drawn from them. */
class TravelDetailWithGraphItem(
    @SerializedName("report_data") val reportData: ArrayList<TravelDetailItem> = arrayListOf(),
    @SerializedName("graphs") val graphs: ArrayList<Graph> = arrayListOf()
) {
    /** A graph: its title and its points. */
    class Graph(val title: String = "", val points: ArrayList<Point> = arrayListOf())

    class Point(val label: String = "", val value: String = "")
}
