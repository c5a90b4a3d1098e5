package welratec.trakzee.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.Date;

/**
 * Playback of a vehicle's track over a time range: the vehicle and the range it is handed (extras
 * vehicleId, from and to in epoch milliseconds). The map and the track itself come with the map
 * screens.
 */
public final class PlaybackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("vehicleId")));
        DateFormat format = DateFormat.getDateTimeInstance();
        TextView text = new TextView(this);
        text.setText(format.format(new Date(getIntent().getLongExtra("from", 0L))) + " - "
                + format.format(new Date(getIntent().getLongExtra("to", 0L))));
        setContentView(text);
    }
}
