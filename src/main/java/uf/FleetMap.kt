/*
 * Holds at most one live map per screen, since setup adds a map only once. Either Google's map is
 * placed as a SupportMapFragment and filled in when ready, or an osmdroid MapView is added to the
 * container straight away. Every drawing call is made on both references through ?. and so reaches
 * only the map that exists. Before Google's map is ready, drawing does nothing. Markers and fences
 * are kept in two lists, holding objects of either library, so clearMarkers and clearGeofences can
 * take them off. Paths are not kept, so neither clear takes them off.
 */
package uf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.report.MapProvider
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
 * The map of a map screen (BaseMapActivity, BaseMapFragment): Google's or osmdroid's, as
 * AppPreferences' selected map provider says, and what the screen draws on it. The markers and
 * geofences drawn are kept, so that they can be taken off again.
 */
class FleetMap(private val context: Context) {

    /** The OSM map when that provider draws, else null. */
    var osmMap: MapView? = null
        /**
         * Only setup assigns it, so it stays null on Google's map.
         */
        private set

    /** Google's map once it is ready, when that provider draws, else null. */
    var googleMap: GoogleMap? = null
        /**
         * Only the getMapAsync callback assigns it, so it is null until Google's map is ready and
         * on osmdroid.
         */
        private set

    /** Told of a tap on a marker of the OSM map drawn after it is set, with the marker's tag; with none, osmdroid's own tap shows the title. */
    var onMarkerTap: ((Any?) -> Unit)? = null

    /**
     * Set on the first setup call and never reset, so one FleetMap never adds a second map or
     * switches provider.
     */
    private var mapAdded = false
    /**
     * Holds Google Marker objects or osmdroid Marker overlays, hence the list of Any; remove sorts
     * them by type.
     */
    private val markers = ArrayList<Any>()
    /**
     * Holds Google Circle or Polygon objects, or osmdroid Polygon overlays.
     */
    private val fences = ArrayList<Any>()

    /**
     * Puts the chosen provider's map into the container (the view of id containerId); later calls do
     * nothing. The OSM map is ready at once; onGoogleReady is called when Google's is.
     */
    fun setup(container: ViewGroup, fragmentManager: FragmentManager, containerId: Int, onGoogleReady: () -> Unit) {
        if (mapAdded) return
        // Set before the map exists, so a second call made while Google's map is still loading
        // also returns at once.
        mapAdded = true
        // The provider is read only here, so changing the preference later leaves this map as it
        // is.
        if (AppPreferences.companion.getInstance(context).getSelectedMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            val fragment = SupportMapFragment.newInstance()
            // commitNow attaches the fragment at once, so it sits in the container before
            // getMapAsync is asked for the map.
            fragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
            fragment.getMapAsync { map ->
                googleMap = map
                onGoogleReady()
            }
        } else {
            // osmdroid sends this user agent with its tile requests, so it is set before the first
            // MapView is made.
            Configuration.getInstance().userAgentValue = context.packageName
            val map = MapView(context)
            map.setMultiTouchControls(true)
            // The map fills the container in both directions.
            container.addView(map,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            osmMap = map
        }
    }

    /** Centres the map on this place, zoomed to street level. */
    fun moveCamera(lat: Double, lng: Double) {
        // At most one of the two maps exists, so only one of these calls takes effect. ZOOM is a
        // Double for osmdroid and is turned into a Float for Google's map.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), ZOOM.toFloat()))
        osmMap?.controller?.setZoom(ZOOM)
        osmMap?.controller?.setCenter(GeoPoint(lat, lng))
    }

    /**
     * A marker drawn with this image; the anchor is the image's point that sits on the place. tag is
     * what a tap on it hands on (BaseMapFragment's item listener), title its name.
     */
    fun addMarker(position: LatLng, icon: Bitmap, anchorU: Float = 0.5f, anchorV: Float = 1f, rotation: Float = 0f,
                  tag: Any? = null, title: String? = null) {
        // The marker is kept only when Google's map returns one, and the tag is put on the Marker
        // itself.
        googleMap?.addMarker(MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(icon))
            .anchor(anchorU, anchorV).rotation(rotation).title(title))?.let {
            it.tag = tag
            markers.add(it)
        }
        osmMap?.let { map ->
            val marker = Marker(map)
            marker.position = GeoPoint(position.latitude, position.longitude)
            marker.icon = BitmapDrawable(context.resources, icon)
            marker.setAnchor(anchorU, anchorV)
            marker.rotation = rotation
            // relatedObject carries the tag, which the tap listener below hands on.
            marker.relatedObject = tag
            marker.title = title
            // Read when the marker is added, so a tap listener set later does not reach markers
            // already drawn. Returning true consumes the tap, so osmdroid's own title popup does
            // not open.
            onMarkerTap?.let { tap ->
                marker.setOnMarkerClickListener { tapped, _ ->
                    tap(tapped.relatedObject)
                    true
                }
            }
            map.overlays.add(marker)
            markers.add(marker)
            // osmdroid redraws only when invalidated, so each new overlay is followed by
            // invalidate.
            map.invalidate()
        }
    }

    /** Takes off the markers that addMarker drew. */
    fun clearMarkers() {
        remove(markers)
    }

    /** Takes off the geofences that drawGeofence drew. */
    fun clearGeofences() {
        remove(fences)
    }

    /**
     * Takes each drawn object off the map it belongs to. Google objects remove themselves, and
     * osmdroid overlays are taken out of the map's overlay list. Objects of any other type are
     * skipped.
     */
    private fun remove(drawn: ArrayList<Any>) {
        for (item in drawn) {
            when (item) {
                is com.google.android.gms.maps.model.Marker -> item.remove()
                is com.google.android.gms.maps.model.Circle -> item.remove()
                is com.google.android.gms.maps.model.Polygon -> item.remove()
                is org.osmdroid.views.overlay.Overlay -> osmMap?.overlays?.remove(item)
            }
        }
        // The list is emptied so that a second clear does not try to take the same objects off
        // again.
        drawn.clear()
        osmMap?.invalidate()
    }

    /** A line through the points, in this colour and width (pixels). */
    fun drawPath(color: Int, width: Int, points: List<LatLng>) {
        // The line is not kept in either list, so no clear call takes it off.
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
        // A circle needs exactly one point and a radius above zero. For example, [A] with 200
        // gives a 200 m circle, and [A] with 0 gives a one-point polygon. An empty list also goes
        // the polygon way, with no points.
        val circle = points.size == 1 && region > 0
        googleMap?.let { map ->
            fences.add(if (circle) {
                map.addCircle(CircleOptions().center(points[0]).radius(region).fillColor(fill).strokeColor(stroke))
            } else {
                map.addPolygon(PolygonOptions().addAll(points).fillColor(fill).strokeColor(stroke))
            })
        }
        osmMap?.let { map ->
            val fence = Polygon(map)
            // pointsAsCircle builds the outline of a circle of region metres around the point,
            // because osmdroid draws the fence as a polygon.
            fence.points = if (circle) Polygon.pointsAsCircle(GeoPoint(points[0].latitude, points[0].longitude), region)
            else points.map { GeoPoint(it.latitude, it.longitude) }
            fence.fillPaint.color = fill
            fence.outlinePaint.color = stroke
            map.overlays.add(fence)
            fences.add(fence)
            map.invalidate()
        }
    }

    /** Fits the camera to the points, leaving this padding (pixels) at the edges. */
    fun zoomToBounds(padding: Int, points: List<LatLng>, animate: Boolean) {
        googleMap?.let { map ->
            val bounds = LatLngBounds.Builder()
            points.forEach { bounds.include(it) }
            // LatLngBounds.Builder.build() throws when no point was included, so the list must
            // hold at least one point on Google's map.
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

    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot read, and a null fails
     * too. Both are RuntimeExceptions, so both give grey.
     */
    private fun parseColor(color: String?): Int =
        try {
            Color.parseColor(color)
        } catch (e: RuntimeException) {
            Color.GRAY
        }

    private companion object {
        /**
         * Shared by both maps: Google's map takes it as a Float and osmdroid as a Double.
         */
        const val ZOOM = 15.0
    }
}
