/*
 * A chart marker that inflates the given layout and keeps the bitmap passed at construction,
 * returned unchanged by getArrow for the code that draws it.
 */
package base;

import android.content.Context;
import android.graphics.Bitmap;

import com.github.mikephil.charting.components.MarkerView;

/** A chart marker of the given layout, with the arrow image that points at the touched value. */
public class CustomMarkerView extends MarkerView {
    private final Bitmap arrow;

    public CustomMarkerView(Context context, int layoutResource, Bitmap arrow) {
        super(context, layoutResource);
        this.arrow = arrow;
    }

    public final Bitmap getArrow() {
        return arrow;
    }
}
