/*
 * Robolectric test of the ignition report flow against a stubbed server. The vehicle filter
 * narrows the summary request, a summary row opens that vehicle's ignition states, and a state row
 * opens the map for that interval. The saved-filter flag is cleared before and after the test, so
 * the filter dialog's state does not leak between tests.
 */
package app.report.ignition;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import welratec.trakzee.reports.ignition.IgnitionDetailActivity;
import welratec.trakzee.reports.ignition.IgnitionDetailMapActivity;

@RunWith(RobolectricTestRunner.class)
public class IgnitionReportTest {
    private static final String SUMMARY = "/report/ignition/summary";
    private static final String DETAIL = "/report/ignition/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles; the assertions follow the second one, KA02 with id 12.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_no\":\"KA01\",\"ignition_on\":4,\"on_duration\":\"06:10\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_no\":\"KA02\",\"ignition_on\":2,\"on_duration\":\"03:25\"}]}");
        // For the Off row, start_millis 3000 and reach_millis 4000 reappear later as the map
        // intent's from and to.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"status\":\"On\",\"start_time\":\"08:00\",\"start_millis\":1000,\"reach_millis\":2000},"
                + "{\"status\":\"Off\",\"start_time\":\"10:15\",\"start_millis\":3000,\"reach_millis\":4000}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // AppConfig.Config is global, so the flag is reset here to keep it from reaching later
        // tests.
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredSummaryOpensAVehiclesIgnitionStatesAndTheirMap() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        IgnitionOverviewFragment summary = ReportTests.openSummary(IgnitionOverviewFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        // Waits for the two vehicles offered to the dialog before tapping one.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        // Only KA01 is sent (vehicle_ids 11). The stub ignores parameters, so both summary rows
        // still appear.
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // Three rows: the two vehicles sit at indexes 1 and 2.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("11", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        assertEquals("KA02", text(rows.getChildAt(2), 0));
        // Column 2 shows on_duration: 03:25 for KA02.
        assertEquals("03:25", text(rows.getChildAt(2), 2));
        assertEquals(summary.getString(R.string.IGNITION_SUMMARY), summary.requireActivity().getTitle().toString());

        rows.getChildAt(2).performClick();
        IgnitionDetailActivity detail = ReportTests.openNext(summary.requireActivity(), IgnitionDetailActivity.class);
        LinearLayout states = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> states.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        // The detail request reuses the summary's from value, so the date range carries over from
        // the summary to the detail.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("from"), sent.queryParameter("from"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        // Row 2 is the second state, Off, which is where the map's 3000 and 4000 come from.
        assertEquals("Off", text(states.getChildAt(2), 0));

        ((LinearLayout) ((LinearLayout) states.getChildAt(2)).getChildAt(0)).getChildAt(0).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(IgnitionDetailMapActivity.class.getName(), map.getComponent().getClassName());
        // from and to come from the clicked state's start_millis and reach_millis, not from the
        // report's date range.
        assertEquals(3000, map.getLongExtra("from", 0));
        assertEquals(4000, map.getLongExtra("to", 0));
        assertEquals("KA02", map.getStringExtra("vehicleNo"));
    }
}
