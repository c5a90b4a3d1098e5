/*
 * Checks that the send-command history screen first loads the current day and shows each returned
 * command as a RecyclerView item. It also checks that picking a date reloads that whole day. A
 * local FleetServer answers the history path with two commands. The test inspects both the items
 * drawn and the query of the last request.
 */
package welratec.trakzee.reports.schedulecommand;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import databinding.ActivitySendCommandHistoryBinding;

import fleetserver.FleetServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendCommandHistoryTest {
    private static final String HISTORY = "/command/history";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two records, so an adapter count of 2 marks the load as finished. Their send_time values
        // are bare times.
        server.answer(HISTORY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"command\":\"Immobilize\",\"send_time\":\"08:10\",\"status\":\"Delivered\"},"
                + "{\"command\":\"Location request\",\"send_time\":\"09:42\",\"status\":\"Pending\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void todaysCommandsShowAndAPickedDayLoadsThatWholeDay() throws Exception {
        SendCommandHistoryActivity history = ReportTests.openScreen(SendCommandHistoryActivity.class);
        RecyclerView list = ((ActivitySendCommandHistoryBinding) history.getBinding()).recyclerView;
        DialogTests.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at 480x800 before getChildAt is read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Child 1 is the second record, in the same order as the reply.
        assertEquals("Location request", ((TextView) list.getChildAt(1).findViewById(R.id.tvCommand)).getText().toString());
        HttpUrl sent = ReportTests.lastRequest(server, HISTORY);
        // The expected day comes from the current date in the default time zone, in the same
        // pattern the query uses.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertEquals("11", sent.queryParameter("vehicle_id"));
        // A day runs from 00:00:00 to 23:59:59 inclusive, not to the next midnight.
        assertEquals(today + " 00:00:00", sent.queryParameter("from"));
        assertEquals(today + " 23:59:59", sent.queryParameter("to"));

        // The month is zero-based here: 2 turns into 03 in the query. The picker view is passed as
        // null.
        history.onDateSet(null, 2026, 2, 5);
        // Polls because the reload is asynchronous. The last request is re-read on every check so
        // that the new one is seen.
        DialogTests.waitFor(() -> "2026-03-05 00:00:00".equals(ReportTests.lastRequest(server, HISTORY).queryParameter("from")));
        assertEquals("2026-03-05 23:59:59", ReportTests.lastRequest(server, HISTORY).queryParameter("to"));
    }
}
