/*
 * Reads a checkpoint item in onCreate and, once the map is ready, centres the camera on it, adds a
 * marker and writes its location into the info panel.
 */
package welratec.trakzee.reports.jobwaste

import android.graphics.BitmapFactory
import android.os.Bundle
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.RaldeViaDetailItem

/**
 * A checkpoint that is not a point of interest (a geofence), in its plainest form: its place on
 * the map and its location under it. It is handed the item under "showGeofence"; "reportTag" names
 * the screen that sent it.
 */
class ShowGeofenceActivity : BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    private var item: RaldeViaDetailItem? = null

    override fun getMapContainerId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        item = intent.getSerializableExtra("showGeofence") as? RaldeViaDetailItem
        // The title is the checkpoint name, or none when the extra is missing.
        setToolbarTitle(item?.checkpoint)
    }

    override fun onMapInitialized() {
        // With no item, or one of another type, the map stays empty.
        val point = item ?: return
        moveCamera(point.lat, point.lon)
        // The marker image is decoded from a drawable each time the map is set up.
        addMarker(LatLng(point.lat, point.lon), BitmapFactory.decodeResource(resources, R.drawable.marker_point))
        getBinding().infoLayout.locationText.text = point.location
    }
}
