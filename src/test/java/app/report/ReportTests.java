/*
 * Test helpers that drive the app the way a user would. tapLauncher builds the launcher, clicks
 * the list entry whose target is the given class and captures the intent that click starts.
 * openSummary and openScreen build the report host or the target activity from that intent, so the
 * screen under test receives the extras the launcher put on it. openNext does the same for a later
 * click, and text, lastRequest and markers read back table cells, server requests and map markers.
 */
package app.report;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;

/** Helpers of the report tests: a screen opened from the launcher, table cells, requests sent. */
public final class ReportTests {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ReportTests() {
    }

    /** Taps the launcher's entry for target and returns the intent that the tap starts. */
    public static Intent tapLauncher(Class<?> target) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup content = launcher.findViewById(android.R.id.content);
        // Assumes the list is the first child of the first child of the content view; any change
        // to that nesting breaks every test that opens a screen.
        ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Finds the first entry whose target is the same Class object (compared with ==) and uses
        // its index in SCREENS as the list position. This relies on the adapter order matching
        // SCREENS, and get() throws NoSuchElementException when no entry opens target.
        int position = LauncherActivity.SCREENS.indexOf(LauncherActivity.SCREENS.stream()
                .filter(screen -> screen.target == target).findFirst().get());
        // getView builds a fresh row for the click; the position is passed as the item id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Consumes the next started intent, which is null if the click started nothing.
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** The summary fragment that the launcher's entry opens in the report host. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F openSummary(Class<F> target) {
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class, tapLauncher(target)).setup().get();
        // The cast is unchecked, so a different fragment in the container fails with
        // ClassCastException at the caller's assignment, not here.
        return (F) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The activity that the launcher's entry opens, with the extras that the launcher gives it. */
    public static <A extends Activity> A openScreen(Class<A> target) {
        return Robolectric.buildActivity(target, tapLauncher(target)).setup().get();
    }

    /** The activity that the given activity started last, set up. */
    public static <A extends Activity> A openNext(Activity from, Class<A> expected) {
        // Consumes the intent, so a second call for the same click gets the following intent or
        // null.
        Intent opened = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(expected, opened).setup().get();
    }

    /**
     * Reads a table cell: row must be a LinearLayout of cell LinearLayouts whose second child is
     * the TextView. Cells count from 0, so text(row, 2) reads the third column.
     */
    public static String text(View row, int cell) {
        return ((TextView) ((LinearLayout) ((LinearLayout) row).getChildAt(cell)).getChildAt(1)).getText().toString();
    }

    /** The query of the last request for path. */
    public static HttpUrl lastRequest(FleetServer server, String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests()) {
            // Requiring "?" after the path keeps a longer path that starts with the same text from
            // matching, and skips requests sent without a query. The loop keeps overwriting, so
            // the latest match wins, and null means nothing was sent, which the tests assert on.
            if (request.getPath().startsWith(path + "?")) {
                found = request;
            }
        }
        return found == null ? null : found.getRequestUrl();
    }

    /** The markers on an OSM map, in the order drawn. */
    public static java.util.List<org.osmdroid.views.overlay.Marker> markers(org.osmdroid.views.MapView map) {
        java.util.List<org.osmdroid.views.overlay.Marker> markers = new java.util.ArrayList<>();
        // Keeps the overlay order, so the first marker in the result is the first one added to the
        // map.
        for (org.osmdroid.views.overlay.Overlay overlay : map.getOverlays()) {
            if (overlay instanceof org.osmdroid.views.overlay.Marker) {
                markers.add((org.osmdroid.views.overlay.Marker) overlay);
            }
        }
        return markers;
    }
}
