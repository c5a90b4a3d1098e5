package welratec.trakzee.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bpntrack.bpntrackv2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Playback of a vehicle's track over a range, in its plainest form: it shows the vehicle and the
 * range that it is handed (extras vehicleId, from and to in epoch millis) and draws no track.
 */
public final class PlaybackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.playback);
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("vehicleId")) + "\n"
                + getString(R.string.date_range, format.format(new Date(getIntent().getLongExtra("from", 0))),
                format.format(new Date(getIntent().getLongExtra("to", 0)))));
        setContentView(text);
    }
}
