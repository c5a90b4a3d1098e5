/*
 * Shows an object's status location on a map. onCreate reads the status item from the intent,
 * titles the toolbar with its vehicle number, and hides the panel's extra row and label.
 * onMapInitialized reads the item that onCreate stored in the nullable field. It uses the item to
 * centre the camera, add a point marker and show the location text.
 */
package welratec.trakzee.reports.objectstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import uf.BaseMapActivity
import base.MapUtils
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.ObjectStatusItem

class ObjectStatusMapActivity : BaseMapActivity<ActivityAlertDetailMapBinding>(BindingInflater.instance) {

    private var statusItem: ObjectStatusItem? = null
    override fun getMapContainerId() = R.id.mapContainer

    /**
     * Draws marker_point into a bitmap sized to the drawable's intrinsic dimensions. When the
     * drawable is null, it returns an empty 20x20 bitmap.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        drawable?.let {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }

    override fun onMapInitialized() {
        try {
            val latLng = LatLng(statusItem?.lat!!.toDouble(), statusItem?.lon!!.toDouble())
            moveCamera(latLng.latitude, latLng.longitude)
            MapUtils.addMarker(this, latLng, createMarkerBitmap())
            getBinding().panelDetail.tvLocation.text = statusItem?.location
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        getBinding().panelDetail.extraRow.visibility = View.GONE
        getBinding().panelDetail.extraLabel.visibility = View.GONE
        statusItem = (intent.getSerializableExtra("dataItem") as ObjectStatusItem)
        setToolbarTitle(statusItem?.vehicleNumber!!)
    }
}
