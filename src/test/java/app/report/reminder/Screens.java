package app.report.reminder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.launcher.LauncherActivity;
import app.launcher.ReportHostActivity;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;

/** Opens the reminder, acknowledgement, schedule and command screens as the launcher does, and reads tables. */
public final class Screens {
    private Screens() {
    }

    /** Taps the launcher's row of this screen and returns the intent that the tap starts. */
    public static Intent tap(Class<?> target) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup content = launcher.findViewById(android.R.id.content);
        ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        int position = -1;
        for (int i = 0; i < LauncherActivity.SCREENS.size(); i++) {
            if (LauncherActivity.SCREENS.get(i).target == target) {
                position = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Opens a report fragment from the launcher in its host activity. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(Class<F> target) {
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, tap(target)).setup().get();
        return (F) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens an activity from the launcher with the extras the launcher gives it. */
    public static <A extends Activity> A activity(Class<A> target) {
        return Robolectric.buildActivity(target, tap(target)).setup().get();
    }

    public static String text(View row, int cell) {
        return ((TextView) ((LinearLayout) ((LinearLayout) row).getChildAt(cell)).getChildAt(1)).getText().toString();
    }

    /** The last request the server got for this path. */
    public static RecordedRequest last(FleetServer server, String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().equals(path) || request.getPath().startsWith(path + "?")) {
                found = request;
            }
        }
        return found;
    }
}
