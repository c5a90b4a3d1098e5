package welratec.trakzee.reports.stoppage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import welratec.trakzee.models.StoppageDetailItem;

/**
 * Where a stop was: the vehicle, the stop's place and coordinates, and its arrival and departure.
 * The map itself comes with the map screens.
 */
public final class StoppageMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("vehicleNo"));
        StoppageDetailItem stop = (StoppageDetailItem) getIntent().getSerializableExtra("stoppageDetailData");
        TextView text = new TextView(this);
        if (stop != null) {
            text.setText(stop.getLocation() + "\n" + stop.getLat() + ", " + stop.getLon() + "\n"
                    + stop.getArrivalTime() + " - " + stop.getDepartureTime());
        }
        setContentView(text);
    }
}
