/*
 * Shows a single RaldeViaDetailItem location on a map with a red checkpoint marker and an info
 * panel. onCreate reads the item from the intent and sets a fixed toolbar title. onMapInitialized
 * then places the marker, centers the camera on the item's coordinates and fills the info panel.
 * The location string goes into both the location and address fields, and the name and code fields
 * are emptied. Any exception during map setup is caught and printed rather than closing the
 * screen.
 */
package welratec.trakzee.reports.todaysjobsummary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import welratec.trakzee.models.RaldeViaDetailItem

class RaldeViaDetailMapActivity : BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    private lateinit var raldeViaDetailItem: RaldeViaDetailItem


    override fun onMapInitialized() {
        try {
            val lat = raldeViaDetailItem.lat
            val lng = raldeViaDetailItem.lon

            val latLngCurrent = LatLng(lat, lng)

            // Add marker and center camera
            addMarker(latLngCurrent, createMarkerBitmap())
            moveCamera(lat, lng)

            // Info layout updates
            getBinding().infoLayout.locationText.text = raldeViaDetailItem.location
            // Name and code are set to empty strings because the item supplies no values for them.
            getBinding().infoLayout.nameText.text = ""
            getBinding().infoLayout.codeText.text = ""
            getBinding().infoLayout.addressText.text = raldeViaDetailItem.location
            // The panel icon uses the same red checkpoint drawable as the map marker.
            getBinding().infoLayout.imageView.setImageResource(R.drawable.ic_checkpoint_location_red)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The map is placed in the layout's map container.
     */
    override fun getMapContainerId(): Int = R.id.mapContainer

    /**
     * Rasterizes the checkpoint drawable at its intrinsic width and height. If getDrawable returns
     * null, the blank 20 by 20 bitmap is returned instead.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_checkpoint_location_red)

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
        // The cast throws if the "raldeViaDetailItem" extra is missing, and onMapLoaded depends
        // on this field being set.
        raldeViaDetailItem = intent.getSerializableExtra("raldeViaDetailItem") as RaldeViaDetailItem

        // The title always comes from a string resource; nothing from the intent changes it.
        setToolbarTitle(getString(R.string.today_job_detail_preview))
    }
}
