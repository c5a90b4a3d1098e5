/*
 * Runs the POI report from summary to detail against a stub that answers both. The filter
 * selection feeds the summary request. A summary row opens that vehicle's visits to that POI,
 * carrying the vehicle, POI and date range into the detail request. The saved-filter flag is
 * cleared before and after the test because AppConfig.Config is global.
 */
package app.report.poi;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;
import app.viewbinding.ReportPanelsBinding;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.poisummary.PoiDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class PoiReportTest {
    private static final String SUMMARY = "/report/poi/summary";
    private static final String DETAIL = "/report/poi/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two summary rows. KA02's row has poi 6, Depot, of type Yard; these values are checked
        // again in the detail.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"poi_id\":5,\"poi_name\":\"Market\",\"poi_type\":\"Shop\",\"visited\":\"3\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"poi_id\":6,\"poi_name\":\"Depot\",\"poi_type\":\"Yard\",\"visited\":\"1\"}]}");
        // Two visits; the detail assertions follow the second one, at 14:05.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"arrival_time\":\"08:10\",\"departure_time\":\"08:40\",\"duration\":\"00:30\"},"
                + "{\"arrival_time\":\"14:05\",\"departure_time\":\"14:20\",\"duration\":\"00:15\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredSummaryOpensAVehiclesVisitsToThePoi() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        PoiSummaryFragment summary = ReportTests.openSummary(PoiSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        // Only KA02, id 12, is sent, though the stub still answers with both rows.
        assertEquals("12", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        // Column 1 holds the POI name.
        assertEquals("Depot", text(rows.getChildAt(2), 1));

        rows.getChildAt(2).performClick();
        PoiDetailActivity detail = ReportTests.openNext(summary.requireActivity(), PoiDetailActivity.class);
        LinearLayout visits = detail.getBinding().content.layTable.fixTableLayout.getRows();
        // Three rows: the two visits sit at indexes 1 and 2.
        DialogTests.waitFor(() -> visits.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        assertEquals("6", sent.queryParameter("poi_id"));
        // The detail request reuses the summary's to value, so the date range carries over.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("to"), sent.queryParameter("to"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        // The server sends no ordinal, so the 2 in column 0 is the screen's own count for the
        // second visit.
        assertEquals("2", text(visits.getChildAt(2), 0));
        assertEquals("14:05", text(visits.getChildAt(2), 1));
        // The POI type Yard comes from the clicked summary row, since the detail response has no
        // type. It is shown in the address panel reached through ReportPanelsBinding.
        assertEquals("Yard", ((ReportPanelsBinding) detail.getBinding()).address.tvPoiType.getText().toString());
    }
}
