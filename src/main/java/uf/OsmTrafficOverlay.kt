/*
 * Keeps one overlay on an osmdroid map so that the live map can show it or take it away. addToMap
 * makes sure this overlay is in the map's list exactly once and remembers the map. refreshMapType
 * asks that map to redraw.
 */
package uf

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/**
 * The OSM map's traffic layer, which the live map shows or hides as the traffic setting says. OSM
 * has no traffic data of its own and no traffic tile server can be reached here, so the layer draws
 * nothing: it only keeps its place on the map.
 */
class OsmTrafficOverlay : Overlay() {

    /**
     * Null until addToMap, so refreshMapType does nothing before the overlay is on a map.
     */
    private var map: MapView? = null

    /** Puts the layer on the map once, however often it is added. */
    fun addToMap(mapView: MapView) {
        map = mapView
        // remove returns true while a copy is still in the list, so every earlier entry goes
        // before one is added back.
        while (mapView.overlays.remove(this)) {
            // drawn once only
        }
        mapView.overlays.add(this)
        mapView.invalidate()
    }

    /** Draws the layer again over the map type chosen now. */
    fun refreshMapType() {
        map?.invalidate()
    }
}
