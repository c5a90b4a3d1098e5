/*
 * Robolectric tests for the fuel abnormal summary, its trip detail and the fill/drain graph. Each
 * test uses canned server answers. The first test follows the whole chain, carrying the vehicle id
 * from row to request and the trip's millisecond range into the graph intent. It then checks the
 * graph request body and the plotted readings. The second test opens the graph directly and
 * switches ports.
 */
package app.report.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.LineDataSet;

import fleetserver.FleetServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syratec.SyraTecSummaryFragment;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity;
import welratec.trakzee.reports.syratec.SyraTecDetailActivity;

/** The fuel abnormal report and the fill/drain graph that its trips open. */
@RunWith(RobolectricTestRunner.class)
public class FuelAbnormalReportTest {
    /**
     * Port 1 has two readings, the second being 180.0, and port 2 has three, ending at 55.0. Entry
     * counts alone therefore show which port is plotted.
     */
    private static final String GRAPH = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"fuel_unit\":\"L\",\"speed_unit\":\"km/h\","
            + "\"max_speed\":60.0,\"fuel_info\":["
            + "{\"port_id\":1,\"port_name\":\"Port 1\",\"fuel_data\":[{\"militime\":1797235500000,\"algorithm\":120.0},"
            + "{\"militime\":1797236400000,\"algorithm\":180.0,\"event\":\"Fill\",\"event_value\":\"60 L\"}]},"
            + "{\"port_id\":2,\"port_name\":\"Port 2\",\"fuel_data\":[{\"militime\":1797235500000,\"algorithm\":60.0},"
            + "{\"militime\":1797236400000,\"algorithm\":58.0},{\"militime\":1797240000000,\"algorithm\":55.0}]}]}}";

    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aVehiclesTripOpensTheFuelGraphOfTheTripsRangeForThatVehicle() throws Exception {
        // A saved filter lets the summary load rows straight away.
        AppConfig.Config.setFilterSaved(true);
        server.answer("/report/fuel-abnormal/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"11\","
                + "\"vehicle_number\":\"KA01\",\"speed_unit\":\"km/h\",\"trips\":\"6\",\"abnormal_trips\":\"2\"}]}");
        server.answer("/report/fuel-abnormal/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"trip_id\":\"501\","
                + "\"from_time\":\"08:05\",\"from_millis\":1797235500000,\"to_millis\":1797244800000,\"fuel_consumed\":\"14.8 L\"}]}");
        server.answer("/report/fuel-fill-drain/graph", GRAPH);
        SyraTecSummaryFragment summary = ReportTests.openSummary(SyraTecSummaryFragment.class);
        DialogTests.waitFor(() -> FuelReportsTest.rows(summary).getChildCount() == 2);
        // Column 2 shows the abnormal trip count "2".
        assertEquals("2", ReportTests.text(FuelReportsTest.rows(summary).getChildAt(1), 2));

        FuelReportsTest.rows(summary).getChildAt(1).performClick();
        SyraTecDetailActivity detail = ReportTests.openNext(summary.requireActivity(), SyraTecDetailActivity.class);
        LinearLayout trips = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> trips.getChildCount() == 2);
        assertEquals("11", ReportTests.lastRequest(server, "/report/fuel-abnormal/detail").queryParameter("vehicle_id"));
        assertEquals("14.8 L", ReportTests.text(trips.getChildAt(1), 2));

        ((LinearLayout) ((LinearLayout) trips.getChildAt(1)).getChildAt(4)).getChildAt(1).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(FuelFillDrainGraphActivity.class.getName(), opened.getComponent().getClassName());
        // The graph range is taken from the trip's `from_millis` and `to_millis`, not its display
        // time.
        assertEquals(1797235500000L, opened.getLongExtra("from", 0));
        assertEquals(1797244800000L, opened.getLongExtra("to", 0));

        FuelFillDrainGraphActivity graph = Robolectric.buildActivity(FuelFillDrainGraphActivity.class, opened).setup().get();
        CombinedChart chart = graph.getBinding().lineChartFuelDrain;
        DialogTests.waitFor(() -> chart.getData() != null);
        RecordedRequest sent = server.requests().stream()
                .filter(request -> request.getPath().startsWith("/report/fuel-fill-drain/graph")).findFirst().get();
        // The graph request sends its parameters in the body, with the vehicle id as the number 11
        // although the summary gave the string "11".
        assertTrue(sent.getBody().readUtf8().contains("\"vehicle_id\":11"));
        // Port 1 is plotted first, giving two entries.
        LineDataSet fuel = (LineDataSet) chart.getData().getLineData().getDataSetByIndex(0);
        assertEquals(2, fuel.getEntryCount());
        assertEquals(180f, fuel.getEntryForIndex(1).getY(), 0f);
    }

    @Test
    public void theGraphHoldsTheReadingsOfThePortChosen() throws Exception {
        server.answer("/report/fuel-fill-drain/graph", GRAPH);
        FuelFillDrainGraphActivity graph = ReportTests.openScreen(FuelFillDrainGraphActivity.class);
        CombinedChart chart = graph.getBinding().lineChartFuelDrain;
        DialogTests.waitFor(() -> chart.getData() != null);

        // Position 1 is the second port. Idling the main looper lets the spinner's selection
        // callback run and redraw the chart before it is read.
        graph.getBinding().spinnerFuelPort.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LineDataSet fuel = (LineDataSet) chart.getData().getLineData().getDataSetByIndex(0);
        assertEquals(3, fuel.getEntryCount());
        assertEquals(55f, fuel.getEntryForIndex(2).getY(), 0f);
    }
}
