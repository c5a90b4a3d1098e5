/*
 * Holds a chart marker that, when a bar is touched, shows the label at that bar's index over a
 * given drawable background.
 */
package dashboard

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import geofencevisit.BitmapMarkerView
import welratec.trakzee.widget.DashboardLabelTextView

/** The dashboard's list widget's chart parts. */
class DashboardListWidget {

    /** A popup that shows the label of the touched bar (labels[x]) on the given background. */
    class LabelMarkerView(
        context: Context,
        layoutResource: Int,
        private val labels: ArrayList<String>,
        bitmap: Bitmap,
        private val backgroundRes: Int
    ) : BitmapMarkerView(context, layoutResource, bitmap) {

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val text = findViewById<DashboardLabelTextView>(R.id.tvValue)!!
            // The x value is truncated to an index, e.g. 2.7 gives labels[2]; an index outside the
            // list shows an empty label.
            text.text = labels.getOrElse(e.x.toInt()) { "" }
            text.background = ContextCompat.getDrawable(context, backgroundRes)
        }

        /**
         * Moving left by half the width and up by the full height centres the popup above the
         * touched point, e.g. a 120 by 40 popup gives (-60, -40).
         */
        override fun getOffset(): MPPointF = MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}
