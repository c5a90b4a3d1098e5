/*
 * Feeds fuel ports to an AdapterView. setData replaces the list, each view is a padded TextView
 * showing the port name, and item ids come from the port ids.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import welratec.trakzee.models.FuelInfo

/** The fuel ports of the graph's spinner, by name. */
class FuelPortAdapter(private val context: Context) : BaseAdapter() {
    private val ports = ArrayList<FuelInfo>()

    fun setData(data: List<FuelInfo>) {
        ports.clear()
        ports.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = ports.size

    override fun getItem(position: Int): Any = ports[position]

    override fun getItemId(position: Int): Long = ports[position].portId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only if it is a TextView; otherwise a new one is created.
        val view = convertView as? TextView ?: TextView(context).apply { setPadding(16, 16, 16, 16) }
        view.text = ports[position].portName
        return view
    }
}
