/*
 * Shows on a map where a single daily temperature reading was taken. onCreate reads the
 * TemperatureDailyDetailItem and vehicle number from the intent and puts the number in the
 * toolbar. onMapInitialized uses the shared lateinit item to move the camera to its coordinates,
 * drop a marker drawn from a drawable, and fill the location and time labels. Any exception there
 * is caught and printed, including one from an unset item, and the remaining steps are skipped.
 */
package welratec.trakzee.reports.temperaturedaily

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import app.viewbinding.ActivityStoppageMapBinding
import uf.BaseMapActivity
import base.MapUtils
import welratec.trakzee.models.TemperatureDailyDetailItem

class TemperatureDetailMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {


    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    /**
     * The drawable is rendered at its intrinsic size into an ARGB_8888 bitmap. Bitmap.createBitmap
     * throws for a width or height of zero or less, and the intrinsic size is -1 when a drawable
     * has none. onMapInitialized's try block catches that throw.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawableTempMarker: Drawable? = ContextCompat.getDrawable(this, R.drawable.marker_point)
        var markerTempBitmap = drawableTempMarker?.let {
            Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }?.apply {
            val canvas = Canvas(this)
            // A drawable draws into its bounds, so the bounds are set to the full canvas; without
            // this it would draw nothing.
            drawableTempMarker.setBounds(0, 0, canvas.width, canvas.height)
            drawableTempMarker.draw(canvas)
        }

        // Blank 20x20 bitmap when the marker drawable is missing
        if (markerTempBitmap == null) {
            markerTempBitmap = Bitmap.createBitmap(
                20,
                20,
                Bitmap.Config.ARGB_8888
            )
        }

        return markerTempBitmap

    }

    private lateinit var temperatureDailyDetailItem: TemperatureDailyDetailItem

    override fun onMapInitialized() {
        try {
            val startLatLng = LatLng(
                temperatureDailyDetailItem.lat,
                temperatureDailyDetailItem.lon
            )
            // The camera and the marker both use the same lat/lon, so the marker appears at the
            // camera target.
            moveCamera(
                temperatureDailyDetailItem.lat,
                temperatureDailyDetailItem.lon
            )

            MapUtils.addMarker(
                this,
                startLatLng,
                markerBitmap = createMarkerBitmap()
            )

            binding.layoutInfo.tvLocation.text =
                temperatureDailyDetailItem.location

            binding.layoutInfo.tvDateTime.text =
                temperatureDailyDetailItem.dateTime

            // Info views this screen does not fill are hidden
            binding.layoutInfo.extraInfoRow.visibility = View.GONE
            binding.layoutInfo.extraInfoView.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupMap()
        intent?.let {
            temperatureDailyDetailItem =
                it.getSerializableExtra("temperatureDailyDetialData") as TemperatureDailyDetailItem
            val vehicleNo = it.getStringExtra("vehicleNo")

            // A missing vehicleNo extra gives an empty toolbar title.
            setToolbarTitle(vehicleNo ?: "")
        }
    }
}
