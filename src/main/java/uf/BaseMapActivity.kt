package uf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.report.MapProvider
import app.ui.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.osmdroid.config.Configuration
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import welratec.trakzee.extra.AppPreferences

/**
 * A map screen. A subclass extends BaseMapActivity<ItsBinding>(ItsBinding::inflate), returns the
 * id of its layout's map container from getMapContainerId(), and draws in onMapInitialized() with
 * moveCamera, addMarker, drawPath, drawGeofence and zoomToBounds: the base puts the map into the
 * container (setupMap(), or by itself after onCreate) and calls onMapInitialized() once the map is
 * ready, after the subclass's onCreate. The map is Google's or osmdroid's, as AppPreferences'
 * selected map provider says. The toolbar helpers and the binding come from BaseActivity.
 */
abstract class BaseMapActivity<VB : ViewBinding>(bindingInflater: (LayoutInflater) -> VB) :
    BaseActivity<VB>(bindingInflater) {

    /** The id of the layout's view that the map fills. */
    abstract fun getMapContainerId(): Int

    /** The map is ready: draw on it. */
    open fun onMapInitialized() {}

    /** The OSM map when that provider draws, else null. */
    var osmMap: MapView? = null
        private set

    /** Google's map once it is ready, when that provider draws, else null. */
    var googleMap: GoogleMap? = null
        private set

    private var mapAdded = false

    /** Puts the chosen provider's map into the container; later calls do nothing. */
    fun setupMap() {
        if (mapAdded) return
        mapAdded = true
        if (AppPreferences.companion.getInstance(this).getSelectedMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            val fragment = SupportMapFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(getMapContainerId(), fragment).commitNow()
            fragment.getMapAsync { map ->
                googleMap = map
                onMapInitialized()
            }
        } else {
            Configuration.getInstance().userAgentValue = packageName
            val map = MapView(this)
            map.setMultiTouchControls(true)
            findViewById<ViewGroup>(getMapContainerId())!!.addView(map,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            osmMap = map
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupMap()
        if (osmMap != null) onMapInitialized()
    }

    override fun onResume() {
        super.onResume()
        osmMap?.onResume()
    }

    override fun onPause() {
        osmMap?.onPause()
        super.onPause()
    }

    /** Centres the map on this place, zoomed to street level. */
    fun moveCamera(lat: Double, lng: Double) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), ZOOM.toFloat()))
        osmMap?.controller?.setZoom(ZOOM)
        osmMap?.controller?.setCenter(GeoPoint(lat, lng))
    }

    /** A marker drawn with this image; the anchor is the image's point that sits on the place. */
    fun addMarker(position: LatLng, icon: Bitmap, anchorU: Float = 0.5f, anchorV: Float = 1f, rotation: Float = 0f) {
        googleMap?.addMarker(MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(icon))
            .anchor(anchorU, anchorV).rotation(rotation))
        osmMap?.let { map ->
            val marker = Marker(map)
            marker.position = GeoPoint(position.latitude, position.longitude)
            marker.icon = BitmapDrawable(resources, icon)
            marker.setAnchor(anchorU, anchorV)
            marker.rotation = rotation
            map.overlays.add(marker)
            map.invalidate()
        }
    }

    /** A line through the points, in this colour and width (pixels). */
    fun drawPath(color: Int, width: Int, points: List<LatLng>) {
        googleMap?.addPolyline(PolylineOptions().addAll(points).color(color).width(width.toFloat()))
        osmMap?.let { map ->
            val line = Polyline(map)
            line.setPoints(points.map { GeoPoint(it.latitude, it.longitude) })
            line.outlinePaint.color = color
            line.outlinePaint.strokeWidth = width.toFloat()
            map.overlays.add(line)
            map.invalidate()
        }
    }

    /**
     * A geofence: one point with a region is a circle of that radius (metres) around it, more points
     * are the fence's outline. The colours are colour strings such as "#80FF0000"; an unreadable one
     * is drawn grey.
     */
    fun drawGeofence(points: List<LatLng>, region: Double, type: Int, fillColor: String?, strokeColor: String?) {
        val fill = parseColor(fillColor)
        val stroke = parseColor(strokeColor)
        val circle = points.size == 1 && region > 0
        googleMap?.let { map ->
            if (circle) {
                map.addCircle(CircleOptions().center(points[0]).radius(region).fillColor(fill).strokeColor(stroke))
            } else {
                map.addPolygon(PolygonOptions().addAll(points).fillColor(fill).strokeColor(stroke))
            }
        }
        osmMap?.let { map ->
            val fence = Polygon(map)
            fence.points = if (circle) Polygon.pointsAsCircle(GeoPoint(points[0].latitude, points[0].longitude), region)
            else points.map { GeoPoint(it.latitude, it.longitude) }
            fence.fillPaint.color = fill
            fence.outlinePaint.color = stroke
            map.overlays.add(fence)
            map.invalidate()
        }
    }

    /** Fits the camera to the points, leaving this padding (pixels) at the edges. */
    fun zoomToBounds(padding: Int, points: List<LatLng>, animate: Boolean) {
        googleMap?.let { map ->
            val bounds = LatLngBounds.Builder()
            points.forEach { bounds.include(it) }
            val update = CameraUpdateFactory.newLatLngBounds(bounds.build(), padding)
            if (animate) map.animateCamera(update) else map.moveCamera(update)
        }
        osmMap?.let { map ->
            val box = BoundingBox.fromGeoPoints(points.map { GeoPoint(it.latitude, it.longitude) })
            // osmdroid's fit never ends on a map with no room inside the padding (not laid out yet):
            // such a map is centred on the points instead.
            if (map.width > 2 * padding && map.height > 2 * padding) map.zoomToBoundingBox(box, animate, padding)
            else map.controller.setCenter(box.centerWithDateLine)
        }
    }

    private fun parseColor(color: String?): Int =
        try {
            Color.parseColor(color)
        } catch (e: RuntimeException) {
            Color.GRAY
        }

    private companion object {
        const val ZOOM = 15.0
    }
}
