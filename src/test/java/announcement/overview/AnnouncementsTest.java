/*
 * Runs the announcement screens under Robolectric against a local FleetServer that answers each
 * path with set JSON and records every request. The first test loads the list, opens an entry's
 * page, adds an announcement through the form, and checks the reload once the form's result comes
 * back. The second test checks that offline no screen opens and nothing is sent.
 */
package announcement.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fleetserver.FleetServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.main.AnnouncementWebViewActivity;
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    /**
     * A server reply holding one announcement; the first test reuses it with the subject replaced
     * for the reload.
     */
    static final String LIST = "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"subject\":\"Holiday\",\"message\":\"Depot closed\","
            + "\"priority\":\"High\",\"announcement_time\":\"01-12-2026 09:00\",\"message_url\":\"http://127.0.0.1/holiday\","
            + "\"receiver_names\":[\"Asha\",\"Ravi\"]}]}";
    /**
     * A fresh server for each test, started before it and shut down after it.
     */
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The bodies sent to path, in order. */
    static List<JsonObject> sent(FleetServer server, String path) {
        // Each body is read from a clone, so the recorded request can be read again by a later
        // call.
        return server.requests().stream().filter(request -> request.getPath().equals(path))
                .map(request -> JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject())
                .collect(Collectors.toList());
    }

    @Test
    public void theAnnouncementsShowAndAnAddedOneIsSentAndTheListReloadsOnReturn() throws Exception {
        // The list and the save share one path; the list request is told apart by mode 3, as the
        // assertion below checks.
        server.answer("/announcement/save", LIST);
        AnnouncementOverviewFragment list = ReportTests.openSummary(AnnouncementOverviewFragment.class);
        LinearLayout rows = list.getBinding().layTable.fixTableLayout.getRows();
        // Two rows means the header plus the one announcement. Cells 0 and 2 of row 1 hold its
        // subject and its priority.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Holiday", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("High", ReportTests.text(rows.getChildAt(1), 2));
        assertEquals(3, sent(server, "/announcement/save").get(0).get("mode").getAsInt());

        ((LinearLayout) ((LinearLayout) rows.getChildAt(1)).getChildAt(4)).getChildAt(1).performClick();
        // Tapping the second child of cell 4 opens the web page, which receives message_url as its
        // announcementData extra.
        Intent page = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(AnnouncementWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/holiday", page.getStringExtra("announcementData"));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent opened = shadowOf(list.requireActivity()).getNextStartedActivity();
        // The form is built from the intent the add item started, so it runs just as the list
        // screen launched it.
        AddAnnouncementActivity form = Robolectric.buildActivity(AddAnnouncementActivity.class, opened).setup().get();
        // The save reply is set before the click, since the form posts at once.
        server.answer("/announcement/save", "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
        form.getBinding().etSubject.setText("Audit");
        form.getBinding().etMessage.setText("Bring papers");
        // Spinner position 2 is sent as priority Low, and a new announcement is sent as mode 1.
        form.getBinding().spPriority.setSelection(2);
        form.getBinding().btnSave.performClick();
        DialogTests.waitFor(form::isFinishing);
        JsonObject added = sent(server, "/announcement/save").get(1);
        assertEquals(1, added.get("mode").getAsInt());
        assertEquals("Audit", added.get("subject").getAsString());
        assertEquals("Bring papers", added.get("message").getAsString());
        assertEquals("Low", added.get("priority").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        server.answer("/announcement/save", LIST.replace("Holiday", "Audit"));
        // Delivering RESULT_OK to the list makes it ask for the list again. The wait passes once
        // the reloaded subject shows in row 1.
        shadowOf(list.requireActivity()).receiveResult(opened, Activity.RESULT_OK, null);
        DialogTests.waitFor(() -> rows.getChildCount() == 2 && "Audit".equals(ReportTests.text(rows.getChildAt(1), 0)));
    }

    @Test
    public void offlineOnlyTheOfflineMessageShows() throws Exception {
        // With the network off, opening the list only shows the no_internet toast.
        DialogTests.offline(org.robolectric.RuntimeEnvironment.getApplication());
        AnnouncementOverviewFragment list = ReportTests.openSummary(AnnouncementOverviewFragment.class);
        assertEquals(list.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        // Offline, the add item opens nothing, and no path under /announcement is ever requested.
        assertNull(shadowOf(list.requireActivity()).getNextStartedActivity());
        assertTrue(server.requests().stream().noneMatch(request -> request.getPath().startsWith("/announcement")));
    }
}
