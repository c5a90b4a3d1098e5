/*
 * Lists the checked widgets in index order in a RecyclerView, with an ItemTouchHelper driving the
 * drags. An observer on the adapter copies the row indexes back onto the widgets after every move
 * and re-sorts the view model's list. The adapter calls onStartDrag to begin a drag, and that
 * needs the helper set up in onViewReady.
 */
package welratec.trakzee.main.tooltip

import adapter.DashboardWidgetArrangementAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseBindingFragment
import com.bpntrack.bpntrackv2.R
import dashboard.DashboardArrangementSubWidgetFragment
import databinding.FragmentDashboardSubWidgetArrangementBinding
import dragdrop.ItemMoveCallback
import dragdrop.OnStartDragListener
import viewmodel.TooltipViewModel
import welratec.trakzee.models.WidgetArrangementItem

/**
 * The tooltip editor's arrangement screen: the chosen widgets of the activity's TooltipViewModel in
 * their order, reordered by drag; each move swaps the widgets' indexes and reorders the view
 * model's list, so the edit screen shows and saves the new order.
 */
class TooltipWidgetArrangementFragment :
    BaseBindingFragment<FragmentDashboardSubWidgetArrangementBinding>(DashboardArrangementSubWidgetFragment.BindingInflater),
    OnStartDragListener {
    /**
     * Shared with the activity, so the edit screen reads the order changed here.
     */
    private val viewModel: TooltipViewModel by activityViewModels()
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onViewReady(rootView: View, bundle: Bundle?) {
        setToolbarTitle(getString(R.string.arrange))
        // widgets and rows are built once and match by position.
        val widgets = viewModel.widgetList.filter { it.isCheck }.sortedBy { it.index }
        val rows = widgets.map { WidgetArrangementItem(it.label, it.index, true) }
        val adapter = DashboardWidgetArrangementAdapter(requireActivity(), this)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // rows keeps its original order while the adapter moves its own list, so rows[i]
                // is still the row built from widgets[i]. Whatever index the adapter leaves on
                // that row is copied to the widget.
                rows.forEachIndexed { i, row -> widgets[i].index = row.index }
                // Sorts the whole list, unchecked widgets included, by CheckedSortKey and breaks
                // ties with IndexSortKey.
                viewModel.widgetList.sortWith(compareBy(CheckedSortKey.INSTANCE, IndexSortKey.INSTANCE))
            }
        })
        itemTouchHelper = ItemTouchHelper(ItemMoveCallback(adapter))
        itemTouchHelper?.attachToRecyclerView(getBinding().rvSubWidget)
        getBinding().rvSubWidget.layoutManager = LinearLayoutManager(requireActivity())
        getBinding().rvSubWidget.adapter = adapter
        // The empty message shows only when no widget is checked.
        getBinding().layNoData.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        // A new list holding the same row objects, so moves inside the adapter never reorder rows.
        adapter.setData(ArrayList(rows))
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun getScreenName(): String {
        return "tooltip_widget_arrangement"
    }
}
