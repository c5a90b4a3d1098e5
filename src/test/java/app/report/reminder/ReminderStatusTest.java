/*
 * Drives the reminder status report end to end under Robolectric, against a server with canned
 * replies for the status list, the acknowledge detail and the acknowledge call. Each test opens
 * the MelnoRaFragment summary, picks KA01 in its ReminderStatusFilterDialog, applies it and reads
 * the table the fragment fills. The acknowledge tests then click the action cell of the first data
 * row and build ReminderStatusAcknowledgeActivity from the intent that click started. The server
 * is set up before every test and shut down after it, and the assertions read back the requests it
 * recorded.
 */
package app.report.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.filter.DialogTests;
import app.report.ReportTests;
import app.filter.ReminderStatusFilterDialog;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fleetserver.FleetServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.reports.reminder.ReminderStatusAcknowledgeActivity;

@RunWith(RobolectricTestRunner.class)
public class ReminderStatusTest {
    /**
     * Request paths the server answers; the assertions look requests up by these same strings.
     */
    private static final String STATUS = "/reminder/status";
    private static final String DETAIL = "/reminder/acknowledge/detail";
    private static final String ACKNOWLEDGE = "/reminder/acknowledge";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two reminders for one vehicle, listed Upcoming first and Overdue second, so Oil change
        // showing in row 1 shows that the overdue one is placed first. Only the overdue reminder
        // has a last acknowledgement date, which the refused-date test compares against.
        server.answer(STATUS, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"reminder_id\":5,\"vehicle_id\":\"11\",\"object_name\":\"KA01\",\"reminder_name\":\"Permit\",\"status\":\"Upcoming\"},"
                + "{\"reminder_id\":4,\"vehicle_id\":\"11\",\"object_name\":\"KA01\",\"reminder_name\":\"Oil change\",\"status\":\"Overdue\","
                + "\"last_acknowledge_date\":\"02-09-2026\",\"is_distance\":true}]}");
        // The odometer 15230.5 is what the form displays and what the acknowledgement body must
        // carry back.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"odometer\":15230.5,\"engine_hour\":412.0,\"days\":103}}");
        // An empty DATA object is enough for the save to count as a success, after which the form
        // finishes.
        server.answer(ACKNOWLEDGE, "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
    }

    @After
    public void stopServer() throws Exception {
        // Each test's server, and the requests it recorded, end with that test.
        server.shutdown();
    }

    /**
     * Returns one table cell's text view. rows holds the table rows, each row is a ViewGroup of
     * cells, and each cell's second child (index 1) is the text. Row 0 is the header, so data rows
     * start at 1.
     */
    private static TextView cell(LinearLayout rows, int row, int cell) {
        return (TextView) ((ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(cell)).getChildAt(1);
    }

    @Test
    public void theFilteredRemindersShowOverdueFirstAndTheirActionOpensTheAcknowledgeForm() throws Exception {
        MelnoRaFragment status = ReportTests.openSummary(MelnoRaFragment.class);
        ReminderStatusFilterDialog dialog = (ReminderStatusFilterDialog) status.getFilterDialog();
        assertTrue(dialog.isShowing());
        // The dialog's vehicle list arrives from the server, so the tap waits until both entries
        // are present.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.findViewById(R.id.btnApply).performClick();
        LinearLayout rows = status.getBinding().layTable.fixTableLayout.getRows();
        // Three rows: the header plus the two reminders.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        HttpUrl sent = ReportTests.lastRequest(server, STATUS);
        assertEquals("11", sent.queryParameter("vehicle_ids"));
        // No status was picked in the dialog, so the request carries All.
        assertEquals("All", sent.queryParameter("status"));
        // Column 1 is the reminder name. Oil change, the server's second and overdue entry, lands
        // in the first data row.
        assertEquals("Oil change", ReportTests.text(rows.getChildAt(1), 1));
        assertEquals("Permit", ReportTests.text(rows.getChildAt(2), 1));

        // Cell 5 of the first data row is the action cell, and clicking it must start the
        // acknowledge form.
        cell(rows, 1, 5).performClick();
        Intent opened = shadowOf(status.requireActivity()).getNextStartedActivity();
        assertEquals(ReminderStatusAcknowledgeActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Repeats the first test's filter-and-click path, then builds and sets up the acknowledge
     * activity from the started intent, so the form gets the extras the app passed.
     */
    private ReminderStatusAcknowledgeActivity openForm() throws Exception {
        MelnoRaFragment status = ReportTests.openSummary(MelnoRaFragment.class);
        ReminderStatusFilterDialog dialog = (ReminderStatusFilterDialog) status.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA01");
        dialog.findViewById(R.id.btnApply).performClick();
        LinearLayout rows = status.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        cell(rows, 1, 5).performClick();
        Intent opened = shadowOf(status.requireActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(ReminderStatusAcknowledgeActivity.class, opened).setup().get();
    }

    @Test
    public void anAcknowledgementGoesOutWithThePickedDateAndTheOdometerThen() throws Exception {
        ReminderStatusAcknowledgeActivity form = openForm();
        // The odometer row is a ViewGroup whose second child holds the value. It fills once the
        // detail reply arrives, hence the wait.
        TextView odometer = (TextView) ((ViewGroup) form.findViewById(R.id.tvOdometer)).getChildAt(1);
        DialogTests.waitFor(() -> "15230.5".contentEquals(odometer.getText()));
        // The title is the object_name of the clicked status row.
        assertEquals("KA01", form.getTitle().toString());

        // Picking a date makes the form ask the detail path again for that date, in dd-MM-yyyy
        // form. Calendar months are zero-based, so Calendar.SEPTEMBER still formats as 09.
        form.onDateSet(null, 2026, Calendar.SEPTEMBER, 10);
        DialogTests.waitFor(() -> "10-09-2026".equals(ReportTests.lastRequest(server, DETAIL).queryParameter("date")));
        // Save goes through the options-menu handler, and the form finishes after the acknowledge
        // call succeeds.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        DialogTests.waitFor(form::isFinishing);
        // The acknowledge body must name reminder 4 (the clicked row), the picked date and the
        // odometer taken from the detail reply.
        JsonObject sent = JsonParser.parseString(body(ACKNOWLEDGE)).getAsJsonObject();
        assertEquals(4, sent.get("reminder_id").getAsInt());
        assertEquals("10-09-2026", sent.get("acknowledge_date").getAsString());
        assertEquals(15230.5, sent.get("odometer").getAsDouble(), 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void aDateNotAfterTheLastAcknowledgementIsRefused() throws Exception {
        ReminderStatusAcknowledgeActivity form = openForm();
        DialogTests.waitFor(() -> ReportTests.lastRequest(server, DETAIL) != null);
        // Counted after the first detail request, so a request sent for the refused date would
        // raise the count.
        int requests = server.requests().size();

        // The picked day equals the last acknowledgement day, which counts as not after it. The
        // form shows the validation message followed by that date and asks the server for nothing.
        form.onDateSet(null, 2026, Calendar.SEPTEMBER, 2);
        DialogTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(form.getString(R.string.acknowledge_date_validation_message) + " 02-09-2026",
                ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests().size());

        // Saving after the refusal still sends, with the date the form started with; the expected
        // value is today, so the refused pick left the date unchanged.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        DialogTests.waitFor(form::isFinishing);
        // Formatted with the same pattern the app sends. A run that crosses midnight between the
        // save and this line compares different days.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new java.util.Date());
        assertEquals(today, JsonParser.parseString(body(ACKNOWLEDGE)).getAsJsonObject().get("acknowledge_date").getAsString());
    }

    /** The body of the last request for path. */
    private String body(String path) {
        // The path is compared whole, including any query string, and the last match wins. The
        // result is null when nothing was sent to path.
        String found = null;
        for (okhttp3.mockwebserver.RecordedRequest request : server.requests()) {
            if (request.getPath().equals(path)) {
                found = request.getBody().readUtf8();
            }
        }
        return found;
    }
}
