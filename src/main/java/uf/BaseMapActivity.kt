/*
 * Gives every map screen one FleetMap and forwards its drawing helpers to it. The map is put into
 * the layout at onPostCreate at the latest, and a subclass may do it sooner by calling setupMap
 * itself. onMapInitialized runs once per screen. For osmdroid it runs right after setup. For
 * Google it runs from the ready callback. osmdroid's MapView gets the activity's resume and pause.
 * Google's map lives in a fragment and follows the fragment's own lifecycle.
 */
package uf

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.BaseActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.osmdroid.views.MapView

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

    /** The map and what is drawn on it, shared with BaseMapFragment. */
    val fleetMap: FleetMap by lazy { FleetMap(this) }

    /** The OSM map when that provider draws, else null. */
    val osmMap: MapView?
        get() = fleetMap.osmMap

    /** Google's map once it is ready, when that provider draws, else null. */
    val googleMap: GoogleMap?
        get() = fleetMap.googleMap

    /** Puts the chosen provider's map into the container; later calls do nothing. */
    fun setupMap() {
        // The container must be in the layout by now, or the !! throws; the container id is passed
        // again so that Google's fragment can be placed into it.
        fleetMap.setup(findViewById(getMapContainerId())!!, supportFragmentManager, getMapContainerId()) { onMapInitialized() }
    }

    /**
     * onPostCreate runs after the subclass's onCreate, so the layout is set. If that onCreate
     * already called setupMap, the call below does nothing.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupMap()
        // FleetMap.setup gives no callback for osmdroid, so the osmdroid map's one
        // onMapInitialized call is made here. Google's map gets its call only from the ready
        // callback, never here.
        if (osmMap != null) onMapInitialized()
    }

    override fun onResume() {
        super.onResume()
        // osmdroid's MapView must be told of resume and pause itself. It stays null on Google's
        // map, so this call does nothing there.
        osmMap?.onResume()
    }

    override fun onPause() {
        // Pausing the map before the activity mirrors the resume order, where the map resumes
        // after the activity.
        osmMap?.onPause()
        super.onPause()
    }

    /** Centres the map on this place, zoomed to street level. */
    fun moveCamera(lat: Double, lng: Double) = fleetMap.moveCamera(lat, lng)

    /** A marker drawn with this image; the anchor is the image's point that sits on the place. */
    fun addMarker(position: LatLng, icon: Bitmap, anchorU: Float = 0.5f, anchorV: Float = 1f, rotation: Float = 0f) =
        fleetMap.addMarker(position, icon, anchorU, anchorV, rotation)

    /** A line through the points, in this colour and width (pixels). */
    fun drawPath(color: Int, width: Int, points: List<LatLng>) = fleetMap.drawPath(color, width, points)

    /** A geofence (see FleetMap.drawGeofence). */
    fun drawGeofence(points: List<LatLng>, region: Double, type: Int, fillColor: String?, strokeColor: String?) =
        fleetMap.drawGeofence(points, region, type, fillColor, strokeColor)

    /** Fits the camera to the points, leaving this padding (pixels) at the edges. */
    fun zoomToBounds(padding: Int, points: List<LatLng>, animate: Boolean) = fleetMap.zoomToBounds(padding, points, animate)
}
