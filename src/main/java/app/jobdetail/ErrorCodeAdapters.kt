/*
 * TextCardAdapter fills the report card layout using two functions that take a row's title and its
 * text. The three subclasses fix those functions for error codes, error detail strings and DTC
 * descriptions. setData replaces the rows and redraws, and a tap calls the optional click callback
 * with the row's position and value.
 */
package app.jobdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.LayReportCardBinding
import welratec.trakzee.models.Error

/** Rows on the plain report card: a title and the text under it; a tap hands on the row. */
open class TextCardAdapter<T>(private val title: (T) -> String, private val text: (T) -> String) :
    RecyclerView.Adapter<TextCardAdapter.Holder>() {

    /**
     * Holds the binding so that onBindViewHolder can reach tvTitle and tvText without looking
     * views up.
     */
    class Holder(val binding: LayReportCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own list: setData copies the caller's elements into it, so later changes to
     * the caller's list don't reach the adapter.
     */
    private val rows = ArrayList<T>()
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private var onItemClick: ((Int, T) -> Unit)? = null

    fun setData(data: List<T>) {
        rows.clear()
        rows.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int, T) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayReportCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.binding.tvTitle.text = title(row)
        holder.binding.tvText.text = text(row)
        // The position is read from bindingAdapterPosition when the tap happens, not when the row
        // is bound, so it follows moves made after binding. It can be RecyclerView.NO_POSITION
        // (-1) while the row is being removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, row) }
    }
}

/** A health issue's error codes: title over subtitle. */
class ErrorCodeAdapter : TextCardAdapter<Error>({ it.title }, { it.subtitle })

/** An error's symptoms or possible causes, one a row. */
class ErrorDetailTextAdapter(context: Context) : TextCardAdapter<String>({ it }, { "" })

/** An error's DTC descriptions, one a row. */
class DtcDescriptionAdapter : TextCardAdapter<String>({ it }, { "" })
