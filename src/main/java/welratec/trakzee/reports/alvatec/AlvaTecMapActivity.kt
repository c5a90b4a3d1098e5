/*
 * Shows one fuel event detail item on a map as a single marker with an info panel. onCreate sets
 * up the toolbar and the map, then stores the item and vehicle number taken from the intent.
 * onMapInitialized, overridden from the base, reads that stored item to centre the camera, add the
 * marker and fill the panel. It therefore depends on onCreate having stored the item first.
 * createMarkerBitmap supplies the marker image.
 */
package welratec.trakzee.reports.alvatec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.models.AlvaTecDetailItem
import uf.BaseMapActivity
import app.viewbinding.ActivityStoppageMapBinding

class AlvaTecMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(
    ActivityStoppageMapBinding::inflate
) {

    override fun getMapContainerId() = R.id.mapContainer

    /**
     * Written in onCreate and read only in onMapInitialized.
     */
    private lateinit var alvaTecDetailItem: AlvaTecDetailItem


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupMap()
        if (intent != null) {
            // alvaTecDetailItem is set only when an intent exists, and bindDetails reads it, so
            // it must arrive under "alvaTecDetailData".
            alvaTecDetailItem = intent.getSerializableExtra("alvaTecDetailData") as AlvaTecDetailItem
            // A missing "vehicleNo" extra leaves the subtitle empty.
            setToolbarSubtitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

  

    override fun onMapInitialized() {
        // Any failure while binding, including an unset alvaTecDetailItem, is printed and
        // swallowed, leaving the map and panel partly filled.
        try {
            with(binding) {
                moveCamera(alvaTecDetailItem.lat, alvaTecDetailItem.lng)
                addMarker(LatLng(alvaTecDetailItem.lat, alvaTecDetailItem.lng), createMarkerBitmap())
                with(info) {
                    locationText.text = alvaTecDetailItem.location
                    // Only the label and a dash are shown, with no duration value after them.
                    durationText.text = getString(R.string.duration) + " - ";
                    // The distance, speed and time views are hidden, so the panel shows only
                    // location and duration.
                    distanceView.visibility = View.GONE
                    speedView.visibility = View.GONE
                    timeView.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders the marker_point drawable into an ARGB_8888 bitmap at its intrinsic size. If the
     * drawable cannot be found, it returns a blank 20 by 20 bitmap.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        val bitmap = if (drawable != null) {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }else{
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // Bounds cover the whole canvas, so the drawable fills the bitmap. When it is null, these
        // calls do nothing and the bitmap stays transparent.
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)

        return bitmap
    }

 
}
