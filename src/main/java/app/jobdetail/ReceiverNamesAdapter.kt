/*
 * Shows a list of names, one per row, each in a plain TextView made in code. setItems keeps the
 * given list and redraws.
 */
package app.jobdetail

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The names of an announcement's receivers, one a line. */
class ReceiverNamesAdapter : RecyclerView.Adapter<ReceiverNamesAdapter.Holder>() {
    private var names: List<String> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(items: List<String>) {
        // The list is kept as given, not copied, so later changes to it show up at the next bind.
        names = items
        notifyDataSetChanged()
    }

    /**
     * The TextView is created in code with default styling, so no layout file is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = names[position]
    }

    override fun getItemCount() = names.size
}
