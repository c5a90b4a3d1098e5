/*
 * Robolectric tests that open expense and vehicle report screens against a local FleetServer and
 * check two things: the query each screen sends, and what its table or chart then shows.
 * startServer registers canned JSON answers for the debit, rent and utilization detail paths. A
 * test may replace one of those answers before it opens its screen. Loading is asynchronous, so
 * the table tests wait for the expected row count before asserting. They then tap header cells to
 * check the sort order and tap rows to check the intent that gets started. stopServer shuts the
 * server down and clears the subscription flag that one test turns on.
 */
package app.report.expense;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.report.ReportTests;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.filter.DialogTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.launcher.LauncherActivity;
import app.launcher.VorGraphHostActivity;

import com.github.mikephil.charting.data.LineDataSet;

import org.robolectric.Robolectric;

import pelnonor.PelnoNorGraphFragment;

import welratec.trakzee.reports.debit.DebitDetail;
import welratec.trakzee.reports.expense.VehicleCostCardDetail;
import welratec.trakzee.widget.chart.BaseBarChart;

@RunWith(RobolectricTestRunner.class)
public class ExpenseReportTest {
    /**
     * Each path is used twice: as the key for a canned answer, and as the path or prefix for
     * finding or counting the requests sent to it.
     */
    private static final String DEBIT = "/report/debit/detail";
    private static final String RENT = "/report/rent/detail";
    private static final String UTILIZATION = "/report/vehicle-utilization/detail";
    /**
     * Each test gets a new server, created in startServer and shut down in stopServer.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        // The answers below apply to every test unless the test registers another answer for the
        // same path before its screen loads.
        server = DialogTests.server();
        // Two debit rows with closing balances 470.0 and 450.0, so a sort on that column has to
        // swap them.
        server.answer(DEBIT, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"application_name\":\"Tracking\",\"entity_type\":\"Vehicle\",\"active_entity_count\":12,"
                + "\"cost\":2.5,\"opening_balance\":500.0,\"debit_amount\":30.0,\"closing_balance\":470.0},"
                + "{\"application_name\":\"Camera\",\"entity_type\":\"Vehicle\",\"active_entity_count\":4,"
                + "\"cost\":5.0,\"opening_balance\":470.0,\"debit_amount\":20.0,\"closing_balance\":450.0}]}");
        // Invoice 101 has distance 140.5 and invoice 102 has 62.0, so sorting by distance puts 102
        // first.
        server.answer(RENT, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"rent_detail\":["
                + "{\"invoice_no\":101,\"return_time\":\"2026-12-10 18:00\",\"distance\":140.5,\"contact_no\":\"5550199\"},"
                + "{\"invoice_no\":102,\"return_time\":\"2026-12-11 12:30\",\"distance\":62.0,\"contact_no\":\"5550123\"}]}}");
        // Two trips of vehicle 11 with distances 42.5 and 12.0. The second trip's from and to
        // millis are what the playback intent must carry once the rows are sorted.
        server.answer(UTILIZATION, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"items\":["
                + "{\"vehicle_id\":11,\"vehicle_name\":\"KA01 AB 1234\",\"trip_count\":1,\"distance\":42.5,"
                + "\"from_time\":1797149400000,\"to_time\":1797154800000},"
                + "{\"vehicle_id\":11,\"vehicle_name\":\"KA01 AB 1234\",\"trip_count\":2,\"distance\":12.0,"
                + "\"from_time\":1797166800000,\"to_time\":1797168900000}]}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Clears the subscription state that the category-wise test switches on, so it does not
        // carry into later tests.
        welratec.trakzee.extra.AppConfig.SubscriptionState.set(false, false);
    }

    /**
     * Returns the Y value of every entry in the chart's first data set, in entry order, so a whole
     * chart can be compared with one assertArrayEquals.
     */
    private static float[] bars(BaseBarChart chart) {
        // Only data set 0 is read. The cast throws ClassCastException if that set is not a
        // BarDataSet.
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
        // Each chart holds one bar per period, in the order of the axis labels asserted below, so
        // the first value belongs to "Last month - 1".
        assertArrayEquals(new float[] {2.5f, 2.75f, 3f}, bars(distance), 0f);
        assertArrayEquals(new float[] {120f, 132.5f, 140f}, bars(screen.getBinding().barChartPerDayDetail), 0f);
        assertArrayEquals(new float[] {15f, 16.5f, 18f}, bars(screen.getBinding().barChartPerHoursDetail), 0f);
        // The labels are read from the distance chart's x-axis formatter, which must be an
        // IndexAxisValueFormatter for the cast to work.
        assertArrayEquals(new String[] {"Last month - 1", "Last month", "This month"},
                ((IndexAxisValueFormatter) distance.getXAxis().getValueFormatter()).getValues());
    }

    @Test
    public void debitDetailShowsTheRowsOfTheRangeAndSortsByTheTappedColumn() throws Exception {
        DebitDetail screen = ReportTests.openScreen(DebitDetail.class);
        LinearLayout rows = screen.getBinding().panelTableView.fixTableLayout.getRows();
        // Three children are the header row plus the two debit rows. The wait covers the
        // asynchronous load.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        HttpUrl sent = ReportTests.lastRequest(server, DEBIT);
        // The expected user id and "to" value are taken from the screen's own session and
        // calendar, so the check does not depend on the clock. "to" uses the pattern dd-MM-yyyy
        // HH:mm:ss.
        assertEquals(String.valueOf(screen.getSessionHelper().getUserId()), sent.queryParameter("user_id"));
        assertEquals(welratec.trakzee.extra.DateFormatter.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss",
                screen.getToCalendar().getTime()), sent.queryParameter("to"));
        // Column 0 is the application name and column 6 the closing balance. Before any tap the
        // rows are in server order.
        assertEquals("Tracking", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("470.0", ReportTests.text(rows.getChildAt(1), 6));

        ((LinearLayout) rows.getChildAt(0)).getChildAt(6).performClick();
        // After header cell 6 is tapped, 450.0 comes before 470.0, so Camera moves to the first
        // data row in ascending order.
        assertEquals("Camera", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("450.0", ReportTests.text(rows.getChildAt(1), 6));
    }

    @Test
    public void rentDetailShowsTheRentsOfTheVehicleAndSortsByTheTappedColumn() throws Exception {
        welratec.trakzee.vor.reports.rentsummary.RentDetailActivity screen =
                ReportTests.openScreen(welratec.trakzee.vor.reports.rentsummary.RentDetailActivity.class);
        LinearLayout rows = screen.getBinding().panelTableView.fixTableLayout.getRows();
        // Three children again means the header plus both rent rows.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        HttpUrl sent = ReportTests.lastRequest(server, RENT);
        assertEquals("4", sent.queryParameter("summary_id"));
        assertEquals("11", sent.queryParameter("unit_id"));
        assertEquals("Open", sent.queryParameter("status"));
        assertEquals("KA01 AB 1234", screen.getSupportActionBar().getSubtitle());
        LinearLayout titles = (LinearLayout) rows.getChildAt(0);
        // Header cell 4 carries the return_time title, which confirms that index 4 is the column
        // tapped further down.
        assertEquals(screen.getString(R.string.return_time), ReportTests.text(titles, 4));
        assertEquals("2026-12-10 18:00", ReportTests.text(rows.getChildAt(1), 4));

        // Sorting by distance (column 5) puts 62.0 before 140.5, so invoice 102 leads.
        titles.getChildAt(5).performClick();
        assertEquals("102", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("62.0", ReportTests.text(rows.getChildAt(1), 5));
        ((LinearLayout) rows.getChildAt(0)).getChildAt(4).performClick();
        // The tap on column 4 sorts by return time, and invoice 101 has the earlier return_time
        // string, so it moves back to the top.
        assertEquals("101", ReportTests.text(rows.getChildAt(1), 0));
        ((LinearLayout) rows.getChildAt(0)).getChildAt(8).performClick();
        // The tap on column 8 sorts by contact number, and 5550123 comes before 5550199.
        assertEquals("5550123", ReportTests.text(rows.getChildAt(1), 8));
    }

    @Test
    public void rentsWithMissingOrWrittenOutContactNumbersShowAndSortByTheirDigits() throws Exception {
        // Replaces the rent answer before the screen opens. Invoice 101 has spaces and a plus
        // sign, invoice 103 has a name but a null contact, and invoice 102 has a dash.
        server.answer(RENT, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"rent_detail\":[{\"invoice_no\":101,\"contact_no\":\"+44 7700 900123\"},"
                + "{\"invoice_no\":103,\"name\":\"Ravi\",\"contact_no\":null},{\"invoice_no\":102,\"contact_no\":\"07700-900001\"}]}}");
        welratec.trakzee.vor.reports.rentsummary.RentDetailActivity screen =
                ReportTests.openScreen(welratec.trakzee.vor.reports.rentsummary.RentDetailActivity.class);
        LinearLayout rows = screen.getBinding().panelTableView.fixTableLayout.getRows();
        // Four children are the header plus the three rents.
        DialogTests.waitFor(() -> rows.getChildCount() == 4);
        // Row 2 is invoice 103 in server order. Its name shows in column 6 and its null contact
        // shows as empty text.
        assertEquals("Ravi", ReportTests.text(rows.getChildAt(2), 6));
        assertEquals("", ReportTests.text(rows.getChildAt(2), 8));

        ((LinearLayout) rows.getChildAt(0)).getChildAt(8).performClick();
        // The empty contact sorts first. In plain character order '+' comes before '0', so
        // "07700-900001" landing ahead of "+44 7700 900123" shows that 07700900001 is compared
        // with 447700900123 as digits.
        assertEquals("", ReportTests.text(rows.getChildAt(1), 8));
        assertEquals("07700-900001", ReportTests.text(rows.getChildAt(2), 8));
        assertEquals("+44 7700 900123", ReportTests.text(rows.getChildAt(3), 8));
    }

    @Test
    public void vehicleUtilizationDetailShowsTheTripsSortsThemAndPlaysATripBack() throws Exception {
        welratec.trakzee.vor.reports.vehicleutilization.VehicleUtilizationDetailActivity screen = ReportTests.openScreen(
                welratec.trakzee.vor.reports.vehicleutilization.VehicleUtilizationDetailActivity.class);
        LinearLayout rows = screen.getBinding().panelTableView.fixTableLayout.getRows();
        // Header plus the two trips.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        HttpUrl sent = ReportTests.lastRequest(server, UTILIZATION);
        assertEquals("11", sent.queryParameter("vehicle_id"));
        assertEquals("2", sent.queryParameter("vehicle_group_id"));
        // This endpoint gets "from" in yyyy-MM-dd HH:mm:ss, unlike the dd-MM-yyyy pattern the
        // debit request uses.
        assertEquals(welratec.trakzee.extra.DateFormatter.INSTANCE.formatDate("yyyy-MM-dd HH:mm:ss",
                screen.getFromCalendar().getTime()), sent.queryParameter("from"));
        assertEquals("42.5", ReportTests.text(rows.getChildAt(1), 6));

        ((LinearLayout) rows.getChildAt(0)).getChildAt(6).performClick();
        // Sorting by distance puts 12.0 ahead of 42.5.
        assertEquals("12.0", ReportTests.text(rows.getChildAt(1), 6));
        // The tap lands on the first row after sorting, so the playback window must be the second
        // trip's, not the first one served.
        rows.getChildAt(1).performClick();
        android.content.Intent playback = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(welratec.trakzee.main.PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(1797166800000L, playback.getLongExtra("from", 0));
        assertEquals(1797168900000L, playback.getLongExtra("to", 0));
    }

    /** The category, type and sub type chosen in the filter are sent with the vehicles. */
    @Test
    public void categoryWiseExpenseSendsTheChosenExpenseFilterAndARowOpensItsDetail() throws Exception {
        // Turned on before the summary opens, and reset in stopServer.
        welratec.trakzee.extra.AppConfig.SubscriptionState.set(true, false);
        String summaryPath = "/report/category-expense/summary";
        server.answer(summaryPath, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_name\":\"Acme\","
                + "\"expense_category\":\"Vehicle\",\"expense_type\":\"Fuel\",\"expense_sub_type\":\"Diesel\",\"amount\":125.0}]}");
        // Two categories, one type and one subtype. The request later carries type 3 and subtype 7
        // even though only the category and the vehicle are tapped.
        server.answer("/filter/expense_category", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":1,\"name\":\"Vehicle\"},{\"id\":2,\"name\":\"Office\"}]}");
        server.answer("/filter/expense_type", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":3,\"name\":\"Fuel\"}]}");
        server.answer("/filter/expense_subtype", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":7,\"name\":\"Diesel\"}]}");
        talvedex.TalveDexSummaryFragment summary = ReportTests.openSummary(talvedex.TalveDexSummaryFragment.class);
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // Before any filter is applied, the summary sends category_id "0".
        assertEquals("0", ReportTests.lastRequest(server, summaryPath).queryParameter("category_id"));
        // Column 4 holds the amount.
        assertEquals("125.0", ReportTests.text(rows.getChildAt(1), 4));

        reportfilter.ExpenseSubtypeFilterDialog dialog = (reportfilter.ExpenseSubtypeFilterDialog) summary.getFilterDialog();
        dialog.show();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        android.view.ViewGroup root = (android.view.ViewGroup) dialog.findViewById(R.id.btnApply).getParent();
        // The category list is located by position, as the sixth child from the end of the apply
        // button's parent. A layout change there would pick the wrong view.
        androidx.recyclerview.widget.RecyclerView categories =
                (androidx.recyclerview.widget.RecyclerView) root.getChildAt(root.getChildCount() - 6);
        // Waits for both entries served by /filter/expense_category.
        DialogTests.waitFor(() -> categories.getAdapter().getItemCount() == 2);
        // Office has id 2.
        DialogTests.tap(categories, "Office");
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<android.widget.Button>findViewById(R.id.btnApply).performClick();
        // The earlier request with category 0 stays the last one until the reload goes out, so the
        // test polls for the new value instead of reading at once.
        DialogTests.waitFor(() -> "2".equals(ReportTests.lastRequest(server, summaryPath).queryParameter("category_id")));
        HttpUrl sent = ReportTests.lastRequest(server, summaryPath);
        // KA02 is sent as vehicle id 12.
        assertEquals("12", sent.queryParameter("vehicle_ids"));
        assertEquals("3", sent.queryParameter("type_id"));
        assertEquals("7", sent.queryParameter("sub_type_id"));

        // The reload replaces the table, which again holds the header plus one row.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        // The detail is started from the fragment's host activity, so that is where the intent is
        // looked up.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(welratec.trakzee.reports.subtype.CategoryWiseExpenseDetailActivity.class.getName(),
                opened.getComponent().getClassName());
        // The chosen vehicle is passed as the string extra vehicle_id.
        assertEquals("12", opened.getStringExtra("vehicle_id"));
    }

    @Test
    public void debitDetailOfflineShowsTheNoInternetDialog() {
        // Going offline before the screen opens makes the first load fail.
        DialogTests.offline(RuntimeEnvironment.getApplication());
        ReportTests.openScreen(DebitDetail.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Requests are counted by path prefix, so query strings do not matter. Zero means the
        // screen never called the debit endpoint.
        assertEquals(0, server.requests().stream().filter(r -> r.getPath().startsWith(DEBIT)).count());
    }

    /**
     * Builds and sets up VorGraphHostActivity with the launcher intent of the screen that has the
     * given title, then returns its graph fragment.
     */
    private static PelnoNorGraphFragment openGraph(String title) {
        // get() throws NoSuchElementException if no launcher screen has that title.
        LauncherActivity.Screen screen = LauncherActivity.SCREENS.stream()
                .filter(entry -> entry.title.equals(title)).findFirst().get();
        return Robolectric.buildActivity(VorGraphHostActivity.class,
                LauncherActivity.intentFor(RuntimeEnvironment.getApplication(), screen)).setup().get().getGraph();
    }

    @Test
    public void vorGraphsShowUtilizationAsALineAndTheOtherTypesAsBars() {
        app.viewbinding.FragmentDashboardVorGraphBinding rent = openGraph("VOR graph: rent").getBinding();
        assertEquals(android.view.View.VISIBLE, rent.barChart.getVisibility());
        assertEquals(android.view.View.GONE, rent.lineChart.getVisibility());
        // The rent graph shows two bars, 120 and 90, labelled Mon and Tue below.
        assertArrayEquals(new float[] {120f, 90f}, bars(rent.barChart), 0f);
        assertArrayEquals(new String[] {"Mon", "Tue"},
                ((IndexAxisValueFormatter) rent.barChart.getXAxis().getValueFormatter()).getValues());

        // The utilization type uses the line chart instead of the bar chart.
        app.viewbinding.FragmentDashboardVorGraphBinding use = openGraph("VOR graph: vehicle utilization").getBinding();
        assertEquals(android.view.View.VISIBLE, use.lineChart.getVisibility());
        LineDataSet line = (LineDataSet) use.lineChart.getData().getDataSetByIndex(0);
        assertEquals(75f, line.getEntryForIndex(0).getY(), 0f);
        assertEquals(40f, line.getEntryForIndex(1).getY(), 0f);
        // Tooltips render each Y value with one decimal and a percent sign: 75f becomes "75.0%".
        assertEquals(java.util.Arrays.asList("75.0%", "40.0%"), use.lineChart.getTooltipValues());
    }
}
