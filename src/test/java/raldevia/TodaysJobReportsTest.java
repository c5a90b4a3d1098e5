/*
 * Opens the today's job status report, which loads its rows without a filter step. From there it
 * follows the job to its checkpoint detail and a checkpoint map, through closing the job on the
 * server, and into its playback. Row icons are reached by position: the second view of the sixth
 * cell asks to close the job, and the second view of the seventh cell starts playback. The close
 * is checked twice: once confirmed and accepted with a single reload, and once refused with a
 * toast and the rows left as they were.
 */
package raldevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.filter.DialogTests;
import app.report.MapProvider;
import app.report.ReportTests;

import fleetserver.FleetServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity;
import welratec.trakzee.reports.todaysjobstatus.TodayStatusMapActivity;

/**
 * Today's job status, its checkpoint detail and a checkpoint's map, opened as the
 * app opens them, on the stand-in server's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TodaysJobReportsTest {
    /**
     * One job: its pid 501_1 goes out whole as the detail's job_id, while the close request sends
     * 501, the part before the underscore; start_millis is where its playback must begin.
     */
    private static final String JOB = "{\"pid\":\"501_1\",\"job_name\":\"Morning route\",\"vehicle\":\"KA01\","
            + "\"status\":\"Running\",\"job_close_status\":\"open~~~Morning route\",\"start_millis\":1765000000000}";

    /**
     * Created before each test and shut down after it.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Only the status path is answered here; each test adds the detail or close answer it
        // needs before opening the report.
        server.answer("/report/todays_job/status", "{\"RESULT\":\"SUCCESS\",\"DATA\":[" + JOB + "]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The rows of the status table; child 0 is the header.
     */
    private static LinearLayout rows(RaldeViaStatusFragment summary) {
        return summary.getBinding().layTable.fixTableLayout.getRows();
    }

    /**
     * No filter dialog is applied, so waiting for two children, the header and the job, is enough.
     */
    private RaldeViaStatusFragment openStatus() throws Exception {
        RaldeViaStatusFragment summary = ReportTests.openSummary(RaldeViaStatusFragment.class);
        DialogTests.waitFor(() -> rows(summary).getChildCount() == 2);
        return summary;
    }

    @Test
    public void statusLoadsAtOnceAndAJobOpensItsCheckpointsAndACheckpointItsMap() throws Exception {
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // One checkpoint with a position, so the detail table holds the header and one row.
        server.answer("/report/todays_job/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"checkpoint\":\"Depot\","
                + "\"location\":\"Depot gate\",\"status\":\"Reached\",\"reached_time\":\"08:05\",\"lat\":12.97,\"lon\":77.59}]}");
        RaldeViaStatusFragment summary = openStatus();
        // The status request carries a from even though no filter was applied.
        assertTrue(ReportTests.lastRequest(server, "/report/todays_job/status").queryParameter("from") != null);
        // Column 0 holds the job name and column 1 the vehicle.
        assertEquals("Morning route", ReportTests.text(rows(summary).getChildAt(1), 0));
        assertEquals("KA01", ReportTests.text(rows(summary).getChildAt(1), 1));

        rows(summary).getChildAt(1).performClick();
        TodayJobStatusDetailActivity detail = ReportTests.openNext(summary.requireActivity(), TodayJobStatusDetailActivity.class);
        LinearLayout checkpoints = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> checkpoints.getChildCount() == 2);
        // The detail asks for the full pid.
        assertEquals("501_1", ReportTests.lastRequest(server, "/report/todays_job/detail").queryParameter("job_id"));
        assertEquals("KA01", detail.getSupportActionBar().getSubtitle());
        // In this detail the location is in column 1.
        assertEquals("Depot gate", ReportTests.text(checkpoints.getChildAt(1), 1));

        checkpoints.getChildAt(1).performClick();
        // A click on the checkpoint row itself opens its map.
        TodayStatusMapActivity map = ReportTests.openNext(detail, TodayStatusMapActivity.class);
        MapView osm = map.getOsmMap();
        List<Marker> markers = ReportTests.markers(osm);
        assertEquals(1, markers.size());
        assertEquals(12.97, markers.get(0).getPosition().getLatitude(), 1e-9);
        // The single marker sits exactly at the checkpoint's lat and lon.
        assertEquals(77.59, markers.get(0).getPosition().getLongitude(), 1e-9);
        assertEquals("Depot gate", map.getBinding().infoLayout.locationText.getText().toString());
        assertEquals("KA01", map.getSupportActionBar().getSubtitle());
    }

    @Test
    public void closingAJobAsksFirstThenClosesItOnTheServerAndReloads() throws Exception {
        server.answer("/job/close", "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
        RaldeViaStatusFragment summary = openStatus();
        // Counts the requests seen before the close, so the reload check below looks only at later
        // ones.
        int loads = server.requests().size();

        ((LinearLayout) ((LinearLayout) rows(summary).getChildAt(1)).getChildAt(5)).getChildAt(1).performClick();
        // Clicking the second view of the job row's sixth cell shows an AlertDialog, and nothing
        // reaches /job/close before it is answered.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(null, ReportTests.lastRequest(server, "/job/close"));
        // In this dialog the negative button is the one that goes ahead with the close.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        DialogTests.waitFor(() -> ReportTests.lastRequest(server, "/job/close") != null);
        // job_id 501 is the part of the pid before the underscore.
        assertEquals("501", ReportTests.lastRequest(server, "/job/close").queryParameter("job_id"));
        // Exactly one status request after the close means the report reloaded once; matching the
        // path together with its question mark counts only status requests that carry a query.
        DialogTests.waitFor(() -> server.requests().stream().skip(loads)
                .filter(r -> r.getPath().startsWith("/report/todays_job/status?")).count() == 1);
    }

    @Test
    public void aJobsPlaybackCoversItsOwnSpanAndTheReportKeepsItsWindow() throws Exception {
        RaldeViaStatusFragment summary = openStatus();
        // The report's from is taken before playback starts, so it can be compared afterwards.
        long from = summary.getFromCalendar().getTimeInMillis();
        ((LinearLayout) ((LinearLayout) rows(summary).getChildAt(1)).getChildAt(6)).getChildAt(1).performClick();
        // Clicking the second view of the seventh cell starts playback at the job's start_millis
        // rather than at the report window.
        Intent playback = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(1765000000000L, playback.getLongExtra("from", 0));
        // Starting playback leaves the report's from calendar unchanged.
        assertEquals(from, summary.getFromCalendar().getTimeInMillis());
    }

    @Test
    public void aRefusedCloseSaysTryAgain() throws Exception {
        // A refusing answer that carries its own message.
        server.answer("/job/close", "{\"RESULT\":\"FAIL\",\"MESSAGE\":\"closed already\"}");
        RaldeViaStatusFragment summary = openStatus();
        ((LinearLayout) ((LinearLayout) rows(summary).getChildAt(1)).getChildAt(5)).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The close answer arrives later, so the test waits for a toast to appear.
        DialogTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the app's try_again text, not the server's message.
        assertEquals(summary.getString(com.bpntrack.bpntrackv2.R.string.try_again), ShadowToast.getTextOfLatestToast());
        // After the refusal, the table still holds only the header and the one job.
        assertEquals(2, rows(summary).getChildCount());
    }
}
