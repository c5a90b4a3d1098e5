/*
 * Shows one loading or unloading event on a map. Once the map is initialized, the item in the
 * intent is read, the camera moves to it, and it is marked with an icon chosen by event type. Its
 * fields are then copied into the detail views. Any failure, such as a missing or mismatched
 * extra, is caught and printed, and the screen is left without these details.
 */
package welratec.trakzee.reports.loadingunloading

import android.os.Bundle
import uf.BaseMapActivity
import base.MapUtils
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.databinding.ActivityLoadingUnloadingDetailMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.LoadingUnloadingDetailItem
import java.util.Locale

class LoadingUnLoadingMapActivity : BaseMapActivity<ActivityLoadingUnloadingDetailMapBinding>(BindingInflater.instance) {

    override fun getMapContainerId() = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            val item = intent.getSerializableExtra("loadingUnloadingDetail") as LoadingUnloadingDetailItem
            setToolbarTitle(getString(R.string.loading_unloading_detail_label))
            // The match ignores case, so only an event equal to "loading" passes true; every other
            // value, including "unloading", passes false.
            val loadingIcon = ImageHelper(this).getLoadingUnloadingIcon(item.event.lowercase(Locale.ENGLISH) == "loading")
            moveCamera(item.lat, item.lon)
            MapUtils.addMarker(this, LatLng(item.lat, item.lon), loadingIcon)
            getBinding().tvEventStart.text = item.eventStart
            getBinding().tvLocation.text = item.location
            getBinding().tvEvent.text = item.event
            getBinding().ivEventIcon.setImageBitmap(loadingIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
    }
}
