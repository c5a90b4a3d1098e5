/*
 * Shows one job-status location on a map with a marker and a short info panel. onCreate reads the
 * detail item and the vehicle number from the intent and sets up the toolbar. onMapInitialized
 * then uses the stored item to center the camera, place the marker and show the location text. It
 * also hides the date, time and image views. Any exception in that step, including reading the
 * field when it was never assigned, is caught and printed, so the map then stays without marker or
 * info.
 */
package welratec.trakzee.reports.todaysjobstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.viewbinding.ActivityStoppageMapBinding
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import welratec.trakzee.models.TodayJobStatusDetailItem

class TodayStatusMapActivity :
        BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var todayJobStatusDetailItem: TodayJobStatusDetailItem

    override fun onMapInitialized() {
        try {
            moveCamera(todayJobStatusDetailItem.lat, todayJobStatusDetailItem.lon)
            addMarker(
                    LatLng(todayJobStatusDetailItem.lat, todayJobStatusDetailItem.lon),
                    createMarkerBitmap()
            )
            getBinding().infoLayout.locationText.text = todayJobStatusDetailItem.location

            getBinding().infoLayout.dateView.visibility = View.GONE
            getBinding().infoLayout.timeView.visibility = View.GONE
            getBinding().infoLayout.imageView.visibility=View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getMapContainerId(): Int = R.id.mapContainer

    /**
     * Draws the marker drawable at its intrinsic size into a new ARGB bitmap. If the drawable
     * cannot be loaded, it returns the blank 20 by 20 bitmap instead.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)

        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        drawable?.let {
            val drawableBitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(drawableBitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
            return drawableBitmap
        }

        return bitmap
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()


        // If intent is null, the lateinit field stays unassigned and onMapInitialized fails inside
        // its try block.
        intent?.let {
            todayJobStatusDetailItem = it.getSerializableExtra("todayJobDetailData") as TodayJobStatusDetailItem
            // A missing "vehicleNo" extra gives an empty subtitle through orEmpty.
            setToolbarSubtitle(it.getStringExtra("vehicleNo").orEmpty())
        }

    }
}
