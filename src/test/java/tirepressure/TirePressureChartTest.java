/*
 * Drives the tyre pressure chart report against a local FleetServer: it filters to one vehicle,
 * reads that vehicle's wheel card, and opens the wheel's detail screen with its table and line
 * chart. The server answers the chart path with one vehicle whose single wheel has two readings.
 * Each assertion follows that data through the fragment, the started intent and the detail
 * activity.
 */
package tirepressure;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;
import app.reports.tirepressure.TirePressureReportFragment;

import chartview.TirePressureChartView;

import com.bpntrack.bpntrackv2.R;
import com.github.mikephil.charting.data.LineDataSet;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import welratec.trakzee.reports.chart.tirepressure.TirePressureDetailActivity;

/** Tyre pressure chart report and a wheel's detail chart. */
@RunWith(RobolectricTestRunner.class)
public class TirePressureChartTest {
    private static final String CHART = "/report/tirepressure/chart";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        // One server per test, started before any screen opens so the report's requests reach it;
        // stopServer shuts it down afterwards.
        server = DialogTests.server();
        // One vehicle, id 11, with one wheel group holding one wheel (tire 31) and two readings,
        // 32.0 and 30.5.
        server.answer(CHART, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":11,\"vehicle_number\":\"KA01 AB 1234/Truck\","
                + "\"wheels\":[{\"name\":\"Front\",\"wheels\":[{\"position_name\":\"Front left\",\"tire_id\":\"31\","
                + "\"pressure\":\"32 psi\",\"graph_data\":{\"readings\":[{\"no\":1,\"time\":\"09:00\",\"pressure\":32.0},"
                + "{\"no\":2,\"time\":\"10:00\",\"pressure\":30.5}]}}]}]}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Robolectric lays out nothing by itself, so the list is measured and given a 480 by 4000 box
     * to make it bind and attach its rows before getChildAt is read.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    /** The detail gets the wheel's vehicle number, not its position. */
    @Test
    public void aWheelOfTheFilteredVehicleOpensItsPressureChart() throws Exception {
        TirePressureReportFragment report = ReportTests.openSummary(TirePressureReportFragment.class);
        FilterDialog dialog = (FilterDialog) report.getFilterDialog();
        // Waits for the dialog's vehicle list to hold its two entries, since a tap made earlier
        // would find no KA01 row.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        RecyclerView cards = report.getBinding().rvCards;
        DialogTests.waitFor(() -> cards.getAdapter().getItemCount() == 1);
        // The chart request carries the id of the vehicle picked in the filter, 11 for KA01.
        assertEquals("11", ReportTests.lastRequest(server, CHART).queryParameter("vehicle_id"));
        layout(cards);
        LinearLayout card = (LinearLayout) cards.getChildAt(0);
        // The card's third child is the wheel row, whose text joins the position name and the
        // pressure exactly as the server sent them.
        assertEquals("Front left 32 psi", ((android.widget.TextView) card.getChildAt(2)).getText().toString());

        card.getChildAt(2).performClick();
        // peekNextStartedActivity reads the intent without removing it from the queue, so it is
        // still there when openNext runs below.
        Intent opened = Shadows.shadowOf(report.requireActivity()).peekNextStartedActivity();
        assertEquals("KA01 AB 1234/Truck", opened.getStringExtra("vehicle_number"));
        assertEquals("31", opened.getStringExtra("tire_id"));
        TirePressureDetailActivity detail = ReportTests.openNext(report.requireActivity(), TirePressureDetailActivity.class);
        assertEquals("KA01 AB 1234/Truck", detail.getSupportActionBar().getSubtitle());
        LinearLayout rows = detail.getBinding().content.layTable.fixTableLayout.getRows();
        // One header row plus one row per reading gives 3; row 2 is the second reading, and its
        // column 2 holds 30.5.
        assertEquals(3, rows.getChildCount());
        assertEquals("30.5", ReportTests.text(rows.getChildAt(2), 2));
        RecyclerView charts = (RecyclerView) detail.getBinding().getRoot().getChildAt(1);
        layout(charts);
        // The chart has one entry per reading, in order, so index 1 is the 30.5 reading.
        LineDataSet line = (LineDataSet) ((TirePressureChartView) detail.getChartView()).getChart().getData().getDataSetByIndex(0);
        assertEquals(2, line.getEntryCount());
        assertEquals(30.5f, line.getEntryForIndex(1).getY(), 0f);
    }
}
