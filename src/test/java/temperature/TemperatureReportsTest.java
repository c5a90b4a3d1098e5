package temperature;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;

/** Temperature and tyre reports of issue 17. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureReportsTest {
    private static final String STATUS = "/report/temperature/status";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(STATUS, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_number\":\"KA01\",\"temperature\":\"4.5\",\"datetime\":\"08:10\",\"location\":\"Depot\"},"
                + "{\"vehicle_id\":\"12\",\"vehicle_number\":\"KA02\",\"temperature\":\"-18.2\",\"datetime\":\"08:12\",\"location\":\"Market\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theFilteredTemperatureStatusShowsEachVehiclesReading() throws Exception {
        TemperatureStatusFragment status = ReportTests.openSummary(TemperatureStatusFragment.class);
        FilterDialog dialog = (FilterDialog) status.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = status.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("12", lastRequest(server, STATUS).queryParameter("vehicle_ids"));
        assertEquals("KA02", text(rows.getChildAt(2), 0));
        assertEquals("-18.2", text(rows.getChildAt(2), 1));
        assertEquals("Market", text(rows.getChildAt(2), 3));
    }
}
