/*
 * Checks the tyre pressure summary, its per-vehicle detail and the tyre event detail against
 * canned FleetServer answers. The summary test filters to one vehicle and opens that row's detail.
 * It then compares the detail's query with the summary's, so the date range must travel from the
 * summary to the detail along with the row. The event test opens its screen directly and reads the
 * table it fills.
 */
package tirepressure;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.tireevent.TireEventDetail;
import welratec.trakzee.reports.tirepressure.ObjectTirePressureDetail;

/** Tyre reports. */
@RunWith(RobolectricTestRunner.class)
public class TireReportsTest {
    private static final String SUMMARY = "/report/tirepressure/summary";
    private static final String DETAIL = "/report/tirepressure/detail";
    private static final String EVENTS = "/report/tireevent/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles: KA01 with 2 low and 0 high readings, KA02 with 0 low and 1 high; the
        // counts are strings, as the report sends them.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"low_pressure\":\"2\",\"high_pressure\":\"0\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"low_pressure\":\"0\",\"high_pressure\":\"1\"}]}");
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"axle\":\"Axle 1\",\"position\":\"Front left\",\"pressure\":\"31\",\"datetime\":\"08:10\"}]}");
        server.answer(EVENTS, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"event\":\"Low pressure\",\"datetime\":\"09:40\",\"pressure\":\"24\",\"location\":\"Highway\"},"
                + "{\"event\":\"Refilled\",\"datetime\":\"10:05\",\"pressure\":\"32\",\"location\":\"Market\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // The flag is held on AppConfig.Config rather than on the test instance, so it is reset
        // here to keep one test's state from reaching the next.
        AppConfig.Config.setFilterSaved(false);
    }

    /** The detail gets the summary's range with the row. */
    @Test
    public void theFilteredTyrePressureSummaryOpensAnObjectsReadingsOverItsRange() throws Exception {
        TirePressureSummaryFragment summary = ReportTests.openSummary(TirePressureSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        // Picks only KA02, so the request's vehicle_ids becomes its id, 12.
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // A header row plus one row per vehicle in the canned answer, which lists both vehicles: 1
        // + 2 = 3.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("12", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        assertEquals("KA02", text(rows.getChildAt(2), 0));
        // Row 2 is KA02; its column 2 shows the high pressure count, 1, while its low count is 0.
        assertEquals("1", text(rows.getChildAt(2), 2));

        rows.getChildAt(2).performClick();
        ObjectTirePressureDetail detail = ReportTests.openNext(summary.requireActivity(), ObjectTirePressureDetail.class);
        LinearLayout readings = detail.getBinding().content.layTable.fixTableLayout.getRows();
        // A header row plus the single reading in the detail answer gives 2 rows.
        DialogTests.waitFor(() -> readings.getChildCount() == 2);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        // The detail's from and to match the summary request's, so the range comes from the
        // summary rather than from a new default.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("from"), sent.queryParameter("from"));
        assertEquals(lastRequest(server, SUMMARY).queryParameter("to"), sent.queryParameter("to"));
        assertEquals("Front left", text(readings.getChildAt(1), 1));
    }

    @Test
    public void theTyreEventDetailShowsTheEventsOfTheTyreItIsGiven() throws Exception {
        // The test passes no tyre id itself, so the 31 checked below comes from how
        // ReportTests.openScreen starts this screen.
        TireEventDetail detail = ReportTests.openScreen(TireEventDetail.class);
        LinearLayout rows = detail.getBinding().content.layTable.fixTableLayout.getRows();
        // A header row plus two events gives 3 rows; row 2 is the later event, Refilled, and
        // column 3 holds its location.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("31", lastRequest(server, EVENTS).queryParameter("tire_id"));
        assertEquals("Refilled", text(rows.getChildAt(2), 0));
        assertEquals("Market", text(rows.getChildAt(2), 3));
    }
}
