/*
 * Shows expense cost entries in a RecyclerView as one padded TextView per entry, reading
 * "category: value". setItems replaces the whole list and redraws it, and onItemClick, if set,
 * receives the bound position and the entry.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.ExpenseSummaryItem

/** Expense categories with their cost, a line each; a tapped line goes to onItemClick. */
class CostAdapter(private val context: Context) : RecyclerView.Adapter<CostAdapter.Holder>() {
    private val items = ArrayList<ExpenseSummaryItem.Costs>()
    var onItemClick: ((Int, ExpenseSummaryItem.Costs) -> Unit)? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * appear until setItems is called again.
     */
    fun setItems(costs: List<ExpenseSummaryItem.Costs>) {
        items.clear()
        items.addAll(costs)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(context).apply { setPadding(24, 16, 24, 16) })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = "${item.expenseCategory}: ${item.value}"
        holder.text.setOnClickListener { onItemClick?.invoke(position, item) }
    }
}
