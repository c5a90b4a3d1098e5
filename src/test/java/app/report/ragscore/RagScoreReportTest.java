/*
 * Runs the RAG score report against a stub that answers one driver. A shared helper waits for the
 * filter's branches and opens its status tab before each test picks scores. One test applies a
 * selection and follows a row into the driver's score breakdown. The other applies with no score
 * chosen and expects a refusal.
 */
package app.report.ragscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.filter.RagScoreFilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.reports.ragscore.RagScoreDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class RagScoreReportTest {
    private static final String SUMMARY = "/report/rag_score/summary";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One driver, Ravi, with total score 72 and over-speeding time 00:12:00; the detail's
        // first and ninth items show these values.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"driver_name\":\"Ravi\",\"total_score\":72,"
                + "\"harsh_accel_occurrences\":3,\"highest_speed\":96,\"over_speeding_time\":\"00:12:00\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private RagScoreFilterDialog openFilter(RagScoreFragment summary) throws Exception {
        RagScoreFilterDialog dialog = (RagScoreFilterDialog) summary.getFilterDialog();
        assertTrue(dialog.isShowing());
        // Two branches must be loaded first; their ids, 5 and 6, later appear in branch_ids.
        DialogTests.waitFor(() -> dialog.getBranchAdapter().getItemCount() == 2);
        DialogTests.tab(dialog, R.id.rbStatus);
        return dialog;
    }

    @Test
    public void theFilterComesFirstAndARowOpensTheDriversScore() throws Exception {
        RagScoreFragment summary = ReportTests.openSummary(RagScoreFragment.class);
        RagScoreFilterDialog dialog = openFilter(summary);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // After Amber and Green are tapped, the request carries the single score id 1.
        DialogTests.tap(list, "Amber");
        DialogTests.tap(list, "Green");
        DialogTests.apply(dialog.findViewById(R.id.toolbarLayout));

        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // Two rows: the one driver sits at index 1.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = ReportTests.lastRequest(server, SUMMARY);
        assertEquals("1", sent.queryParameter("rag_score_ids"));
        assertEquals("5,6", sent.queryParameter("branch_ids"));
        assertEquals("Ravi", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("72", ReportTests.text(rows.getChildAt(1), 1));

        rows.getChildAt(1).performClick();
        Intent opened = shadowOf(summary.requireActivity()).getNextStartedActivity();
        RagScoreDetailActivity detail = Robolectric.buildActivity(RagScoreDetailActivity.class, opened).setup().get();
        RecyclerView parts = detail.getBinding().rvDetail;
        // The RecyclerView creates its child views only after measure and layout. The 4000-pixel
        // height lets at least the first nine items attach, so getChildAt(8) is not null.
        parts.measure(0, 0);
        parts.layout(0, 0, 480, 4000);
        assertEquals("Ravi", detail.getTitle().toString());
        // The breakdown has 11 items for the one driver.
        assertEquals(11, parts.getAdapter().getItemCount());
        // Item 0 is the RAG_SCORE title with the total 72; item 8 shows the over-speeding time.
        assertEquals(detail.getString(R.string.RAG_SCORE), ((TextView) parts.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("72", ((TextView) parts.getChildAt(0).findViewById(R.id.tvText)).getText().toString());
        assertEquals("00:12:00", ((TextView) parts.getChildAt(8).findViewById(R.id.tvText)).getText().toString());
    }

    @Test
    public void applyingWithNoScoreChosenSaysSo() throws Exception {
        RagScoreFragment summary = ReportTests.openSummary(RagScoreFragment.class);
        RagScoreFilterDialog dialog = openFilter(summary);
        // Tapping All leaves no score chosen, as the toast checked below shows.
        DialogTests.tap(dialog.findViewById(R.id.recyclerView), "All");
        DialogTests.apply(dialog.findViewById(R.id.toolbarLayout));

        assertEquals(summary.getString(R.string.please_select_rag_score), ShadowToast.getTextOfLatestToast());
        // The refused apply keeps the dialog open rather than closing it.
        assertTrue(dialog.isShowing());
    }
}
