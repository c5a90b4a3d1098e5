/*
 * Shows waste announcement rows through ReportTableAdapter with two listeners. The item listener
 * hears taps on whole rows. The receiver listener hears taps on the receiver_names cell, which
 * gets its own handler each time a row is bound.
 */
package app.jobdetail

import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import za.TitleItem

/** The waste announcements' table: a row tap goes to the item listener, a receiver cell tap to the receiver listener. */
class AnnouncementWasteTableAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>,
    cornerText: String, private val itemListener: ItemListener, private val receiverListener: ReceiverListener
) : ReportTableAdapter<AnnouncementOverViewWasteItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface ItemListener {
        fun onItemClick(item: AnnouncementOverViewWasteItem)
        fun onUrlClick(item: AnnouncementOverViewWasteItem?)
    }

    interface ReceiverListener {
        fun onReceiverClick(item: AnnouncementOverViewWasteItem)
    }

    init {
        // This is set once at construction rather than in the per-row bind below.
        setItemClickListener { itemListener.onItemClick(it) }
        setOnBindRow { position, cells, _ ->
            val item = getItem(position) ?: return@setOnBindRow
            cells[getColumnIndex("receiver_names")].setOnClickListener { receiverListener.onReceiverClick(item) }
        }
    }
}
