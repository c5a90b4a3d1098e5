/*
 * Checks that the charging pattern summary shows its filter before loading and that the vehicle
 * chosen there is sent with the request. The test waits for the dialog's two vehicles, which the
 * server from DialogTests.server answers since only the summary path is set here. It then taps
 * KA01 and applies. The summary request must carry KA01's id and report id 3512, and the table
 * must show the stub row.
 */
package app.report.battery;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fenvaro.FenvaRoSummaryFragment;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChargingPatternReportTest {
    private static final String SUMMARY = "/report/charging-pattern/summary";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_no\":\"KA01\",\"charge\":4,\"duration\":\"06:20\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void onAPhoneTheFilterComesFirstAndItsVehiclesAreSentWithTheModule() throws Exception {
        FenvaRoSummaryFragment summary = ReportTests.openSummary(FenvaRoSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        // The vehicle list loads asynchronously, so tapping before both items arrive could miss
        // KA01.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // 11 is KA01's id, so this shows the selection reached the request.
        assertEquals("11", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        assertEquals("3512", lastRequest(server, SUMMARY).queryParameter("report_id"));
        // Column 2 of the only data row shows the duration from the stub.
        assertEquals("06:20", text(rows.getChildAt(1), 2));
    }
}
