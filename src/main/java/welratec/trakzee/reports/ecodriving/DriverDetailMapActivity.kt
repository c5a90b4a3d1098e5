/*
 * Shows one eco-driving detail point on a map. init reads the EcoDrivingDetail from the intent and
 * uses its location as the toolbar title. When the map is ready, the camera moves to the point's
 * coordinates and a marker is drawn there. item is lateinit, so onMapInitialized relies on init
 * having set it. Any exception thrown there is caught and printed.
 */
package welratec.trakzee.reports.ecodriving

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import welratec.trakzee.models.EcoDrivingDetailItem
import app.viewbinding.ActivityDriverRattingMapBinding

class DriverDetailMapActivity : BaseMapActivity<ActivityDriverRattingMapBinding>(ActivityDriverRattingMapBinding::inflate) {

    private lateinit var item: EcoDrivingDetailItem.EcoDrivingDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    private fun init() {
        setupToolbar()
        showBackButton()
        intent?.let {
            item = getIntent().getSerializableExtra("driver_ratting_details") as EcoDrivingDetailItem.EcoDrivingDetail
            setToolbarTitle(item.location)
        }
    }

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onMapInitialized() {
        try {
            // Any failure here, including reading item before it is set, is caught below, and the
            // map is then shown without the marker.
            moveCamera(item.lat, item.lng)

            addMarker(LatLng(item.lat, item.lng), createMarkerBitmap())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        // A blank 20x20 bitmap is kept as the result when the marker_point drawable cannot be
        // loaded.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            // Sized to the drawable's intrinsic size, and the bounds cover the whole canvas, so
            // the icon is drawn at full size with no scaling.
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

}
