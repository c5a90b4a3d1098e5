/*
 * Reads the event and the driver name from the intent in onCreate, then draws the marker and moves
 * the camera once the map is ready. Both buttons start ADASImageVideoActivity with the same event
 * and driver, differing only in imageVideoType.
 */
package welratec.trakzee.reports.adas

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import app.viewbinding.ActivityAdasDetailMapBinding
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import welratec.trakzee.models.ADASDetailModel

/**
 * One ADAS event on the map: a marker where it happened with the camera on it, its vehicle in the
 * title and the driver below, and buttons that open the event's image or video in the viewer.
 */
class ADASDetailMapActivity :
    BaseMapActivity<ActivityAdasDetailMapBinding>({ ActivityAdasDetailMapBinding.inflate(it) }) {
    // Set in onCreate; onMapInitialized and openViewer both read it, so it has to be assigned
    // before they run.
    private lateinit var item: ADASDetailModel.AdasEventDetail
    private var driverName = ""

    override fun getMapContainerId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        item = intent.getSerializableExtra("adasDetailData") as ADASDetailModel.AdasEventDetail
        // Kept so the viewer gets the same name that the subtitle shows; an absent extra becomes
        // an empty string.
        driverName = intent.getStringExtra("driverName") ?: ""
        setToolbarTitle(item.vehicleNumber)
        setToolbarSubtitle(driverName)
        binding.btnImage.setOnClickListener { openViewer("image") }
        binding.btnVideo.setOnClickListener { openViewer("video") }
    }

    override fun onMapInitialized() {
        moveCamera(item.lat, item.lng)
        addMarker(LatLng(item.lat, item.lng), markerBitmap(), 0.5f, 0.5f, 0f)
    }

    private fun openViewer(type: String) {
        startActivity(
            Intent(this, ADASImageVideoActivity::class.java).putExtra("adasDetailData", item)
                .putExtra("driverName", driverName).putExtra("imageVideoType", type)
        )
    }

    /** A plain round marker in the event colour. */
    private fun markerBitmap(): Bitmap {
        // A 24 by 24 bitmap with a circle of radius 11 at its centre leaves one pixel of room, so
        // the anti-aliased edge is not cut off.
        val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.rgb(255, 143, 0)
        Canvas(bitmap).drawCircle(12f, 12f, 11f, paint)
        return bitmap
    }
}
