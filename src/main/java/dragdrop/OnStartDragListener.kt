/*
 * The touched row's view holder is passed so the receiver can start dragging exactly that row.
 */
package dragdrop

import androidx.recyclerview.widget.RecyclerView

/** Told when a row's drag handle is touched, to start dragging that row. */
interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
