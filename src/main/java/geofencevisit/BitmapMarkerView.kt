package geofencevisit

import android.content.Context
import android.graphics.Bitmap
import com.github.mikephil.charting.components.MarkerView

/** A chart popup of the given layout that carries an arrow image under it. */
open class BitmapMarkerView(context: Context, layoutResource: Int, val bitmap: Bitmap) :
    MarkerView(context, layoutResource)
