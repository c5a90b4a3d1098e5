package app.report.expense;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.report.ReportTests;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.reports.expense.VehicleCostCardDetail;
import welratec.trakzee.widget.chart.BaseBarChart;

@RunWith(RobolectricTestRunner.class)
public class ExpenseReportTest {

    private static float[] bars(BaseBarChart chart) {
        BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
        float[] values = new float[set.getEntryCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = set.getEntryForIndex(i).getY();
        }
        return values;
    }

    @Test
    public void vehicleCostCardsDrawTheThreePeriodsOfEachCost() {
        VehicleCostCardDetail screen = ReportTests.openScreen(VehicleCostCardDetail.class);
        assertEquals("KA01 AB 1234", screen.getSupportActionBar().getSubtitle());
        BaseBarChart distance = screen.getBinding().barChartDistanceDetail;
        assertArrayEquals(new float[] {2.5f, 2.75f, 3f}, bars(distance), 0f);
        assertArrayEquals(new float[] {120f, 132.5f, 140f}, bars(screen.getBinding().barChartPerDayDetail), 0f);
        assertArrayEquals(new float[] {15f, 16.5f, 18f}, bars(screen.getBinding().barChartPerHoursDetail), 0f);
        assertArrayEquals(new String[] {"Last month - 1", "Last month", "This month"},
                ((IndexAxisValueFormatter) distance.getXAxis().getValueFormatter()).getValues());
    }
}
