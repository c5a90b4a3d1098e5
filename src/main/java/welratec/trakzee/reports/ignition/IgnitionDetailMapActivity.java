/*
 * Shows one ignition period as plain text (status, start and end time, and location) with the
 * vehicle number as title.
 */
package welratec.trakzee.reports.ignition;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import welratec.trakzee.models.IgnitionDetailItem;

/**
 * Where an ignition state was: the vehicle, the state, its period and place. The map itself comes
 * with the map screens.
 */
public final class IgnitionDetailMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("vehicleNo"));
        IgnitionDetailItem item = (IgnitionDetailItem) getIntent().getSerializableExtra("ignitionDetailData");
        TextView text = new TextView(this);
        // Without the extra, the screen shows only the title over an empty view.
        if (item != null) {
            // Three lines: the status, then "start - end", then the location.
            text.setText(item.getStatus() + "\n" + item.getStartTime() + " - " + item.getEndTime() + "\n"
                    + item.getLocation());
        }
        setContentView(text);
    }
}
