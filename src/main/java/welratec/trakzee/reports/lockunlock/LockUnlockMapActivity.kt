/*
 * Displays one lock or unlock event on a map. The detail item is read from the intent when the map
 * is initialized, and the camera moves to its coordinates. A marker is drawn from a rendered
 * drawable, and the stoppage detail panel is filled with the location, the duration and a tinted
 * status icon. The toolbar title is set in onCreate and does not depend on the item. Errors in the
 * map step are caught and printed.
 */
package welratec.trakzee.reports.lockunlock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import uf.BaseMapActivity
import base.MapUtils
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import app.viewbinding.ActivityStoppageMapBinding
import welratec.trakzee.models.LockUnlockDetailItem

class LockUnlockMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(BindingInflater.instance) {

    private lateinit var detailItem: LockUnlockDetailItem
    override fun getMapContainerId() = R.id.mapContainer

    /**
     * Renders the marker drawable into a bitmap at its intrinsic size. If the drawable cannot be
     * loaded, an empty 20x20 ARGB_8888 bitmap is returned instead.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_report_map_icon)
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
            detailItem = (intent.getSerializableExtra("lockUnlockDetailItem") as LockUnlockDetailItem)
            moveCamera(detailItem.lat, detailItem.lon)
            MapUtils.addMarker(this, LatLng(detailItem.lat, detailItem.lon), createMarkerBitmap())
            getBinding().panelDetail.tvLocation.text = detailItem.location
            getBinding().panelDetail.tvDuration.text = detailItem.duration
            getBinding().panelDetail.tvDurationLabel.text = "${getString(R.string.duraion)} : "
            val drawableStop = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            // MULTIPLY tints the stoppage background with the idle colour. The filter goes on this
            // drawable before the drawable is set on the status icon.
            drawableStop?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.idle), PorterDuff.Mode.MULTIPLY)
            getBinding().panelDetail.ivStatusIcon.setImageDrawable(drawableStop)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        setToolbarTitle(getString(R.string.map))
    }
}
