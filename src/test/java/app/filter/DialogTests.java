/*
 * Shared helpers for the dialog and report tests. server() starts a FleetServer in a temp
 * directory, points the app's preferences at it, resets the HTTP client and answers the common
 * filter lists. host() gives a launched activity for a dialog to attach to. tab, tap and apply
 * drive the UI and then idle the main looper, so posted work has run before the caller checks
 * state. waitFor also covers work finishing on other threads. closeDatabase is for tests that
 * wrote to the app database, as FilterDialog2Test does in its @After.
 */
package app.filter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ClientProvider;
import app.launcher.LauncherActivity;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.roomdatabase.AppDatabase;

/** What the dialog tests share: a host activity, the stand-in server, and taps on lists and menus. */
public final class DialogTests {
    /**
     * Only static helpers; no instances.
     */
    private DialogTests() {
    }

    public static FragmentActivity host() {
        // setup() takes the activity through create, start and resume, so a dialog shown on it has
        // a live window.
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** Starts the server with the common filter lists: company 1, branches 5 and 6, vehicles 11 and 12. */
    public static FleetServer server() throws Exception {
        FleetServer server = new FleetServer();
        // Each server gets its own temp directory, so runs do not share files.
        server.start(Files.createTempDirectory("fleet").toFile());
        AppPreferences.setInstance(null);
        // The base URL is set before ClientProvider is reset, so clients built after the reset are
        // built with this server's URL.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setBaseUrl(server.url());
        ClientProvider.Companion.reset();
        // Cleared so a filter saved by an earlier test cannot preselect choices.
        AppConfig.Config.setFilterSaved(false);
        server.answer("/filter/company", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":1,\"name\":\"Acme\"}]}");
        server.answer("/filter/branch", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":5,\"name\":\"North\"},{\"id\":6,\"name\":\"South\"}]}");
        // Vehicle ids are answered as strings, unlike the numeric company and branch ids.
        server.answer("/filter/vehicle", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":\"11\",\"name\":\"KA01\"},{\"id\":\"12\",\"name\":\"KA02\"}]}");
        return server;
    }

    /** Runs the main looper until done holds, failing after a minute. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is one minute from the call; the looper is idled once before the first
        // check, so work already posted counts.
        long until = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            // Checked only while done is false, so a condition met in time never fails, and a late
            // one fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < until);
            // Sleeping lets background threads, such as network calls, finish before the next idle
            // delivers their results.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void offline(Context context) {
        // With no active network info, the app sees no connection; ObjectFilterDialogTest relies
        // on this just before apply.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Shows a tab's list: checks the tab's button. */
    public static void tab(Dialog dialog, int button) {
        // Checking the button fires its listener; idling then runs the list swap that the listener
        // posts.
        dialog.<CompoundButton>findViewById(button).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of this text in the list the dialog shows. */
    public static void tap(RecyclerView list, String text) {
        // A RecyclerView has no child views until it is laid out. A fixed 480 by 4000 pixel layout
        // binds every row that fits in that height, and rows below it cannot be found.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must be a CompoundButton; any other view type throws ClassCastException
            // here.
            CompoundButton row = (CompoundButton) list.getChildAt(i);
            // contentEquals compares against any CharSequence, so styled row text still matches.
            if (text.contentEquals(row.getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails when no bound row has exactly this text, for example before the list has loaded.
        throw new AssertionError("no row " + text);
    }

    /** Closes the app's database, one per process, so that the next test's application opens its own. */
    public static void closeDatabase() throws Exception {
        AppDatabase.Companion.getInstance(VTSApplication.Companion.getInstance()).close();
        // After closing, the static field is nulled by reflection so the next getInstance opens a
        // new database instead of returning the closed one.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Taps the toolbar's apply item. */
    public static void apply(Toolbar toolbar) {
        // performIdentifierAction runs the apply item's handler as a menu tap would; 0 passes no
        // flags.
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
