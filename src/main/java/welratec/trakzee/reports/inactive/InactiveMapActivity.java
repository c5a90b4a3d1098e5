/*
 * Shows one inactive period as plain text (location, latitude and longitude, then start and end)
 * under the vehicle number.
 */
package welratec.trakzee.reports.inactive;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import welratec.trakzee.models.InactiveDetailItem;

/**
 * Where a vehicle stood inactive: the vehicle, the place and coordinates, and the period. The map
 * itself comes with the map screens.
 */
public final class InactiveMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("vehicleNo"));
        // Read under inactiveDetailItem; a missing extra leaves the view empty.
        InactiveDetailItem item = (InactiveDetailItem) getIntent().getSerializableExtra("inactiveDetailItem");
        TextView text = new TextView(this);
        if (item != null) {
            // Coordinates are joined as "lat, lon" in their default string form.
            text.setText(item.getLocation() + "\n" + item.getLat() + ", " + item.getLon() + "\n"
                    + item.getStartTime() + " - " + item.getEndTime());
        }
        setContentView(text);
    }
}
