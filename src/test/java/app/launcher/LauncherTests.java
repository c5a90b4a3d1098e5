package app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;

/** What the report tests share: a screen opened from the launcher, and the table's rows and cells. */
public final class LauncherTests {
    private LauncherTests() {
    }

    /** Taps the launcher's row of the screen with this class and gives the intent that it starts. */
    public static Intent tap(Class<?> target) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup content = launcher.findViewById(android.R.id.content);
        ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        int position = LauncherActivity.SCREENS.indexOf(LauncherActivity.SCREENS.stream()
                .filter(screen -> screen.target == target).findFirst().get());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Opens a report fragment from the launcher, in its host. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(Class<F> fragment) {
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, tap(fragment)).setup().get();
        return (F) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static String text(View row, int cell) {
        return ((TextView) ((LinearLayout) ((LinearLayout) row).getChildAt(cell)).getChildAt(1)).getText().toString();
    }

    /** The last request the server had on this path, or null. */
    public static RecordedRequest lastRequest(FleetServer server, String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith(path + "?")) {
                found = request;
            }
        }
        return found;
    }
}
