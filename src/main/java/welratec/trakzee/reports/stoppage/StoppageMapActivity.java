/*
 * Shows one stop on a map. onCreate sets up the toolbar with the vehicle number and reads the stop
 * from the intent into a field. onMapInitialized then uses that field to centre the camera on the
 * stop, put a drawn round marker there and fill the detail rows below the map.
 */
package welratec.trakzee.reports.stoppage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import app.viewbinding.ActivityStoppageMapBinding;
import app.viewbinding.StoppageMapDetailBinding;

import com.bpntrack.bpntrackv2.R;
import com.google.android.gms.maps.model.LatLng;

import uf.BaseMapActivity;
import welratec.trakzee.models.StoppageDetailItem;

/**
 * Where a stop was, on the map: a marker on the stop, the camera on it, and the stop's number,
 * place, arrival and departure, and duration below the map.
 */
public final class StoppageMapActivity extends BaseMapActivity<ActivityStoppageMapBinding> {
    private StoppageDetailItem stop;

    public StoppageMapActivity() {
        super(ActivityStoppageMapBinding::inflate);
    }

    @Override
    public int getMapContainerId() {
        return R.id.mapContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        showBackButton();
        String vehicleNo = getIntent().getStringExtra("vehicleNo");
        // A missing vehicleNo gives an empty title rather than a null one.
        setToolbarTitle(vehicleNo == null ? "" : vehicleNo);
        stop = (StoppageDetailItem) getIntent().getSerializableExtra("stoppageDetailData");
    }

    @Override
    public void onMapInitialized() {
        // Without a stop in the intent, the map gets no marker and no camera move, and the detail
        // rows keep their layout text.
        if (stop == null) {
            return;
        }
        moveCamera(stop.getLat(), stop.getLon());
        addMarker(new LatLng(stop.getLat(), stop.getLon()), markerBitmap(), 0.5f, 0.5f, 0f);
        StoppageMapDetailBinding detail = getBinding().stoppageDetail;
        // The number row is the master_stop_no string, a space, then the stop number; the time row
        // joins arrival and departure with " - ".
        detail.tvNumber.setText(getString(R.string.master_stop_no) + " " + stop.getStopNo());
        detail.tvLocation.setText(stop.getLocation());
        detail.tvStartTime.setText(stop.getArrivalTime() + " - " + stop.getDepartureTime());
        detail.tvDuration.setText(stop.getDuration());
    }

    /** A plain round marker in the stoppage colour. */
    private Bitmap markerBitmap() {
        // The bitmap is 24 by 24 with a circle of radius 11 at (12, 12), so the circle spans
        // pixels 1 to 23 and leaves a one-pixel margin that keeps the anti-aliased edge from being
        // cut off; a new bitmap is made on every call.
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawCircle(12, 12, 11, paint);
        return bitmap;
    }
}
