package welratec.trakzee.reports.adas

import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import app.viewbinding.ActivityAdasDetailMapBinding
import welratec.trakzee.models.ADASDetailModel

/**
 * One ADAS event on the map: its vehicle in the title, the driver below it, and buttons that open
 * the event's image or video in the viewer.
 */
class ADASDetailMapActivity :
    BaseActivity<ActivityAdasDetailMapBinding>({ ActivityAdasDetailMapBinding.inflate(it) }) {
    private lateinit var item: ADASDetailModel.AdasEventDetail
    private var driverName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        item = intent.getSerializableExtra("adasDetailData") as ADASDetailModel.AdasEventDetail
        driverName = intent.getStringExtra("driverName") ?: ""
        setToolbarTitle(item.vehicleNumber)
        setToolbarSubtitle(driverName)
        binding.btnImage.setOnClickListener { openViewer("image") }
        binding.btnVideo.setOnClickListener { openViewer("video") }
    }

    private fun openViewer(type: String) {
        startActivity(
            Intent(this, ADASImageVideoActivity::class.java).putExtra("adasDetailData", item)
                .putExtra("driverName", driverName).putExtra("imageVideoType", type)
        )
    }
}
