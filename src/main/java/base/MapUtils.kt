/*
 * Forwards a marker request to the map screen passed in, so code outside that screen can place a
 * bitmap at a position.
 */
package base

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import uf.BaseMapActivity

/** Map helpers that map screens call with themselves as the first argument. */
object MapUtils {

    /** A marker with this image on the screen's map, anchored at the image's bottom centre. */
    fun addMarker(activity: BaseMapActivity<*>, position: LatLng, markerBitmap: Bitmap) {
        activity.addMarker(position, markerBitmap)
    }
}
