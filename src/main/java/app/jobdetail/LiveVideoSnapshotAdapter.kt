/*
 * Keeps its own list of VideoData rows and shows each one in the platform's one-line list item,
 * with the channel title as its text. setItems replaces the list and addData appends to it, and
 * both end in a full redraw. A tap passes the item and its channelNumber to the listener given to
 * the constructor.
 */
package app.jobdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.VideoData

/**
 * The camera channels of a vehicle, a row each showing the channel's title; a tap hands
 * the row and its two-digit channel number to the listener.
 */
class LiveVideoSnapshotAdapter(
    private val context: Context,
    private val channelClickListener: OnChannelClickListener
) : RecyclerView.Adapter<LiveVideoSnapshotAdapter.Holder>() {

    interface OnChannelClickListener {
        fun onLiveVideoItemClick(liveVideoItem: VideoData, channelNum: String)
    }

    /**
     * The only store behind getItemCount and onBindViewHolder; it changes only through setItems
     * and addData.
     */
    private val items = ArrayList<VideoData>()

    fun setItems(list: ArrayList<VideoData>) {
        items.clear()
        // Clearing first and then calling addData makes setItems a replacement that shares
        // addData's redraw.
        addData(list)
    }

    fun addData(list: ArrayList<VideoData>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        /**
         * text1 is the TextView inside the platform's simple_list_item_1 layout.
         */
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.channelTitle
        holder.itemView.setOnClickListener {
            // The item is captured when the row is bound, so a tap reports the row as it was at
            // that bind.
            channelClickListener.onLiveVideoItemClick(item, item.channelNumber)
        }
    }

    override fun getItemCount() = items.size
}
