package uf

import android.content.Context
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.TilesOverlay
import welratec.trakzee.extra.AppPreferences

/**
 * The OSM map's layer of the map type chosen (AppPreferences' map type 1 normal, 2 satellite, 3
 * terrain, 4 hybrid), drawn over the base map and under the markers; the live map shows or hides it.
 */
class OsmMapTypeOverlay(private val context: Context) :
    TilesOverlay(MapTileProviderBasic(context), context) {

    private var map: MapView? = null

    /** Puts the layer on the map, under what is drawn there, once. */
    fun addToMap(mapView: MapView) {
        map = mapView
        while (mapView.overlays.remove(this)) {
            // drawn once only
        }
        mapView.overlays.add(0, this)
        refreshMapType()
    }

    /** Draws the map type chosen now. */
    fun refreshMapType() {
        mTileProvider.tileSource = sourceOf(AppPreferences.companion.getInstance(context).getMapTypePosition())
        map?.invalidate()
    }

    private fun sourceOf(mapType: Int): ITileSource = when (mapType) {
        2 -> TileSourceFactory.USGS_SAT
        3 -> TileSourceFactory.OpenTopo
        4 -> TileSourceFactory.USGS_TOPO
        else -> TileSourceFactory.MAPNIK
    }
}
