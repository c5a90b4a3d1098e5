/*
 * Keeps two lists: allItems holds everything last passed to updateList, and shown holds the items
 * that pass the matches predicate for the current query. updateList reapplies the stored query,
 * while the Filter computes matches and stores the new query when results are published. Both
 * paths end in onShown, so subclasses can rebuild their rows.
 */
package adapter

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of the live map's bottom sheet that a search narrows: the items that matches keeps for
 * the text (trimmed) are shown, and the search stays in force when the list is updated. After
 * each change onShown() lays the rows out again.
 */
abstract class SearchableListAdapter<T, VH : RecyclerView.ViewHolder>(
    private val matches: (T, String) -> Boolean
) : RecyclerView.Adapter<VH>(), Filterable {
    private val allItems = ArrayList<T>()
    private val shown = ArrayList<T>()
    private var query = ""

    /** The items shown (the search in force applied). */
    fun getItems(): ArrayList<T> = shown

    fun updateList(list: ArrayList<T>) {
        allItems.clear()
        allItems.addAll(list)
        show(matching(query))
    }

    fun clearList() = updateList(ArrayList())

    /** Called when the items shown change; lays the rows out again. */
    protected open fun onShown() = notifyDataSetChanged()

    private fun matching(text: String) = allItems.filter { matches(it, text) }

    private fun show(list: List<T>) {
        shown.clear()
        shown.addAll(list)
        onShown()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or surrounding blanks are removed, so an empty search becomes "". The predicate
            // decides what "" keeps; the contains-based predicates in this code keep everything.
            val kept = matching(constraint?.toString()?.trim() ?: "")
            return FilterResults().apply {
                values = kept
                count = kept.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The query is stored only on publish, so a later updateList applies the last
            // published search.
            query = constraint?.toString()?.trim() ?: ""
            show(results.values as List<T>)
        }
    }
}
