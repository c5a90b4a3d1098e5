/*
 * Opens the today's job summary report, applies its job filter once the branch list has a
 * selection, and checks the job row that comes back. A click on that row opens the job's
 * checkpoint detail. There, the map cell of a poi checkpoint opens a map with one marker, and the
 * row of a geofence checkpoint starts the geofence screen. A server with answers for the summary
 * and checkpoint paths is built before the test and shut down after it, and every request check
 * reads what that server last received on a path. The OSM map provider is chosen first so the
 * map's markers can be read from its osmdroid view.
 */
package jalsanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.jobfilter.JobFilterDialog;
import app.report.MapProvider;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.RaldeViaDetailItem;
import welratec.trakzee.reports.jobwaste.ShowGeofenceActivity;
import welratec.trakzee.reports.todaysjobsummary.RaldeViaDetailActivity;
import welratec.trakzee.reports.todaysjobsummary.RaldeViaDetailMapActivity;

/**
 * Today's job summary, after its job filter; a job's checkpoints, and a point of
 * interest's map or a geofence's screen, as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class TodaysJobSummaryReportTest {
    /**
     * Built fresh in startServer and shut down in stopServer, so the requests that lastRequest
     * sees come only from the current test.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One job whose entity_id 77 must reappear as the entity_id of the checkpoint request once
        // its row is clicked.
        server.answer("/report/todays_job/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"entity_id\":\"77\","
                + "\"job_name\":\"Ward 5 pickup\",\"vehicle\":\"KA01\",\"status\":\"Running\",\"check_points\":\"1/2\"}]}");
        // Two checkpoints that differ in point_type: the poi one, at lat 12.97, is the one whose
        // map is checked, and the geofence one is the one whose row starts the geofence screen.
        server.answer("/report/todays_job/checkpoints", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"status\":\"Reached\",\"checkpoint\":\"Depot\",\"location\":\"Depot gate\",\"reached_time\":\"08:05\","
                + "\"point_type\":\"poi\",\"lat\":12.97,\"lon\":77.59},"
                + "{\"status\":\"Pending\",\"checkpoint\":\"Ward 5\",\"location\":\"Ward 5 fence\",\"reached_time\":\"\","
                + "\"point_type\":\"geofence\",\"lat\":12.99,\"lon\":77.61}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void filterLoadsTheJobsAndACheckpointOpensItsMapOrItsGeofence() throws Exception {
        // Stored in the app's preferences before the summary opens, so the checkpoint map later
        // draws on the osmdroid view that getOsmMap returns.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        RaldeViaSummaryFragment summary = ReportTests.openSummary(RaldeViaSummaryFragment.class);
        // This report hides its date range line.
        assertEquals(View.GONE, summary.getBinding().tvDateRange.getVisibility());
        // The summary shows its filter before it loads any rows; the cast fails the test if it
        // shows any other dialog type.
        JobFilterDialog dialog = (JobFilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        // Apply only after a branch is selected, because the summary request is later required to
        // carry a non-empty town_ids.
        DialogTests.waitFor(() -> !dialog.getBranchAdapter().getSelectedIds().isEmpty());
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));
        // Child 0 of the table is the header, so one job gives two children and the job sits at
        // index 1.
        LinearLayout jobs = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> jobs.getChildCount() == 2);
        assertTrue(!ReportTests.lastRequest(server, "/report/todays_job/summary").queryParameter("town_ids").isEmpty());
        assertEquals("Ward 5 pickup", ReportTests.text(jobs.getChildAt(1), 0));

        jobs.getChildAt(1).performClick();
        RaldeViaDetailActivity detail = ReportTests.openNext(summary.requireActivity(), RaldeViaDetailActivity.class);
        LinearLayout checkpoints = detail.getBinding().content.layTable.fixTableLayout.getRows();
        // Three children are the header plus the two checkpoints: Depot at index 1 and Ward 5 at
        // index 2.
        DialogTests.waitFor(() -> checkpoints.getChildCount() == 3);
        assertEquals("77", ReportTests.lastRequest(server, "/report/todays_job/checkpoints").queryParameter("entity_id"));
        // Column 2 of a checkpoint row holds its location.
        assertEquals("Depot gate", ReportTests.text(checkpoints.getChildAt(1), 2));

        ((LinearLayout) ((LinearLayout) checkpoints.getChildAt(1)).getChildAt(4)).getChildAt(0).performClick();
        // The click just above, on the first view inside the fifth cell of the Depot row, starts
        // the map activity, which openNext returns from the detail activity.
        RaldeViaDetailMapActivity map = ReportTests.openNext(detail, RaldeViaDetailMapActivity.class);
        List<Marker> markers = ReportTests.markers(map.getOsmMap());
        // Only the clicked checkpoint is drawn, so there is exactly one marker, at Depot's
        // latitude of 12.97.
        assertEquals(1, markers.size());
        assertEquals(12.97, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals("Depot gate", map.getBinding().infoLayout.locationText.getText().toString());

        // A click on the whole Ward 5 row, a geofence checkpoint, only starts
        // ShowGeofenceActivity; the test reads that intent from the detail's shadow instead of
        // building the screen.
        checkpoints.getChildAt(2).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowGeofenceActivity.class.getName(), opened.getComponent().getClassName());
        // The whole checkpoint item travels as a Serializable extra under the key showGeofence.
        assertEquals("Ward 5", ((RaldeViaDetailItem) opened.getSerializableExtra("showGeofence")).getCheckpoint());
    }
}
