/*
 * Opens the engine temperature detail straight from the launcher and checks that its request takes
 * vehicle id 12, redirect screen id 2679, status "Open" and a from value from the launcher entry's
 * extras. It then checks that the table shows the two stub readings.
 */
package app.report.battery;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.reports.enginetemperature.EngineTemperatureDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class EngineTemperatureDetailTest {
    private static final String DETAIL = "/report/engine-temperature/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two readings give three table rows with the header.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"time\":\"08:00\",\"temperature\":\"86\"},{\"time\":\"12:00\",\"temperature\":\"94\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theLaunchersDetailShowsTheVehiclesReadingsForItsRange() throws Exception {
        EngineTemperatureDetailActivity detail = ReportTests.openScreen(EngineTemperatureDetailActivity.class);
        LinearLayout readings = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> readings.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        // No stub supplies these values; they reach the screen through the launcher's intent.
        assertEquals("12", sent.queryParameter("vehicle_id"));
        assertEquals("2679", sent.queryParameter("redirect_screen_id"));
        assertEquals("Open", sent.queryParameter("status"));
        // Only the length is checked because the value depends on the current clock.
        assertEquals(19, sent.queryParameter("from").length());
        // Row 2 is the 12:00 reading, and column 1 holds its temperature 94.
        assertEquals("94", text(readings.getChildAt(2), 1));
    }
}
