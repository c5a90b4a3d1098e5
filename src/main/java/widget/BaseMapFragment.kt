/*
 * Drives a fragment map screen through a FleetMap. onViewReady first loads the user's vehicle
 * rights, with the call on an IO thread and the result back on the main thread, and only on
 * success hands over to the subclass's initView and setupDataObservers. The subclass must call
 * initMap from initView; that builds the FleetMap, and once Google's map is ready,
 * onGoogleMapReady wires marker taps, optional clustering and camera-idle refreshes. Until then
 * fleetMap is null, so the map calls here change nothing. The refresh callback and the item
 * listener live in fields read at event time, so they may be set before or after initMap.
 */
package widget

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.api.ApiResult
import app.ui.BaseActivity
import app.ui.BaseBindingFragment
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ApiObserver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import uf.FleetMap
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import uf.OsmTrafficOverlay
import viewmodel.AppViewModel
import welratec.trakzee.extra.AppPreferences
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.ProjectDefaults
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.LiveTrackingModel

/**
 * A map screen as a fragment, beside uf.BaseMapActivity and drawing with the same FleetMap. A
 * subclass hands its binding's inflate function to the constructor, returns the id of its layout's
 * map container from getPagesLayoutId(), sets up its views in initView (calling initMap() there)
 * and connects its data in setupDataObservers(). Both are called once the server has given the
 * user's vehicle rights (ProjectDefaults.vehicleRights), so that the vehicles shown are marked with
 * them; without them the screen does not start, and says the request failed. Vehicles are drawn with addMarker(model); a tap on one goes to the item listener.
 * Its host is an app.ui.BaseActivity, whose server interface and analytics it uses.
 */
abstract class BaseMapFragment<VB : ViewBinding>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseBindingFragment<VB>(bindingInflater) {

    /** Sets up the screen's views. */
    abstract fun initView(rootView: View, savedInstanceState: Bundle?)

    /** The id of the layout's view that the map fills. */
    abstract fun getPagesLayoutId(): Int

    /** Connects the screen to its data, after initView. */
    open fun setupDataObservers() {}

    private var fleetMap: FleetMap? = null
    private var refreshCallback: (() -> Unit)? = null
    /**
     * Receives a Google marker's tag, or the model of a clustered vehicle, when one is tapped.
     */
    private var itemClickListener: ((Any?) -> Unit)? = null

    /** The marker clusters on Google's map when the cluster setting is on, else null. */
    var clusterManager: ClusterManager<VehicleItem>? = null
        /**
         * Set only in onGoogleMapReady, and only when prefs.isCluster is on; it stays null on the
         * OSM map.
         */
        private set

    /**
     * Fetched through getPreferences() on each read rather than kept in a field.
     */
    val prefs: AppPreferences
        get() = getPreferences()

    /** What the host activity's screens share. */
    val appViewModel: AppViewModel
        get() = ViewModelProvider(requireActivity())[AppViewModel::class.java]

    /** The OSM map when that provider draws, else null. */
    val osmView: MapView?
        get() = fleetMap?.osmMap

    /** The OSM map's traffic layer. */
    val osmOverlay: OsmTrafficOverlay?
        get() = VTSApplication.instance.osmOverlay

    override fun onViewReady(rootView: View, bundle: Bundle?) {
        // The rights request starts every time the view is ready. subscribeOn keeps the network
        // call off the main thread, and observeOn brings the handling back onto it.
        getApiService().getVehicleRights(prefs.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ApiResult<ArrayList<ProjectDefaults.VehicleRights>>>(this) {
                override fun onSuccess(result: ApiResult<ArrayList<ProjectDefaults.VehicleRights>>) {
                    val rights = result.data
                    // A reply with no data is passed to onError with the server's message, so the
                    // screen is not set up.
                    if (rights == null) {
                        onError(IllegalStateException(result.message))
                    } else if (view != null) {
                        // The rights are stored before initView, so anything it draws already sees
                        // them.
                        ProjectDefaults.setVehicleRights(rights)
                        initView(rootView, bundle)
                        setupDataObservers()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // osmdroid's MapView needs these lifecycle calls forwarded to it; on the Google map
        // osmView is null, so they do nothing.
        osmView?.onResume()
    }

    override fun onPause() {
        osmView?.onPause()
        super.onPause()
    }

    /** Logs an action of the screen for analytics, as its host does. */
    fun logEvent(screen: String, action: String) = (requireActivity() as BaseActivity<*>).logEvent(screen, action)

    /** The fleet server's REST interface, as its host gives it. */
    fun getApiService(): app.api.MobileServiceApi = (requireActivity() as BaseActivity<*>).getApiService()

    /** The screen of this id, and whether the user may use it (it is not among the restricted screens). */
    fun getBooleanFlag(screenId: String): Pair<String, Boolean> =
        Pair(screenId, !prefs.isScreenRestricted(screenId))

    /** Puts the chosen provider's map into the map container. */
    fun initMap() {
        // requireView throws unless the view exists, so initMap belongs in initView or later. Each
        // call builds a new FleetMap and drops the reference to the old one.
        val map = FleetMap(requireContext())
        fleetMap = map
        map.setup(requireView().findViewById(getPagesLayoutId()), childFragmentManager, getPagesLayoutId()) {
            // The callback runs onGoogleMapReady with the Google map, which the !! asserts is
            // non-null.
            onGoogleMapReady(map.googleMap!!)
        }
        // osmMap is set only when the OSM provider draws. In that case a new traffic overlay
        // replaces the one the application held, and osmOverlay then returns the new one.
        map.osmMap?.let { osm ->
            VTSApplication.instance.osmOverlay = OsmTrafficOverlay()
            osm.addMapListener(object : MapListener {
                override fun onScroll(event: ScrollEvent?): Boolean = false

                override fun onZoom(event: ZoomEvent?): Boolean {
                    // Each OSM zoom asks the screen to redraw its markers, just as camera idle
                    // does on Google's map.
                    refreshCallback?.invoke()
                    return false
                }
            })
        }
    }

    private fun onGoogleMapReady(map: GoogleMap) {
        applyMapType()
        map.setOnMarkerClickListener { marker ->
            itemClickListener?.invoke(marker.tag)
            // Returning true marks the tap as handled, so Google's default of centring on the
            // marker and opening its info window does not run.
            true
        }
        if (prefs.isCluster) {
            val clusters = ClusterManager<VehicleItem>(requireContext(), map)
            clusters.setOnClusterItemClickListener { item ->
                itemClickListener?.invoke(item.model)
                true
            }
            // With clusters on, the manager replaces the plain marker listener. Taps then reach
            // the cluster item listener above, which hands on the item's model instead of a marker
            // tag.
            map.setOnMarkerClickListener(clusters)
            clusterManager = clusters
        }
        map.setOnCameraIdleListener {
            // The clusters are computed again for the new camera before the screen's refresh runs.
            clusterManager?.onCameraIdle()
            refreshCallback?.invoke()
        }
    }

    /**
     * Shows the map in the map type chosen: 1 normal, 2 satellite, 3 terrain, 4 hybrid (Google's own
     * numbers); the OSM map draws the tiles of the like kind.
     */
    fun applyMapType() {
        val type = prefs.mapTypePosition
        // The position is set on Google's map as it is, so it must follow Google's map type
        // numbers.
        fleetMap?.googleMap?.mapType = type
        // For OSM, 2 gives USGS_SAT, 3 gives OpenTopo and 4 gives USGS_TOPO; any other value, 1
        // included, gives MAPNIK.
        osmView?.setTileSource(when (type) {
            2 -> TileSourceFactory.USGS_SAT
            3 -> TileSourceFactory.OpenTopo
            4 -> TileSourceFactory.USGS_TOPO
            else -> TileSourceFactory.MAPNIK
        })
    }

    /** Called when the map's view changes (a zoom), so that the markers can be drawn again. */
    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    /** Told of a tap on a vehicle's marker, with its model. */
    fun setOnItemClickListener(listener: (Any?) -> Unit) {
        itemClickListener = listener
        // fleetMap is null before initMap, so a call made then sets only the field. A call made
        // after initMap also gives the listener to FleetMap.
        fleetMap?.onMarkerTap = listener
    }

    /** Centres the map on the user's last known place, when asked to and the location permission allows. */
    @SuppressLint("MissingPermission")
    fun updateLocation(useCurrentLocation: Boolean) {
        if (!useCurrentLocation) return
        val locations = requireContext().getSystemService(LocationManager::class.java)
        try {
            // Turning on Google's my-location layer throws SecurityException when the location
            // permission is missing. The catch below then shows the permission message instead.
            fleetMap?.googleMap?.isMyLocationEnabled = true
            // Enabled providers are tried in the order LocationManager lists them, and the first
            // with a last known fix is used. If none has one, the camera stays where it is.
            val place = locations.getProviders(true).mapNotNull { locations.getLastKnownLocation(it) }.firstOrNull()
            if (place != null) fleetMap?.moveCamera(place.latitude, place.longitude)
        } catch (e: SecurityException) {
            showMessage(getString(R.string.you_must_enable_current_location_permission))
        }
    }

    /** The OSM map's "locate me": centres it on the user's place, as updateLocation(true). */
    fun showMap() = updateLocation(true)

    fun clearGeofences() {
        fleetMap?.clearGeofences()
    }

    /** A geofence (see FleetMap.drawGeofence). */
    fun drawGeofence(points: List<LatLng>, region: Double, type: Int, fillColor: String?, strokeColor: String?) {
        fleetMap?.drawGeofence(points, region, type, fillColor, strokeColor)
    }

    /** Takes the vehicles' markers off the map. */
    fun clearMarkers() {
        fleetMap?.clearMarkers()
        // clearItems only empties the manager; the clusters on screen change at its next cluster()
        // call, which updateMapView makes.
        clusterManager?.clearItems()
    }

    /** Takes the vehicles' markers off, so that the next refresh draws them with the settings chosen now. */
    fun clearMapMarkers() = clearMarkers()

    /** Shows the whole world: where the map opens when no vehicle is to be shown. */
    fun showDefaultLocation() {
        // The map goes to latitude and longitude 0 at DEFAULT_ZOOM. Only the map in use is
        // non-null, so only that one moves.
        fleetMap?.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), DEFAULT_ZOOM.toFloat()))
        osmView?.controller?.setZoom(DEFAULT_ZOOM)
        osmView?.controller?.setCenter(GeoPoint(0.0, 0.0))
    }

    /** Shows or hides the OSM map's traffic layer. */
    fun setOverlayVisible(visible: Boolean) {
        osmOverlay?.isEnabled = visible
        // invalidate makes the OSM map redraw with the layer's new state.
        osmView?.invalidate()
    }

    /**
     * A vehicle's marker: its number written on a round marker when the label setting is on, else the
     * marker image turned to its heading; in a cluster when the clusters are on.
     */
    fun addMarker(model: LiveTrackingModel) {
        val clusters = clusterManager
        if (clusters != null) {
            // In cluster mode the item goes to the manager and shows after the next cluster()
            // call. The label and heading settings below apply only to plain markers.
            clusters.addItem(VehicleItem(model))
            return
        }
        val label = prefs.isShowMarkerLabel
        // The label setting decides both the bitmap and the rotation. A label marker keeps
        // rotation 0 so its text stays upright, while the point image turns by model.angle.
        val icon = if (label) ImageHelper(requireContext()).createLabelBitmap(model.vehicleNumber)
        else BitmapFactory.decodeResource(resources, R.drawable.marker_point)
        fleetMap?.addMarker(model.position, icon, 0.5f, 0.5f, if (label) 0f else model.angle.toFloat(), model,
            model.vehicleNumber)
    }

    /** The map's zoom level now. */
    fun getZoomLevel(): Double =
        fleetMap?.googleMap?.cameraPosition?.zoom?.toDouble() ?: osmView?.zoomLevelDouble ?: 0.0

    /** Google map's traffic layer; null on the OSM map. */
    fun getTrafficLayer(): TrafficLayer? = fleetMap?.googleMap?.let { TrafficLayer(it) }

    fun moveCamera(position: LatLng) {
        fleetMap?.moveCamera(position.latitude, position.longitude)
    }

    /** Fits the camera to the points, leaving this padding (pixels) at the edges. */
    fun zoomToBounds(padding: Int, points: List<LatLng>, animate: Boolean) {
        fleetMap?.zoomToBounds(padding, points, animate)
    }

    /** Draws the map again after its markers changed. */
    fun updateMapView() {
        // cluster() redraws the clusters after items were added or cleared; the OSM map redraws
        // through invalidate.
        clusterManager?.cluster()
        osmView?.invalidate()
    }

    /** Google map's traffic layer, shown or hidden. */
    class TrafficLayer(private val map: GoogleMap) {
        fun setTrafficVisible(visible: Boolean) {
            map.isTrafficEnabled = visible
        }
    }

    /** A vehicle in Google map's marker clusters. */
    class VehicleItem(val model: LiveTrackingModel) : ClusterItem {
        override fun getPosition(): LatLng = model.position

        override fun getTitle(): String = model.vehicleNumber

        override fun getSnippet(): String = model.vehicleStatus

        override fun getZIndex(): Float? = null
    }

    private companion object {
        /**
         * The zoom level showDefaultLocation uses on both maps; Google's map takes it as a Float.
         */
        const val DEFAULT_ZOOM = 2.0
    }
}
