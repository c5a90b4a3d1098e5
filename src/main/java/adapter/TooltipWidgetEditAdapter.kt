/*
 * Shows tooltip widget rights as a list of check boxes, one per item, and writes each box's
 * checked state straight back to its item's isCheck flag. setItems keeps the given list and
 * redraws.
 */
package adapter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import viewmodel.TooltipViewModel
import welratec.trakzee.models.TooltipWidgetRightsItem

/** The tooltip's widgets, each with a check box that chooses it. */
class TooltipWidgetEditAdapter(private val activity: FragmentActivity, private val viewModel: TooltipViewModel) :
    RecyclerView.Adapter<TooltipWidgetEditAdapter.Holder>() {

    private var items: List<TooltipWidgetRightsItem> = emptyList()

    class Holder(val check: CheckBox) : RecyclerView.ViewHolder(check)

    fun setItems(widgets: List<TooltipWidgetRightsItem>) {
        items = widgets
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(CheckBox(activity))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The old listener is removed before isChecked is set, so rebinding a recycled box does
        // not write the new item's state into the previous item.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = item.label
        holder.check.isChecked = item.isCheck
        holder.check.setOnCheckedChangeListener { _, checked -> item.isCheck = checked }
    }
}
