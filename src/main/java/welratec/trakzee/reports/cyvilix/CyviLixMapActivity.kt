/*
 * Shows one CyviLix record on a map: the record comes in as a serializable intent extra, the
 * camera is centred on its coordinates, one marker is placed there, and the top panel shows its
 * location, battery level, date-time and lock icon. onCreate sets up the toolbar and map and sets
 * the screen title, while the record is read and drawn only in onMapInitialized, so cyviLixItem
 * holds no value before that callback.
 */
package welratec.trakzee.reports.cyvilix

import android.os.Bundle
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import app.viewbinding.ActivityStoppageMapBinding
import uf.BaseMapActivity
import base.MapUtils
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.CyviLixItem
import viewutil.ViewUtils

class CyviLixMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Assigned only inside onMapInitialized; reading it earlier throws because it is lateinit.
     */
    private lateinit var cyviLixItem : CyviLixItem

    override fun onMapInitialized() {
        try{
            // A missing or mistyped "cyviLixItem" extra throws here and is caught below, so
            // the screen stays on an empty map rather than crashing.
            cyviLixItem = intent.getSerializableExtra("cyviLixItem") as CyviLixItem
            moveCamera(cyviLixItem.lat, cyviLixItem.lon)
            MapUtils.addMarker(this, LatLng(cyviLixItem.lat, cyviLixItem.lon),
                ImageHelper(this).getBitmap(R.drawable.ic_report_map_icon)
            )
            binding.layTop.tvLocation.text = cyviLixItem.location
            binding.layTop.tvBatteryLabel.text = getString(R.string.battery_status) + " - "
            // A battery status of 85 shows as "85 % ".
            binding.layTop.tvBattery.text = "${cyviLixItem.batteryStatus} % "
            // Date and time are joined with one space, in whatever format the record already
            // holds.
            binding.layTop.tvDateTime.text = "${cyviLixItem.date} ${cyviLixItem.time}"
            // Made visible before the lock status is checked, so an unknown status leaves a
            // visible but empty icon.
            ViewUtils.setVisible(binding.layTop.ivStoppage, true)
            // 0 = locked, 1 = unlocked, anything else shows no icon
            when (cyviLixItem.lockStatus) {
                0 -> {
                    binding.layTop.ivStoppage.setImageResource(R.drawable.ic_elock_detail_lock)
                }
                1 -> {
                    binding.layTop.ivStoppage.setImageResource(R.drawable.ic_unlock_status)
                }
                else -> {
                    // Clears any image left in the view, so no stale lock icon remains.
                    binding.layTop.ivStoppage.setImageBitmap(null)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun getMapContainerId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupMap()
        val title = getString(R.string.location)
        setToolbarTitle(title)
    }
}
