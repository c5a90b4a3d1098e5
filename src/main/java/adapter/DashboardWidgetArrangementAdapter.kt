/*
 * Lists dashboard widgets for reordering. setData copies the widgets in, and each row's handle
 * starts a drag through the OnStartDragListener on touch-down. onRowMoved reorders the list and
 * reassigns index values so they stay within the set the rows held before. getData returns the
 * live list, so the caller can read the new order and indexes after dragging.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bpntrack.bpntrackv2.R
import dragdrop.OnStartDragListener
import welratec.trakzee.models.WidgetArrangementItem

/**
 * The widgets to arrange, one row each with a drag handle; a move keeps the widgets' places, so
 * the indexes follow the order shown.
 */
class DashboardWidgetArrangementAdapter(
    private val context: Context,
    private val dragListener: OnStartDragListener,
) : RecyclerView.Adapter<DashboardWidgetArrangementAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvWidgetName)
        val handle: View = view.findViewById(R.id.ivDrag)
    }

    private val items = ArrayList<WidgetArrangementItem>()

    fun setData(data: ArrayList<WidgetArrangementItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): List<WidgetArrangementItem> = items

    /** Moves a row and hands the rows between the places they held before, in their new order. */
    fun onRowMoved(from: Int, to: Int) {
        // Index values before the move, by position. With A, B, C holding indexes 5, 7, 9, moving
        // row 0 to 2 gives B, C, A with indexes 5, 7, 9, so B now holds 5 and A holds 9.
        val places = items.map { it.index }
        items.add(to, items.removeAt(from))
        items.forEachIndexed { position, item -> item.index = places[position] }
        notifyItemMoved(from, to)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_widget_arrangement, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = items[position].widgetName
        holder.handle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(holder)
            }
            // Returning false leaves the touch event unconsumed.
            false
        }
    }
}
