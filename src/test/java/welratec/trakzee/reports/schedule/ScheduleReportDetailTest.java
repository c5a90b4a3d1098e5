/*
 * Covers the schedule list of a report screen: fetching schedules for screen 1217, showing them,
 * opening a row for editing, and the offline path. The fake server answers two schedules, and the
 * list is measured and laid out before its child views are read. A click passes the row's item and
 * detail screen id 1218 to AddScheduleActivity in edit mode, which then titles itself for editing.
 * Offline, no request may reach the server and the list stays empty.
 */
package welratec.trakzee.reports.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import databinding.ActivityScheduleReportDetailBinding;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.models.ScheduleReportDetailItem;

@RunWith(RobolectricTestRunner.class)
public class ScheduleReportDetailTest {
    private static final String SCHEDULES = "/report/schedule";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(SCHEDULES, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"schedule_id\":1,\"report_name\":\"Stoppage summary\",\"frequency\":\"Daily\"},"
                + "{\"schedule_id\":2,\"report_name\":\"Stoppage detail\",\"frequency\":\"Weekly\"}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Both tests reach the RecyclerView through the screen's binding.
     */
    private static RecyclerView list(ScheduleReportDetailActivity schedules) {
        return ((ActivityScheduleReportDetailBinding) schedules.getBinding()).recyclerView;
    }

    @Test
    public void theScreensSchedulesShowAndARowOpensItForEditing() throws Exception {
        ScheduleReportDetailActivity schedules = ReportTests.openScreen(ScheduleReportDetailActivity.class);
        RecyclerView list = list(schedules);
        DialogTests.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The screen id is read from the last request to the schedules path.
        assertEquals("1217", ReportTests.lastRequest(server, SCHEDULES).queryParameter("screen_id"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // After layout, child 1 is the second schedule, whose frequency is Weekly.
        assertEquals("Weekly", ((TextView) list.getChildAt(1).findViewById(R.id.tvFrequency)).getText().toString());

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(schedules).getNextStartedActivity();
        assertEquals(AddScheduleActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isEditMode", false));
        // The editor gets detailScreenId 1218, not the 1217 that the list requested with, plus the
        // clicked row's item.
        assertEquals("1218", opened.getStringExtra("detailScreenId"));
        assertEquals("Stoppage detail", ((ScheduleReportDetailItem) opened.getSerializableExtra("scheduleReportData")).getReportName());
        // Building the editor from the same intent checks that edit mode reaches its title.
        AddScheduleActivity editor = Robolectric.buildActivity(AddScheduleActivity.class, opened).setup().get();
        assertEquals(editor.getString(R.string.edit_schedule), editor.getTitle().toString());
    }

    @Test
    public void offlineNothingIsRequestedAndTheScreenSaysSo() throws Exception {
        // The network is cut before the screen opens, so its first load finds no connection.
        DialogTests.offline(RuntimeEnvironment.getApplication());
        ScheduleReportDetailActivity schedules = ReportTests.openScreen(ScheduleReportDetailActivity.class);
        // Idling lets any load the screen posted run before the checks, so a missing request is
        // not just a late one.
        shadowOf(Looper.getMainLooper()).idle();
        // lastRequest gives null here because no request to the schedules path was recorded.
        assertNull(ReportTests.lastRequest(server, SCHEDULES));
        assertEquals(schedules.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(schedules).getAdapter().getItemCount());
    }
}
