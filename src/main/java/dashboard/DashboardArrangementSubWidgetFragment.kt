/*
 * Shows the enabled sub widgets of one dashboard widget as a list that the user can reorder by
 * dragging. onViewReady reads the widget from the "widgetData" argument, sets the title and
 * attaches an ItemTouchHelper built from ItemMoveCallback to the RecyclerView. It then fills the
 * adapter with the sub widgets that are both checked and permitted, sorted by index. The adapter
 * holds this fragment as its drag listener, so a drag started from a row comes back through
 * onStartDrag to that same helper.
 */
package dashboard

import adapter.DashboardWidgetArrangementAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseBindingFragment
import databinding.FragmentDashboardSubWidgetArrangementBinding
import dragdrop.ItemMoveCallback
import dragdrop.OnStartDragListener
import welratec.trakzee.extra.AppConfig
import welratec.trakzee.models.WidgetArrangementItem

class DashboardArrangementSubWidgetFragment :
    BaseBindingFragment<FragmentDashboardSubWidgetArrangementBinding>(BindingInflater),
    OnStartDragListener {
    /**
     * Assigned in onViewReady before anything else reads it; the touch callback and the
     * RecyclerView share this one instance.
     */
    private lateinit var mDashboardWidgetArrangementAdapter: DashboardWidgetArrangementAdapter
    /**
     * Null until onViewReady builds it, so a drag request arriving earlier does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    override fun onViewReady(rootView: View, bundle: Bundle?) {
        // The cast to a non-null type throws if the argument is absent, so callers must always
        // supply "widgetData".
        val widgetArrangementItem: WidgetArrangementItem =
            arguments?.getSerializable("widgetData") as WidgetArrangementItem
        setToolbarTitle(AppConfig.INSTANCE.getLabel("3015", widgetArrangementItem.widgetName))
        // The fragment is passed as the OnStartDragListener so that rows can start drags through
        // onStartDrag.
        mDashboardWidgetArrangementAdapter = DashboardWidgetArrangementAdapter(requireActivity(), this)
        val cb: ItemTouchHelper.Callback = ItemMoveCallback(mDashboardWidgetArrangementAdapter)
        itemTouchHelper = ItemTouchHelper(cb)
        itemTouchHelper?.attachToRecyclerView(getBinding().rvSubWidget)
        getBinding().rvSubWidget.layoutManager = LinearLayoutManager(requireActivity())
        getBinding().rvSubWidget.adapter = mDashboardWidgetArrangementAdapter
        val list = widgetArrangementItem.subWidget
        // The empty view is shown only when no sub widget is enabled
        if (list.any { it.isCheck }) {
            getBinding().layNoData.visibility = View.GONE
            if (list.size > 1) {
                // Sorts the widget's own subWidget list in place, ascending by index; for example
                // indexes 3, 1, 2 become 1, 2, 3, and the adapter shows them in that order.
                list.sortWith(WidgetIndexComparator())
            }
            val finalList = arrayListOf<WidgetArrangementItem>()
            for (widget in list) {
                // A sub widget is shown only when it is both checked and has rights; one with
                // isCheck but without isRights is left out.
                if (widget.isCheck && widget.isRights) {
                    finalList.add(widget)
                }
            }
            mDashboardWidgetArrangementAdapter.setData(finalList)
        } else {
            getBinding().layNoData.visibility = View.VISIBLE
        }
    }

    /**
     * Orders sub widgets by their index field alone, using compareValues for the ascending
     * comparison.
     */
    private class WidgetIndexComparator :
        Comparator<WidgetArrangementItem> {
        override fun compare(o1: WidgetArrangementItem, o2: WidgetArrangementItem): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    /**
     * Hands the pressed row to the helper so a drag starts without waiting for a long press.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun getScreenName(): String {
        return "dashboard_arrangement_sub_widget"
    }

    companion object {
        /**
         * Passed to the base class constructor, which uses it to inflate the fragment's binding.
         */
        val BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardSubWidgetArrangementBinding =
            { layoutInflater, group, b ->
                FragmentDashboardSubWidgetArrangementBinding.inflate(
                    layoutInflater,
                    group,
                    b
                )
            }
    }
}
