/*
 * Checks that the schedule-command history screen asks the local FleetServer for one day of
 * sendings and lays the reply out as table rows. Each test gets a fresh server with one canned
 * record. The test then reads the query of the last request to check the command id and the
 * 24-hour window.
 */
package welratec.trakzee.reports.schedulecommand;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;
import app.viewbinding.ReportDetailBinding;

import fleetserver.FleetServer;

import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleCommandHistoryTest {
    private static final String HISTORY = "/command/schedule/history";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Every request to HISTORY gets this one-record reply. Its send_time is written day first,
        // unlike the request's bounds.
        server.answer(HISTORY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_number\":\"KA01\",\"command\":\"Immobilize\",\"send_time\":\"13-12-2026 22:00:00\",\"status\":\"Delivered\",\"response\":\"OK\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theCommandsSendingsInTheLastDayShow() throws Exception {
        ScheduleCommandHistoryActivity history = ReportTests.openScreen(ScheduleCommandHistoryActivity.class);
        LinearLayout rows = ((ReportDetailBinding) history.getBinding()).content.layTable.fixTableLayout.getRows();
        // Waits for the asynchronous load. One record gives 2 rows, and the record itself is read
        // back at index 1.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = ReportTests.lastRequest(server, HISTORY);
        assertEquals("7", sent.queryParameter("schedule_command_id"));
        // Both bounds are parsed back with this pattern, so the 24-hour check throws
        // ParseException if the screen sends any other format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // The 'to' bound must be the screen's own end time, formatted to the second.
        assertEquals(format.format(history.getToCalendar().getTime()), sent.queryParameter("to"));
        // The window is exactly one day. For example, 10:00:00 on one day minus 10:00:00 the day
        // before is 86,400,000 ms.
        assertEquals(24L * 60 * 60 * 1000, format.parse(sent.queryParameter("to")).getTime()
                - format.parse(sent.queryParameter("from")).getTime());
        // Column 0 holds the reply's vehicle_number and column 3 its status.
        assertEquals("KA01", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("Delivered", ReportTests.text(rows.getChildAt(1), 3));
    }
}
