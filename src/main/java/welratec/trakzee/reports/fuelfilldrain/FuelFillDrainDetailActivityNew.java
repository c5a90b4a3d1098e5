/*
 * Builds a single TextView from the vehicle number and a date range formatted from the from and to
 * extras.
 */
package welratec.trakzee.reports.fuelfilldrain;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bpntrack.bpntrackv2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import welratec.trakzee.models.FuelFillDrainSummaryItem;

/**
 * A vehicle's fuel fill/drain detail, in its plainest form: it shows the vehicle row and the range
 * that the summary hands it (FuelFillDrainSummaryData, from and to in epoch millis).
 */
public class FuelFillDrainDetailActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.fill_drain_detail);
        FuelFillDrainSummaryItem item = (FuelFillDrainSummaryItem) getIntent().getSerializableExtra("FuelFillDrainSummaryData");
        // Uses fixed English month names, so the format does not follow the device language.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
        TextView text = new TextView(this);
        // A missing item gives an empty first line; the range line is still shown.
        text.setText((item == null ? "" : item.getVehicleNo()) + "\n"
                + getString(R.string.date_range, format.format(new Date(getIntent().getLongExtra("from", 0))),
                format.format(new Date(getIntent().getLongExtra("to", 0)))));
        setContentView(text);
    }
}
