/*
 * Shows announcement rows through ReportTableAdapter. Each time a row is bound, its message_url
 * and receiver_names cells get click handlers. Both handlers pass that row's item to the single
 * Listener given to the constructor.
 */
package app.jobdetail

import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import welratec.trakzee.models.AnnouncementOverViewItem
import za.TitleItem

/** The announcements' table: a tap on a row's URL or receiver cell goes to the listener. */
class AnnouncementTableAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>,
    cornerText: String, private val listener: Listener
) : ReportTableAdapter<AnnouncementOverViewItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface Listener {
        fun onUrlClick(item: AnnouncementOverViewItem?)
        fun onReceiverClick(item: AnnouncementOverViewItem)
    }

    init {
        // Cells are looked up by column name, so the handlers land on the right cells whatever the
        // column order.
        setOnBindRow { position, cells, _ ->
            val item = getItem(position) ?: return@setOnBindRow
            cells[getColumnIndex("message_url")].setOnClickListener { listener.onUrlClick(item) }
            cells[getColumnIndex("receiver_names")].setOnClickListener { listener.onReceiverClick(item) }
        }
    }
}
