/*
 * Drives the waste announcement overview end to end against a stub server. The list loads from one
 * path, a row click opens the message dialog, and the add menu opens the form, whose save posts to
 * that same path. Returning the form's result then reloads the list. Load and save share one
 * endpoint and are told apart only by the "mode" field in each request body, read back through
 * AnnouncementsTest.sent. Each server answer is registered just before the action whose request
 * needs it.
 */
package announcement.overview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import welratec.trakzee.reports.addannouncement.AddAnnouncementWasteActivity;

@RunWith(RobolectricTestRunner.class)
public class WasteAnnouncementsTest {
    private static final String PATH = "/announcement/waste/save";
    /**
     * The single DATA entry gives a two-row table below, so the entry lands at row index 1.
     */
    private static final String LIST = "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"announcement_time\":\"02-12-2026 07:00\","
            + "\"message\":\"Route 4 moves to 8:00\",\"priority\":\"High\",\"receiver_names\":[\"Asha\"]}]}";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theAnnouncementsShowARowOpensItsMessageAndAnAddedOneIsSent() throws Exception {
        server.answer(PATH, LIST);
        AnnouncementWasteOverviewFragment list = ReportTests.openSummary(AnnouncementWasteOverviewFragment.class);
        LinearLayout rows = list.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("02-12-2026 07:00", ReportTests.text(rows.getChildAt(1), 0));
        // The first body recorded on the path is the initial list load, and it carries mode 3.
        assertEquals(3, AnnouncementsTest.sent(server, PATH).get(0).get("mode").getAsInt());

        rows.getChildAt(1).performClick();
        // The row click shows a dialog, and getLatestDialog picks it up so its message view can be
        // read.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Route 4 moves to 8:00", ((TextView) sheet.findViewById(R.id.message)).getText().toString());

        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent opened = shadowOf(list.requireActivity()).getNextStartedActivity();
        AddAnnouncementWasteActivity form = Robolectric.buildActivity(AddAnnouncementWasteActivity.class, opened).setup().get();
        // Registered before saving so the form's request gets a success reply with empty DATA,
        // which lets the form finish.
        server.answer(PATH, "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
        form.getBinding().etMessage.setText("Bins washed on Saturday");
        // Spinner position 1 goes out as "Medium", as the assertion below checks.
        form.getBinding().spPriority.setSelection(1);
        form.getBinding().btnSave.performClick();
        DialogTests.waitFor(form::isFinishing);
        // Index 1 is the second body sent to the path, after the initial load; mode 1 marks it as
        // the add.
        JsonObject added = AnnouncementsTest.sent(server, PATH).get(1);
        assertEquals(1, added.get("mode").getAsInt());
        assertEquals("Bins washed on Saturday", added.get("message").getAsString());
        assertEquals("Medium", added.get("priority").getAsString());

        // The answer is swapped first so the reload triggered by the result shows the new message
        // in place of the old one.
        server.answer(PATH, LIST.replace("Route 4 moves to 8:00", "Bins washed on Saturday"));
        // Feeding RESULT_OK back for the form's intent makes the list fetch again; the wait then
        // checks cell 1 of the data row for the new text.
        shadowOf(list.requireActivity()).receiveResult(opened, Activity.RESULT_OK, null);
        DialogTests.waitFor(() -> rows.getChildCount() == 2 && "Bins washed on Saturday".equals(ReportTests.text(rows.getChildAt(1), 1)));
    }
}
