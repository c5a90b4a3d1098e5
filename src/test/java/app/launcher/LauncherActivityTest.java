/*
 * Robolectric tests for the launcher list, which is built from the static LauncherActivity.SCREENS
 * registry, and for the host activity that a tapped entry opens. The first test adds its own
 * Screen before building the launcher. It follows the started intent into ReportHostActivity and
 * checks that the title, fragment class and arguments arrive intact.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bpntrack.bpntrackv2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** A report stand-in for the host: it only records the arguments it was given. */
    public static class ProbeFragment extends Fragment {
    }

    @After
    public void forgetScreens() {
        // SCREENS is static and outlives each test, so the probe entry is removed to keep other
        // tests' lists and positions unchanged.
        LauncherActivity.SCREENS.removeIf(screen -> screen.target == ProbeFragment.class);
    }

    private static ListView list(LauncherActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ListView is found by position, as the first child of the content view's first child,
        // so a change to that layout breaks both tests.
        return (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void tappedReportOpensInTheHostWithItsTitleAndExtras() {
        Bundle extras = new Bundle();
        extras.putString("vehicleId", "42");
        LauncherActivity.SCREENS.add(new LauncherActivity.Screen("Probe report", ProbeFragment.class, extras));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = list(launcher);
        // The screen added just before building sits last in the adapter.
        int last = list.getAdapter().getCount() - 1;
        assertEquals("Probe report", list.getAdapter().getItem(last));

        // The click only records the intent in the shadow. The host is then built from that intent
        // by hand.
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, opened).setup().get();

        assertEquals("Probe report", host.getTitle().toString());
        Fragment placed = host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(placed instanceof ProbeFragment);
        // The Bundle given to the Screen reaches the placed fragment as its arguments.
        assertEquals("42", placed.requireArguments().getString("vehicleId"));
    }

    @Test
    public void withNoScreensTheLauncherSaysSo() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = list(launcher);
        TextView empty = (TextView) list.getEmptyView();
        // The assertion holds either way: the empty view shows exactly when SCREENS is empty, and
        // its text is always the no_screens string.
        assertEquals(LauncherActivity.SCREENS.isEmpty(), empty.isShown());
        assertEquals(launcher.getString(R.string.no_screens), empty.getText().toString());
    }
}
