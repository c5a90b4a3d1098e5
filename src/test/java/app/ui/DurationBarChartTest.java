/*
 * Checks that DurationBarChart sorts widgets into Running, Stop, Idle, Inactive whatever their
 * input order, turns "HH:MM" values into minutes, formats them back and colours each bar. widget
 * fills the remaining Widgets fields with empty values.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.models.Widgets;

@RunWith(RobolectricTestRunner.class)
public class DurationBarChartTest {

    private static Widgets widget(String key, String label, String value) {
        return new Widgets(key, label, value, "", "", new ArrayList<>());
    }

    @Test
    public void barsGoRunningStopIdleInactiveWithTheirMinutesAndColours() {
        BarChart view = new BarChart(RuntimeEnvironment.getApplication());
        DurationBarChart chart = new DurationBarChart(RuntimeEnvironment.getApplication(), view);
        // The input order is deliberately scrambled, so the order checked below must come from the
        // chart.
        ArrayList<Widgets> widgets = new ArrayList<>(Arrays.asList(widget("inactive", "Inactive", "10:00"),
                widget("idle", "Idle", "00:20"), widget("stop", "Stop", "03:05"), widget("running", "Running", "02:30")));

        chart.setData(widgets);

        assertArrayEquals(new String[]{"Running", "Stop", "Idle", "Inactive"},
                ((IndexAxisValueFormatter) view.getXAxis().getValueFormatter()).getValues());
        BarDataSet bars = (BarDataSet) view.getData().getDataSetByIndex(0);
        // "02:30" becomes 2 × 60 + 30 = 150 minutes; likewise "03:05" becomes 185, "00:20" becomes
        // 20 and "10:00" becomes 600.
        assertEquals(150f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(185f, bars.getEntryForIndex(1).getY(), 0f);
        assertEquals(20f, bars.getEntryForIndex(2).getY(), 0f);
        assertEquals(600f, bars.getEntryForIndex(3).getY(), 0f);
        // The value formatter turns minutes back into the input text, 185 into "03:05".
        assertEquals("03:05", bars.getValueFormatter().getFormattedValue(185f));
        // Index 1 is the Stop bar, so its gradient's end colour is the one checked.
        GradientColor stop = bars.getGradientColors().get(1);
        assertEquals(Color.parseColor("#FB0202"), stop.getEndColor());
    }
}
