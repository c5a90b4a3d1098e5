/*
 * A searchable list of live vehicles, one row each showing number, status and location; the search
 * matches the text against the vehicle number, ignoring case. Row count and binding read the base
 * class's shown list, so the rows follow the current search.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemVehicleListBinding
import welratec.trakzee.models.LiveTrackingModel

/**
 * The live map's vehicles: a row each (number, status, location). The search keeps the vehicles
 * whose number holds the text, ignoring case.
 */
class VehicleListAdapter(private val activity: Context) :
    SearchableListAdapter<LiveTrackingModel, VehicleListAdapter.Holder>({ vehicle, text ->
        vehicle.vehicleNumber.contains(text, ignoreCase = true)
    }) {
    private var onItemClick: ((Int, LiveTrackingModel) -> Unit)? = null

    class Holder(val binding: ItemVehicleListBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: (Int, LiveTrackingModel) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemVehicleListBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount() = getItems().size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItems()[position]
        holder.binding.tvVehicleNumber.text = item.vehicleNumber
        holder.binding.tvStatus.text = item.vehicleStatus
        holder.binding.tvLocation.text = item.location
        // The adapter position is read at tap time and indexes the shown list, not the full list.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, item) }
    }
}
