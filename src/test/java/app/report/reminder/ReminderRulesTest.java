/*
 * Tests the reminder rules screen against a stub that answers rules, types, detail and save. The
 * list loads with no filter step, and a row opens the editor in edit mode. The editor's spinner,
 * name and save must carry the right ids into the JSON body sent to the server. Returning to the
 * list reloads it. The add item opens a blank rule that is saved as new, with id 0.
 */
package app.report.reminder;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.reports.reminder.ReminderActivity;

@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest {
    private static final String RULES = "/reminder/rule";
    private static final String SAVE = "/reminder/save";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One rule with id 4, of type 1, Service; its id must survive an edit.
        server.answer(RULES, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"reminder_id\":4,\"type_id\":1,\"type_name\":\"Service\","
                + "\"reminder_name\":\"Oil change\",\"interval_days\":\"90\",\"notify\":true}]}");
        // The server lists Document (2) before Service (1). The spinner puts Document at position
        // 1, so Service is at position 0, the reverse of the server's order.
        server.answer("/reminder/type", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":2,\"name\":\"Document\",\"typeId\":2},"
                + "{\"id\":1,\"name\":\"Service\",\"typeId\":1}]}");
        // The editor fills its fields from this detail response, not from the list row.
        server.answer("/reminder/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"reminder_id\":4,\"type_id\":1,"
                + "\"type_name\":\"Service\",\"reminder_name\":\"Oil change\",\"interval_days\":\"90\",\"notify\":true}}");
        server.answer(SAVE, "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The save sends a JSON body, not query parameters, so its fields are read by parsing the
     * recorded body.
     */
    private JsonObject saved() {
        return JsonParser.parseString(body(SAVE)).getAsJsonObject();
    }

    @Test
    public void theRulesLoadAtOnceAndAnEditedRuleIsSavedUnderItsIdAndShownOnReturn() throws Exception {
        ReminderOverviewFragment rules = ReportTests.openSummary(ReminderOverviewFragment.class);
        LinearLayout rows = rules.getBinding().layTable.fixTableLayout.getRows();
        // The rules load as soon as the fragment opens, with no filter dialog first: one rule at
        // index 1.
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Service", ReportTests.text(rows.getChildAt(1), 0));
        // Column 2 holds interval_days.
        assertEquals("90", ReportTests.text(rows.getChildAt(1), 2));
        RoboMenu menu = new RoboMenu();
        rules.onCreateOptionsMenu(menu, rules.requireActivity().getMenuInflater());
        // The inflated menu has no filter item, which matches loading without a filter.
        assertNull(menu.findItem(R.id.menu_filter));

        rows.getChildAt(1).performClick();
        Intent opened = shadowOf(rules.requireActivity()).getNextStartedActivity();
        // A row click opens the editor in edit mode.
        assertTrue(opened.getBooleanExtra("isEditMode", false));
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class, opened).setup();
        ReminderActivity editor = controller.get();
        android.widget.Spinner types = editor.findViewById(R.id.spType);
        // Position 0 is Service, type 1, the rule's own type, so type_id 1 is what gets saved.
        DialogTests.waitFor(() -> types.getCount() == 2 && types.getSelectedItemPosition() == 0);
        assertEquals("Document", types.getItemAtPosition(1));
        android.widget.EditText name = editor.findViewById(R.id.etReminderName);
        // The name arrives asynchronously from the detail response, so the test waits before
        // overwriting it.
        DialogTests.waitFor(() -> "Oil change".contentEquals(name.getText()));
        name.setText("Oil and filter change");
        editor.findViewById(R.id.btnSave).performClick();
        DialogTests.waitFor(editor::isFinishing);

        JsonObject sent = saved();
        // Id 4 is kept, so the save updates the existing rule.
        assertEquals(4, sent.get("reminder_id").getAsInt());
        assertEquals(1, sent.get("type_id").getAsInt());
        assertEquals("Oil and filter change", sent.get("reminder_name").getAsString());
        assertTrue(sent.get("notify").getAsBoolean());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Counting requests first means that any later request can only come from the resume that
        // follows.
        int loads = server.requests().size();
        rules.onPause();
        // Pausing and resuming stands in for coming back from the editor; the list reloads from
        // RULES on resume.
        rules.onResume();
        DialogTests.waitFor(() -> server.requests().size() > loads);
        assertEquals(RULES, ReportTests.lastRequest(server, RULES).encodedPath());
    }

    @Test
    public void theAddItemOpensANewRuleWhichIsSavedAsNew() throws Exception {
        ReminderOverviewFragment rules = ReportTests.openSummary(ReminderOverviewFragment.class);
        rules.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent opened = shadowOf(rules.requireActivity()).getNextStartedActivity();
        // A rule opened from the add item carries reminder id 0.
        assertEquals(0, ((ReminderOverviewItem) opened.getSerializableExtra("reminderData")).getReminderId());
        ReminderActivity editor = Robolectric.buildActivity(ReminderActivity.class, opened).setup().get();
        android.widget.Spinner types = editor.findViewById(R.id.spType);
        DialogTests.waitFor(() -> types.getCount() == 2);
        // Position 1 is Document, which has type id 2.
        types.setSelection(1);
        ((android.widget.EditText) editor.findViewById(R.id.etReminderName)).setText("Tyre check");
        ((android.widget.EditText) editor.findViewById(R.id.etIntervalDays)).setText("30");
        // A single click leaves notify true in the body, so a new rule's box starts unticked.
        editor.findViewById(R.id.cbNotify).performClick();
        editor.findViewById(R.id.btnSave).performClick();
        DialogTests.waitFor(editor::isFinishing);

        JsonObject sent = saved();
        // Id 0 marks the saved rule as new.
        assertEquals(0, sent.get("reminder_id").getAsInt());
        assertEquals(2, sent.get("type_id").getAsInt());
        // The interval is sent as the string "30", not as a number.
        assertEquals("30", sent.get("interval_days").getAsString());
        assertTrue(sent.get("notify").getAsBoolean());
    }

    /** The body of the last request for path. */
    private String body(String path) {
        String found = null;
        // The loop never stops early, so the last matching request wins. It returns null if none
        // matched.
        for (okhttp3.mockwebserver.RecordedRequest request : server.requests()) {
            // getPath includes any query string, so only a request to the bare path matches.
            if (request.getPath().equals(path)) {
                found = request.getBody().readUtf8();
            }
        }
        return found;
    }
}
