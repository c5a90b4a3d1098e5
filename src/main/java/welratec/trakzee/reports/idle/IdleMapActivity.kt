/*
 * Shows one idle stop on a map. onCreate reads the idle item from the intent. When the map is
 * ready, onMapInitialized centres the camera on the stop, places a label marker showing the idle
 * number and fills the stoppage detail card.
 */
package welratec.trakzee.reports.idle

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.IdleDetailItem
import app.viewbinding.ActivityStoppageMapBinding

class IdleMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var idleDetailItem: IdleDetailItem

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        // The cast throws if the extra is missing, so onMapInitialized can rely on idleDetailItem
        // being set.
        idleDetailItem = intent.getSerializableExtra("idleDetailItem") as IdleDetailItem
        setToolbarTitle(getString(R.string.idle_preview))
    }

    override fun onMapInitialized() {
        try {

            // The marker icon is a bitmap label drawn from the idle number text.
            val bitmap = ImageHelper(this@IdleMapActivity).createLabelBitmap(idleDetailItem.idleNo)
            moveCamera(idleDetailItem.lat, idleDetailItem.lon)
            addMarker(LatLng(idleDetailItem.lat,idleDetailItem.lon), bitmap)
            binding.stoppageDetail.tvLocation.text = idleDetailItem.location
            binding.stoppageDetail.tvDuration.text = idleDetailItem.duration
            binding.stoppageDetail.tvTitle.text = getString(R.string.idle_playback)
            binding.stoppageDetail.tvNumber.text = idleDetailItem.idleNo
            val backIcon = ContextCompat.getDrawable(this@IdleMapActivity, R.drawable.bg_playback_stoppage)
            // MULTIPLY tints the stoppage background by multiplying its pixels with the idle
            // colour. The null-safe call skips tinting when the drawable is missing.
            backIcon?.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(this@IdleMapActivity, R.color.idle), PorterDuff.Mode.MULTIPLY))
            binding.stoppageDetail.ivIcon.setImageDrawable(backIcon)
            binding.stoppageDetail.tvStartTime.text = "${idleDetailItem.startDate} ${idleDetailItem.startTime}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
