/*
 * Draws status chips, each showing its status and count; selected chips are filled with the
 * primary colour and use white text. Assigning items redraws every chip. A tap makes that chip the
 * only selected one, redraws, then reports the chip's adapter position and item to the listener.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bpntrack.bpntrackv2.R
import databinding.ItemStatusChipBinding
import welratec.trakzee.models.StatusItem

/**
 * The live map's status chips, each showing its status and count ("RUNNING 3"); the chosen one is
 * filled. A tap chooses that chip alone and tells the listener.
 */
class StatusAdapter(private val activity: Context) : RecyclerView.Adapter<StatusAdapter.Holder>() {
    var items = ArrayList<StatusItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var onItemClick: ((Int, StatusItem) -> Unit)? = null

    class Holder(val binding: ItemStatusChipBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: (Int, StatusItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemStatusChipBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val chip = holder.binding.tvStatus
        chip.text = "${item.status} ${item.statusCount}"
        chip.isSelected = item.isSelected
        chip.setBackgroundColor(
            ContextCompat.getColor(activity, if (item.isSelected) R.color.colorPrimary else R.color.card_background)
        )
        chip.setTextColor(if (item.isSelected) Color.WHITE else Color.BLACK)
        chip.setOnClickListener {
            // Read at tap time rather than at bind time, so the position is current even if rows
            // moved after binding.
            val clickedPosition = holder.bindingAdapterPosition
            // Identity comparison selects exactly this item, even when another item is equal to
            // it.
            for (other in items) other.isSelected = other === item
            notifyDataSetChanged()
            onItemClick?.invoke(clickedPosition, item)
        }
    }
}
