package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import app.filter.DialogTests;
import app.launcher.LauncherActivity;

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
        server.answer("/battery/usage", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"y_label\":\"Battery (%)\",\"battery_percentage\":["
                + "{\"millis\":1700000000000,\"battery_percent\":82,\"is_charging\":false},"
                + "{\"millis\":1700003600000,\"battery_percent\":64,\"is_charging\":false},"
                + "{\"millis\":1700007200000,\"battery_percent\":71,\"is_charging\":true}]}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int position = LauncherActivity.SCREENS.indexOf(LauncherActivity.SCREENS.stream()
                .filter(screen -> screen.target == BatteryUsageActivity.class).findFirst().get());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        BatteryUsageActivity battery = Robolectric.buildActivity(BatteryUsageActivity.class, opened).setup().get();
        CombinedChart chart = battery.getBinding().chartBatteryPercentage;
        DialogTests.waitFor(() -> chart.getData() != null);

        BarDataSet bars = (BarDataSet) chart.getData().getBarData().getDataSetByIndex(0);
        assertEquals(4, bars.getEntryCount());
        assertEquals(82f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(64f, bars.getEntryForIndex(1).getY(), 0f);
        assertEquals(0f, bars.getEntryForIndex(2).getY(), 0f);
        assertEquals(71f, bars.getEntryForIndex(3).getY(), 0f);
        assertEquals("Battery (%)", battery.getBinding().tvBatteryPercentageYLabel.getText().toString());
        assertEquals("05:20 h", battery.getBinding().tvRunningValue.getText().toString());
    }
}
