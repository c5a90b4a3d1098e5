package welratec.trakzee.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.PlaybackSettingsDialog;

import com.bpntrack.bpntrackv2.R;

import java.text.DateFormat;
import java.util.Date;

import welratec.trakzee.viewmodel.PlaybackSettingsViewModel;

/**
 * Playback of a vehicle's track over a time range: the vehicle and the range it is handed (extras
 * vehicleId, from and to in epoch milliseconds). The map and the track itself come with the map
 * screens. Its menu opens the playback settings, which are stored for the next playback.
 */
public class PlaybackActivity extends AppCompatActivity {
    private PlaybackSettingsDialog settingsDialog;
    private boolean settingsOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("vehicleId")));
        DateFormat format = DateFormat.getDateTimeInstance();
        TextView text = new TextView(this);
        text.setText(format.format(new Date(getIntent().getLongExtra("from", 0L))) + " - "
                + format.format(new Date(getIntent().getLongExtra("to", 0L))));
        setContentView(text);
        settingsDialog = new PlaybackSettingsDialog(this, R.style.FullScreenDialogFilter,
                getString(R.string.playback_speed_unit), this instanceof PlaybackJobActivity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_playback_settings, Menu.NONE, R.string.SETTINGS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_playback_settings) {
            return super.onOptionsItemSelected(item);
        }
        settingsDialog.show();
        return true;
    }

    public void setSettingsOpen(boolean open) {
        settingsOpen = open;
    }

    /** The track is drawn with the map screens; here the settings saved are read by the next playback. */
    public void refreshAfterSettings() {
        settingsOpen = false;
    }

    /** The speed threshold that the speed switch starts from: the one last stored. */
    public int getSpeedLimit() {
        return new ViewModelProvider(this).get(PlaybackSettingsViewModel.class).getSettings().getValue().getSpeed();
    }
}
