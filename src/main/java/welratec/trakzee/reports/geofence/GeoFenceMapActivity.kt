/*
 * Shows one geofence visit on a map. onCreate reads the visit item, name and ids from the intent
 * and starts observing the presenter's geofence map data. Once the base map reports it is ready,
 * onMapInitialized asks the presenter for the detail and shows loading. A successful result fills
 * the detail texts, draws the geofence shape and the travelled path with enter and exit markers,
 * and then fits the camera to the geofence points. onMapInitialized reads geoFenceItem, which
 * onCreate assigns, and both use the same presenter instance.
 */
package welratec.trakzee.reports.geofence

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import util.ErrorDialogHelper
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity
import data.Resource
import welratec.trakzee.models.BrivoNorDetailItem
import app.viewbinding.ActivityGeofenceMapBinding
import base.ReportPresenter

class GeoFenceMapActivity : BaseMapActivity<ActivityGeofenceMapBinding>(ActivityGeofenceMapBinding::inflate) {

    private lateinit var geoFenceItem: BrivoNorDetailItem
    private lateinit var geoFenceName: String
    private var vehicleId: Int = 0
    private var geofenceId: Int = 0

    private lateinit var mBaseReportViewModel: ReportPresenter

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBaseReportViewModel = ViewModelProvider(this).get(ReportPresenter::class.java)
        setupToolbar()
        showBackButton()

        // The cast throws if the extra is absent or of another type, so the activity cannot start
        // without it.
        geoFenceItem = intent.getSerializableExtra("geofenceDetailData") as BrivoNorDetailItem
        // toString() on a missing extra gives the text "null", which then becomes the toolbar
        // title.
        geoFenceName = intent.getStringExtra("geofenceName").toString()
        // A missing id falls back to 0 and is still sent in the request.
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        geofenceId = intent.getIntExtra("geofence_id", 0)
        setToolbarTitle(geoFenceName)

        // The observer is registered here, before onMapInitialized sends the request, so the
        // answer reaches it.
        mBaseReportViewModel.geofenceMapData().observe(this) { result ->
            hideLoading()
            when (result) {
                is Resource.Success -> {
                    bindGeofenceDetails()
                    val type = result.data.geofenceData.geofenceTypeId
                    val region = result.data.geofenceData.region
                    val position = mutableListOf<LatLng>()
                    // Each geofence point becomes a LatLng, and this list is used for both the
                    // shape and the camera bounds.
                    for (i in result.data.geofenceData.geofencePoint){
                        position.add(LatLng(i.latitude,i.longitude))
                    }
                    drawGeofence(position,region.toDouble(), type, result.data.geofenceData.fillColor, result.data.geofenceData.strokeColor)
                    val list = result.data.geofenceData.path.map {
                        it.position
                    }
                    // The path and both markers are drawn only when the path has positions. With a
                    // single position, the enter and exit markers sit on the same spot.
                    if (list.isNotEmpty()){
                        // The anchor 0.5f, 0.5f centres the icon on the first path position.
                        addMarker(list[0],buildMarkerBitmap(R.drawable.ic_geofence_enter),
                            0.5f,0.5f,0f)
                        drawPath(ContextCompat.getColor(applicationContext, R.color.report_path_color), 5, list)
                        addMarker(list[list.size-1],buildMarkerBitmap(R.drawable.ic_geofence_exit),
                            0.5f,0.5f,0f)
                    }
                    // Any exception from fitting the camera is only printed, so the shapes already
                    // drawn stay on the map.
                    try {
                        zoomToBounds(150,position,true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                is Resource.Error -> {
                    ErrorDialogHelper.handleError(result, this)
                }

                is Resource.Loading -> {}
            }
        }
    }

    private fun bindGeofenceDetails() {
        binding.tvGeofenceNo.text = geoFenceItem.geofenceNo
        binding.tvArrivalLocation.text = geoFenceItem.arrivalLocation
        binding.tvDepartLocation.text = geoFenceItem.departLocation
        binding.tvArrivalTime.text = geoFenceItem.arrivalTime
        binding.tvDepartureTime.text = geoFenceItem.departureTime
        binding.tvDuration.text = geoFenceItem.duration
        binding.tvTravelDistance.text = geoFenceItem.travelDistance
        binding.tvDistanceUnit.text = geoFenceItem.distanceUnit
    }

    override fun onMapInitialized() {
        // The visit's arrival and departure millis bound the time range of the requested detail.
        mBaseReportViewModel.loadGeofenceDetail(vehicleId,geofenceId, geoFenceItem.arrivalTimeMillies, geoFenceItem.departureTimeMillies)
        showLoading()
    }

    private fun buildMarkerBitmap(drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(applicationContext, drawableId)
        // A blank 20×20 bitmap is returned when the drawable resource cannot be loaded.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            // Otherwise the bitmap takes the drawable's intrinsic size, and the drawable is
            // stretched to fill it.
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

}
