/*
 * Shows one AC period of the AC detail on a map. onCreate sets the vehicle number from the intent
 * as subtitle, then onMapInitialized reads the period item and hands it to showPeriod, which marks
 * the point and fills the info panel.
 */
package welratec.trakzee.reports.ac

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.viewbinding.ActivityStoppageMapBinding
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import welratec.trakzee.models.AcDetailItem

/** Where an AC period of the AC detail began: the vehicle, the point, its place and times. */
class AcDetailMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    override fun getMapContainerId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarSubtitle(intent.getStringExtra("vehicleNo") ?: "")
        setupMap()
    }

    override fun onMapInitialized() {
        // A missing extra, or one of another type, ends here, leaving a map with no marker and an
        // unfilled panel.
        val item = intent.getSerializableExtra("acDetailData") as? AcDetailItem ?: return
        // For status "ON", times 10:00 and 10:45 and duration "45 min", the panel reads "ON 10:00
        // - 10:45 (45 min)".
        showPeriod(item.lat, item.lng, item.location, "${item.status} ${item.startTime} - ${item.reachTime} (${item.duration})")
    }
}

/** Marks a period's point and shows its place and times; the panel's distance, speed and time rows stay hidden. */
internal fun BaseMapActivity<ActivityStoppageMapBinding>.showPeriod(lat: Double, lng: Double, location: String, times: String) {
    // GONE takes the three unused rows out of the layout instead of leaving blank space.
    moveCamera(lat, lng)
    addMarker(LatLng(lat, lng), BitmapFactory.decodeResource(resources, R.drawable.marker_point))
    with(binding.info) {
        locationText.text = location
        durationText.text = times
        distanceView.visibility = View.GONE
        speedView.visibility = View.GONE
        timeView.visibility = View.GONE
    }
}
