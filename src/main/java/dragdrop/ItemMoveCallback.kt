/*
 * Connects an ItemTouchHelper to the widget arrangement adapter so that rows reorder by vertical
 * drag. Each step of a drag reports the dragged row's and the target row's adapter positions to
 * onRowMoved.
 */
package dragdrop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import adapter.DashboardWidgetArrangementAdapter

/** Lets rows be dragged up and down (by long press or from their handle), telling the adapter each move. */
class ItemMoveCallback(private val adapter: DashboardWidgetArrangementAdapter) : ItemTouchHelper.Callback() {

    /**
     * Only up and down drags are allowed, and the swipe flags are 0, so onSwiped is never reached.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
