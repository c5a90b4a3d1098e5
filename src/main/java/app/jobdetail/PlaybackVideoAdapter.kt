/*
 * Appends PlaybackVideoListItem rows through addData only; there is no call that replaces them.
 * Each row uses the platform's two-line list item: the time span on the first line and the
 * duration on the second. A tap passes the row's item to the listener given to the constructor.
 */
package app.jobdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.PlaybackVideoListItem

/**
 * A camera channel's recorded files, a row each with its time span and duration; a tap
 * hands the file to the listener.
 */
class PlaybackVideoAdapter(
    private val context: Context,
    private val listener: OnPlaybackItemClickListener
) : RecyclerView.Adapter<PlaybackVideoAdapter.Holder>() {

    interface OnPlaybackItemClickListener {
        fun onPlaybackItemClick(liveVideoItem: PlaybackVideoListItem)
    }

    private val items = ArrayList<PlaybackVideoListItem>()

    fun addData(list: ArrayList<PlaybackVideoListItem>) {
        // Rows already in the list stay, so loading the same page twice shows its files twice.
        items.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        /**
         * The from and to values are joined by " - ". For example, a from of X and a to of Y show
         * as "X - Y".
         */
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = "${item.fromDateTime} - ${item.toDateTime}"
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = item.duration
        holder.itemView.setOnClickListener { listener.onPlaybackItemClick(item) }
    }

    override fun getItemCount() = items.size
}
