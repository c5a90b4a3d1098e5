/*
 * Shows on the map where one period of AC misuse happened, with the vehicle number as subtitle;
 * the period is read from the intent only once the map is ready.
 */
package welratec.trakzee.reports.acmisused

import android.os.Bundle
import app.viewbinding.ActivityStoppageMapBinding
import com.bpntrack.bpntrackv2.R
import uf.BaseMapActivity
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.reports.ac.showPeriod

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
        // A missing extra, or one of another type, gives null and leaves the map without a point.
        val item = intent.getSerializableExtra("AcMisusedDetailData") as? AcMisusedDetailItem ?: return
        showPeriod(item.lat, item.lng, item.location, "${item.startTime} - ${item.endTime} (${item.duration})")
    }
}
