/*
 * Tests the fuel trip cost report that DrareRioSummaryReport shows from
 * /report/fuel-trip-cost/summary. The one-record answer is registered in startServer, so both
 * tests share it. With both subscription flags set, the summary loads at once, and a row leads to
 * playback or to a detail screen. Without a subscription, the DrareRioPresenter filter opens first
 * and nothing is requested until a vehicle and a typed distance are applied. stopServer resets the
 * static SubscriptionState, so one test's subscription never reaches another test.
 */
package app.report.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.filter.DialogTests;
import app.filter.DrareRioPresenter;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import drarerio.DrareRioSummaryReport;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.reports.fueltripcostsummary.FuelTripDetailActivity;

/** The fuel trip cost report: behind the subscription, filtered by vehicles and a distance. */
@RunWith(RobolectricTestRunner.class)
public class FuelTripCostReportTest {
    /**
     * The only endpoint this report calls in these tests. Both the canned answer and every request
     * lookup use this path.
     */
    private static final String PATH = "/report/fuel-trip-cost/summary";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Registered before any screen opens, so whichever test opens the summary finds its answer
        // ready.
        server.answer(PATH, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\","
                + "\"speed_unit\":\"km/h\",\"trips\":\"4\",\"distance\":\"188.0 km\",\"cost\":\"1,790.00\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Put back to no subscription after every test, because the second test depends on the
        // filter showing first.
        AppConfig.SubscriptionState.set(false, false);
    }

    @Test
    public void aSubscribersRowOpensItsDetailAndItsPlaybackCellThePlaybackOfTheRange() throws Exception {
        // With both flags true the summary loads immediately instead of opening its filter.
        AppConfig.SubscriptionState.set(true, true);
        DrareRioSummaryReport summary = ReportTests.openSummary(DrareRioSummaryReport.class);
        LinearLayout rows = FuelReportsTest.rows(summary);
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // report_id is checked exactly as the screen sends it. The "1,790.00" cost then shows in
        // column 4.
        assertEquals("3287", ReportTests.lastRequest(server, PATH).queryParameter("report_id"));
        assertEquals("1,790.00", ReportTests.text(rows.getChildAt(1), 4));

        ((LinearLayout) ((LinearLayout) rows.getChildAt(1)).getChildAt(5)).getChildAt(1).performClick();
        // The nested click above hits the second child of cell 5 of the data row. It starts
        // playback for vehicle 12 from the summary's from calendar, not from any time in the
        // record.
        Intent playback = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("12", playback.getStringExtra("vehicleId"));
        assertEquals(summary.getFromCalendar().getTimeInMillis(), playback.getLongExtra("from", 0));

        // Clicking the row itself, rather than the playback cell, opens the detail screen.
        // openNext builds that activity from the next started intent.
        rows.getChildAt(1).performClick();
        FuelTripDetailActivity detail = ReportTests.openNext(summary.requireActivity(), FuelTripDetailActivity.class);
        assertEquals("KA02", detail.getTitle().toString());
        // The first child under the content root's first view is a TextView, and it must include
        // the record's distance.
        View content = ((ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(((TextView) content).getText().toString().contains("188.0 km"));
    }

    @Test
    public void withoutASubscriptionTheFilterAsksAndSendsTheDistanceTyped() throws Exception {
        // No subscription is set here, because stopServer reset it, so the filter is showing and
        // no request has been made yet.
        DrareRioSummaryReport summary = ReportTests.openSummary(DrareRioSummaryReport.class);
        DrareRioPresenter dialog = (DrareRioPresenter) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        assertNull(ReportTests.lastRequest(server, PATH));

        // Waits for the vehicle list to load before tapping KA02.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        Button apply = dialog.findViewById(R.id.btnApply);
        // The distance field is the sibling placed just before the apply button in the same
        // parent, so it is found by index rather than by id.
        ViewGroup panel = (ViewGroup) apply.getParent();
        ((EditText) panel.getChildAt(panel.indexOfChild(apply) - 1)).setText("25");
        apply.performClick();
        // Applying sends the request asynchronously, so the test waits for it to reach the server
        // before reading its parameters.
        DialogTests.waitFor(() -> ReportTests.lastRequest(server, PATH) != null);
        // The typed "25" goes out unchanged as distance, next to the chosen vehicle's id 12.
        assertEquals("25", ReportTests.lastRequest(server, PATH).queryParameter("distance"));
        assertEquals("12", ReportTests.lastRequest(server, PATH).queryParameter("vehicle_ids"));
    }
}
