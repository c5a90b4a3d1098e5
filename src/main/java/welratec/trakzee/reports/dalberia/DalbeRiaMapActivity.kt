/*
 * Places one DalbeRia detail item on a map with a marker and its location text. The activity
 * inflates the stoppage map layout and reads the item and vehicle number from the intent in
 * onCreate. It draws everything in onMapInitialized once the map is ready. That callback depends
 * on dalbeRiaDetailItem having been set; an unset lateinit throws inside its try block, so the map
 * opens with nothing on it.
 */
package welratec.trakzee.reports.dalberia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import uf.BaseMapActivity
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import app.viewbinding.ActivityStoppageMapBinding
import welratec.trakzee.models.DalbeRiaDetailItem

class DalbeRiaMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var dalbeRiaDetailItem: DalbeRiaDetailItem

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupMap()

        if (intent != null) {
            // The cast throws if the extra is missing or not a DalbeRiaDetailItem.
            val detailData = intent.getSerializableExtra("dalbeRiaDetailData") as DalbeRiaDetailItem
            dalbeRiaDetailItem = detailData
            // Without a "vehicleNo" extra the subtitle is set to an empty string.
            setToolbarSubtitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }


    /**
     * Renders marker_point at its own intrinsic width and height; when getDrawable returns null, a
     * transparent 20 by 20 bitmap stands in.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.marker_point)

        val markerSize = 20

        return if (drawable != null) {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            bitmap
        } else {
            // fallback
            Bitmap.createBitmap(markerSize, markerSize, Bitmap.Config.ARGB_8888)
        }
    }

    override fun onMapInitialized() {
        try {
            moveCamera(dalbeRiaDetailItem.lat, dalbeRiaDetailItem.lng)

            addMarker(
                LatLng(dalbeRiaDetailItem.lat, dalbeRiaDetailItem.lng),
                createMarkerBitmap()
            )

            getBinding().layoutInfo.tvLocation.text = dalbeRiaDetailItem.location
            // The start time, end time and duration rows of the shared layout are hidden, leaving
            // only the location line.
            getBinding().layoutInfo.layoutStartTime.visibility = View.GONE
            getBinding().layoutInfo.layoutEndTime.visibility = View.GONE
            getBinding().layoutInfo.layoutDuration.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
