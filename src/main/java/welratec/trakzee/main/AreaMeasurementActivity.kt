package welratec.trakzee.main

import android.os.Bundle
import app.viewbinding.ActivityDriverRattingMapBinding
import com.bpntrack.bpntrackv2.R
import uf.BaseMapActivity

/** Area measurement from the live map, in its plainest form: the map under its title. */
class AreaMeasurementActivity :
    BaseMapActivity<ActivityDriverRattingMapBinding>(ActivityDriverRattingMapBinding::inflate) {

    override fun getMapContainerId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setTitle(R.string.area_measurement)
        showBackButton()
    }
}
