package welratec.trakzee.reports.acmisused

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.viewbinding.ActivityStoppageMapBinding
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import welratec.trakzee.models.AcMisusedDetailItem

/** Where a period of AC misuse was: the vehicle, the point, its place and times. */
class AcMisusedMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    override fun getMapContainerId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarSubtitle(intent.getStringExtra("vehicleNo") ?: "")
        setupMap()
    }

    override fun onMapInitialized() {
        val item = intent.getSerializableExtra("AcMisusedDetailData") as? AcMisusedDetailItem ?: return
        moveCamera(item.lat, item.lng)
        addMarker(LatLng(item.lat, item.lng), BitmapFactory.decodeResource(resources, R.drawable.marker_point))
        with(binding.info) {
            locationText.text = item.location
            durationText.text = "${item.startTime} - ${item.endTime} (${item.duration})"
            distanceView.visibility = View.GONE
            speedView.visibility = View.GONE
            timeView.visibility = View.GONE
        }
    }
}
