/*
 * Robolectric tests for the expense summary and the screens it opens, against a server serving one
 * vehicle's summary and a two-line detail. A tapped value cell opens the detail for that cost
 * column. A card instead opens the expense-wise cards, whose category entries open the same detail
 * with the category as the report type. The tests check intent extras, the detail's request
 * parameters and its total.
 */
package app.report.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import expense.ExpenseSummaryFragment;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.reports.expense.ExpenseDetailSummaryActivity;
import welratec.trakzee.reports.expense.ExpenseWiseDetail;

/** Expense summary, its detail and the expense-wise cards. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseSummaryTest {
    private static final String SUMMARY = "/report/expense/summary";
    private static final String DETAIL = "/report/expense/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Unavoidable cost is non-zero and avoidable cost is zero, which gives one cell that opens
        // a detail and one that does not.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"11\",\"vehicle_info\":\"KA01 AB 1234\","
                + "\"total_expense\":1500.0,\"unavoidable_cost\":1200.0,\"avoidable_cost\":0.0,"
                + "\"unavoidable_costs\":[{\"expense_category\":\"Fuel\",\"value\":1200.0}],"
                + "\"avoidable_costs\":[{\"expense_category\":\"Fine\",\"value\":0.0}]}]}");
        // The two detail amounts sum to 1000.0 + 200.5 = 1200.5, the total the detail screen must
        // show.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"expense_category\":\"Fuel\",\"amount\":1000.0},"
                + "{\"expense_category\":\"Fuel\",\"amount\":200.5}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Waits for the header plus the single vehicle row before returning the table.
     */
    private static LinearLayout rowsOf(ExpenseSummaryFragment summary) throws Exception {
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        return rows;
    }

    @Test
    public void aValueCellOpensTheVehiclesExpensesOfItsColumnWithTheirTotal() throws Exception {
        ExpenseSummaryFragment summary = ReportTests.openSummary(ExpenseSummaryFragment.class);
        LinearLayout row = (LinearLayout) rowsOf(summary).getChildAt(1);
        assertEquals("1200.0", ReportTests.text(row, 2));

        row.getChildAt(2).performClick();
        // `peek` leaves the intent queued, so `openNext` can still consume it and build the detail
        // activity.
        Intent opened = shadowOf(summary.requireActivity()).peekNextStartedActivity();
        assertEquals(summary.getFromCalendar().getTimeInMillis(), opened.getLongExtra("from", 0));
        ExpenseDetailSummaryActivity detail = ReportTests.openNext(summary.requireActivity(), ExpenseDetailSummaryActivity.class);
        LinearLayout detailRows = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> detailRows.getChildCount() == 3);
        HttpUrl sent = ReportTests.lastRequest(server, DETAIL);
        assertEquals("11", sent.queryParameter("vehicle_id"));
        assertEquals("unavoidable", sent.queryParameter("report_type"));
        // The `to` bound is sent as epoch milliseconds taken from the summary's calendar.
        assertEquals(String.valueOf(summary.getToCalendar().getTimeInMillis()), sent.queryParameter("to"));
        assertEquals("1200.5", ((app.viewbinding.ActivityExpenseDetailBinding) detail.getBinding()).tvTotal.getText().toString());
        assertEquals("KA01 AB 1234", detail.getSupportActionBar().getSubtitle());
    }

    @Test
    public void aZeroValueShowsNoDataAndOpensNothing() throws Exception {
        ExpenseSummaryFragment summary = ReportTests.openSummary(ExpenseSummaryFragment.class);
        ((LinearLayout) rowsOf(summary).getChildAt(1)).getChildAt(3).performClick();
        assertNull(shadowOf(summary.requireActivity()).getNextStartedActivity());
        assertEquals(summary.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardOpensTheExpenseWiseCardsWhoseCategoryOpensItsExpenses() throws Exception {
        ExpenseSummaryFragment summary = ReportTests.openSummary(ExpenseSummaryFragment.class);
        rowsOf(summary);
        // Switches the summary to card view through the menu item, as a menu tap would.
        summary.onOptionsItemSelected(new RoboMenuItem(R.id.menu_card));
        RecyclerView cards = summary.getBinding().rvCards;
        // RecyclerView only creates child views once laid out, so each list is measured and laid
        // out before its first child is clicked.
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 4000);
        cards.getChildAt(0).performClick();
        ExpenseWiseDetail wise = ReportTests.openNext(summary.requireActivity(), ExpenseWiseDetail.class);
        assertEquals("1500.0", wise.getBinding().totalExpense.getText().toString());
        RecyclerView unavoidable = wise.getBinding().unavoidableRecycler;
        unavoidable.measure(0, 0);
        unavoidable.layout(0, 0, 480, 4000);
        unavoidable.getChildAt(0).performClick();
        ReportTests.openNext(wise, ExpenseDetailSummaryActivity.class);
        DialogTests.waitFor(() -> ReportTests.lastRequest(server, DETAIL) != null);
        // When reached through a category, `report_type` carries the category name "Fuel" rather
        // than a cost column name.
        assertEquals("Fuel", ReportTests.lastRequest(server, DETAIL).queryParameter("report_type"));
    }
}
