/*
 * Robolectric tests of the geofence list screen against a stubbed fleet server. The tests check
 * that the list loads and shows its fences, and that a row opens the edit form. Saving that form
 * sends the fence to the server, keeps it in the local Room database and makes the list reload.
 * They also check that another report's fence filter offers the loaded fence, and that a blank
 * name or a missing screen right is refused. Each test gets a fresh server and routes Rx io work
 * onto one executor. Teardown drains that executor before it shuts the server and closes the
 * database.
 */
package app.report.geofence;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.filter.FilterDialog2;
import app.report.ReportTests;
import app.summary.geofence.GeofenceSummaryFragment;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity;
import welratec.trakzee.roomdatabase.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class GeofenceListTest {
    /**
     * Paths the stub answers; lastRequest finds the recorded requests by these same strings.
     */
    private static final String LIST = "/geofence/summary";
    private static final String SAVE = "/geofence/save";
    private FleetServer server;
    /** The Rx worker on which the list keeps what it loads: drained before the next test's database opens. */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void startServer() throws Exception {
        // Every Rx io scheduler now runs on the single io executor, so stop() can wait for all
        // background work by awaiting that one executor.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        server = DialogTests.server();
        // A single fence with id 3. The list row, the edit form and the fence filter all show this
        // record, which is why id 3 returns in the save and filter assertions.
        server.answer(LIST, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"geofence_id\":3,\"geofence_name\":\"Depot\","
                + "\"geofence_type\":\"Circle\",\"company_name\":\"Acme\",\"branch_name\":\"North\"}]}");
        server.answer(SAVE, "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
    }

    @After
    public void stop() throws Exception {
        // The handler is reset before the executor shuts down, so nothing scheduled afterwards
        // lands on a terminated executor.
        RxJavaPlugins.setIoSchedulerHandler(null);
        io.shutdown();
        // This fails the test if the queued work takes longer than a minute to finish.
        assertTrue(io.awaitTermination(1, TimeUnit.MINUTES));
        server.shutdown();
        // The database closes only after the io worker has drained, so no pending write reaches a
        // closed or reopened database.
        DialogTests.closeDatabase();
    }

    @Test
    public void theGeofencesShowAndAnEditedOneIsKeptOnTheDeviceAndTheListReloads() throws Exception {
        GeofenceSummaryFragment list = ReportTests.openSummary(GeofenceSummaryFragment.class);
        LinearLayout rows = list.getBinding().layTable.fixTableLayout.getRows();
        // Two rows for one fence: the fence itself sits at index 1, after the row at index 0.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // Columns 0, 1 and 3 hold the name, type and branch; column 2 is not checked.
        assertEquals("Depot Circle North", text(rows.getChildAt(1), 0) + " " + text(rows.getChildAt(1), 1) + " "
                + text(rows.getChildAt(1), 3));
        HttpUrl sent = lastRequest(server, LIST);
        // This is the list's default request: company and branch ids 0, status Open, report id
        // 3194, screen Overview and option 0.
        assertEquals("0|0|Open|3194|Overview|0", sent.queryParameter("company_ids") + "|" + sent.queryParameter("branch_ids")
                + "|" + sent.queryParameter("status") + "|" + sent.queryParameter("report_id") + "|"
                + sent.queryParameter("screen") + "|" + sent.queryParameter("option"));

        rows.getChildAt(1).performClick();
        // The form is built from the very intent that the row click started, so the fence's data
        // must travel in that intent for the name to be prefilled.
        Intent opened = shadowOf(list.requireActivity()).getNextStartedActivity();
        AddGeofenceActivity form = Robolectric.buildActivity(AddGeofenceActivity.class, opened).setup().get();
        assertEquals("Depot", form.getBinding().etGeofenceName.getText().toString());
        form.getBinding().etGeofenceName.setText("Depot north");
        form.getBinding().btnSave.performClick();
        // Saving is asynchronous; the form finishes only after the server has answered.
        DialogTests.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        HttpUrl saved = lastRequest(server, SAVE);
        // The save carries the list row's id 3 with the edited name, so it updates fence 3 rather
        // than adding a new one.
        assertEquals("3|Depot north", saved.queryParameter("geofence_id") + "|" + saved.queryParameter("geofence_name"));
        // The Room table is read directly. The row shows the fence is kept under the server's id 3
        // with its new name.
        try (Cursor kept = AppDatabase.Companion.getInstance(VTSApplication.Companion.getInstance()).getOpenHelper()
                .getReadableDatabase().query("SELECT id, name FROM geofence")) {
            assertTrue(kept.moveToFirst());
            assertEquals("3 Depot north", kept.getInt(0) + " " + kept.getString(1));
        }

        // Counting requests first means that any later request can only come from the result
        // delivered next.
        int loads = server.requests().size();
        // RESULT_OK is handed back for the same intent the list started; the extra request that
        // follows shows a positive result makes the list reload.
        shadowOf(list.requireActivity()).receiveResult(opened, Activity.RESULT_OK, null);
        DialogTests.waitFor(() -> server.requests().size() > loads);
    }

    @Test
    public void theFenceFilterOffersTheGeofencesThatTheListLoaded() throws Exception {
        GeofenceSummaryFragment list = ReportTests.openSummary(GeofenceSummaryFragment.class);
        // Waiting for the list's fence row means the fence has been loaded before the other
        // report's filter is opened.
        DialogTests.waitFor(() -> list.getBinding().layTable.fixTableLayout.getRows().getChildCount() == 2);
        // A different report, the inside-travel one, whose filter dialog is a FilterDialog2.
        FilterDialog2 dialog = (FilterDialog2) ReportTests.openSummary(FenceInsideTravelFragment.class).getFilterDialog();
        RecyclerView shown = dialog.findViewById(R.id.rvSearchList);
        DialogTests.tab(dialog, R.id.rbVehicle);
        // Both the dialog's own adapter and the visible list must reach two vehicles before a tap
        // can hit a bound row.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2 && shown.getAdapter().getItemCount() == 2);
        DialogTests.tap(shown, "KA01");
        DialogTests.tab(dialog, R.id.rbGeoFence);
        // The fence tab shows exactly the one fence that the list loaded.
        DialogTests.waitFor(() -> shown.getAdapter().getItemCount() == 1);
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));
        DialogTests.waitFor(() -> lastRequest(server, "/report/geofence/travel/inside") != null);
        // Nothing was tapped in the fence tab, yet the applied filter still sends the single
        // fence's id 3.
        assertEquals("3", lastRequest(server, "/report/geofence/travel/inside").queryParameter("geofence_ids"));
    }

    @Test
    public void aBlankNameIsRefusedAndNothingIsSent() throws Exception {
        GeofenceSummaryFragment list = ReportTests.openSummary(GeofenceSummaryFragment.class);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        AddGeofenceActivity form = ReportTests.openNext(list.requireActivity(), AddGeofenceActivity.class);
        // Whitespace alone counts as a blank name.
        form.getBinding().etGeofenceName.setText("  ");
        form.getBinding().btnSave.performClick();
        // The refusal appears as an error on the field itself, the form stays open and no save
        // request reaches the server.
        assertEquals(form.getString(R.string.please_enter_geofence_name), form.getBinding().etGeofenceName.getError().toString());
        assertFalse(form.isFinishing());
        assertNull(lastRequest(server, SAVE));
    }

    @Test
    public void addWithoutTheFormsRightShowsTheMessageAndOpensNothing() throws Exception {
        // The restricted right is 3194, the same report id that the list sends. With that right
        // restricted, the add item shows no_permission and starts no activity.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setRestrictScreenRights("3194");
        GeofenceSummaryFragment list = ReportTests.openSummary(GeofenceSummaryFragment.class);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        assertNull(shadowOf(list.requireActivity()).getNextStartedActivity());
        assertEquals(list.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
    }
}
