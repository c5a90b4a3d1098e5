/*
 * Loads the battery usage screen from the launcher against a local FleetServer and checks the
 * combined chart it builds. Three readings go in, taken one hour apart (3,600,000 ms). The bar
 * data must hold each reading in order, plus a zero bar where charging begins. The labels must
 * show the y-axis title and the running time from the answer.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import app.filter.DialogTests;
import app.report.ReportTests;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryUsageActivityTest {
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
    public void theChartHoldsEveryReadingTheFirstIncludedWithAMarkerWhereChargingStarts() throws Exception {
        // The first two readings, 82 and 64, are taken while discharging; the third, 71, has
        // is_charging true and is the first charging reading.
        server.answer("/battery/usage", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"y_label\":\"Battery (%)\",\"battery_percentage\":["
                + "{\"millis\":1700000000000,\"battery_percent\":82,\"is_charging\":false},"
                + "{\"millis\":1700003600000,\"battery_percent\":64,\"is_charging\":false},"
                + "{\"millis\":1700007200000,\"battery_percent\":71,\"is_charging\":true}]}}");
        BatteryUsageActivity battery = Robolectric.buildActivity(BatteryUsageActivity.class,
                ReportTests.tapLauncher(BatteryUsageActivity.class)).setup().get();
        CombinedChart chart = battery.getBinding().chartBatteryPercentage;
        DialogTests.waitFor(() -> chart.getData() != null);

        BarDataSet bars = (BarDataSet) chart.getData().getBarData().getDataSetByIndex(0);
        // Three readings yield four bars: index 2 is the zero-height bar placed before the
        // charging reading, which moves to index 3.
        assertEquals(4, bars.getEntryCount());
        assertEquals(82f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(64f, bars.getEntryForIndex(1).getY(), 0f);
        assertEquals(0f, bars.getEntryForIndex(2).getY(), 0f);
        assertEquals(71f, bars.getEntryForIndex(3).getY(), 0f);
        // The axis label is taken from y_label in the answer.
        assertEquals("Battery (%)", battery.getBinding().tvBatteryPercentageYLabel.getText().toString());
        assertEquals("05:20 h", battery.getBinding().tvRunningValue.getText().toString());
    }
}
