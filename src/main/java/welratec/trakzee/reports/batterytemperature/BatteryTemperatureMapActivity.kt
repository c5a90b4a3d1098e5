/*
 * Shows the place of one battery temperature reading on a map. onCreate sets up the toolbar and
 * map and takes the reading from the intent. Once the map is ready, onMapInitialized centres the
 * camera on the reading, drops a marker and fills the info panel. The item must be assigned before
 * onMapInitialized runs; otherwise the lateinit read throws inside the try, and the map stays
 * without marker or text.
 */
package welratec.trakzee.reports.batterytemperature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import uf.BaseMapActivity
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import app.viewbinding.ActivityStoppageMapBinding
import welratec.trakzee.models.BatteryTemperatureDetailItem

class BatteryTemperatureMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var batteryTemperatureDetailItem: BatteryTemperatureDetailItem

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupMap()

        if (intent != null) {
            // A missing or wrongly typed extra makes this cast throw, ending onCreate.
            val detailData = intent.getSerializableExtra("BatteryDetailData") as BatteryTemperatureDetailItem
            batteryTemperatureDetailItem = detailData
            setToolbarSubtitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }


    /**
     * Draws the marker drawable onto a bitmap of its intrinsic size; if the drawable cannot be
     * loaded, it returns a blank 20 by 20 bitmap instead.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.marker_point)

        val markerSize = 20

        return if (drawable != null) {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            bitmap
        } else {
            // fallback
            Bitmap.createBitmap(markerSize, markerSize, Bitmap.Config.ARGB_8888)
        }
    }

    override fun onMapInitialized() {
        try {
            moveCamera(batteryTemperatureDetailItem.lat, batteryTemperatureDetailItem.lng)

            addMarker(
                LatLng(batteryTemperatureDetailItem.lat, batteryTemperatureDetailItem.lng),
                createMarkerBitmap()
            )

            getBinding().layoutInfo.tvLocation.text = batteryTemperatureDetailItem.location
            // The shared stoppage layout has start, end and duration rows that are not filled
            // here, so they are hidden.
            getBinding().layoutInfo.layoutStartTime.visibility = View.GONE
            getBinding().layoutInfo.layoutEndTime.visibility = View.GONE
            getBinding().layoutInfo.layoutDuration.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
