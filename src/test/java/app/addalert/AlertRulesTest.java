/*
 * Covers the alert rule overview. The list loads with status Open, and the add menu opens the form
 * in create mode. Saving posts the form fields as a JSON body, and returning RESULT_OK to the list
 * makes it fetch again. A second test sets restricted screen rights and checks that the add action
 * shows a toast and starts nothing. Both server answers are registered before each test, so list
 * loads and saves always get a success reply.
 */
package app.addalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.addalert.AddAlertActivity;

@RunWith(RobolectricTestRunner.class)
public class AlertRulesTest {
    private static final String RULES = "/alert/overview";
    private static final String SAVE = "/alert/save";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // One rule, so the table holds two rows and the rule sits at index 1.
        server.answer(RULES, "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"alert_id\":\"7\",\"alert_name\":\"Night driving\","
                + "\"alert_type\":\"Night Driving\",\"alert_text\":\"At night\",\"duration\":\"10\",\"action\":true}]}");
        server.answer(SAVE, "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theRulesShowAndAnAddedRuleIsSentAndTheListReloadsOnReturn() throws Exception {
        AddAlertOverviewFragment rules = ReportTests.openSummary(AddAlertOverviewFragment.class);
        LinearLayout rows = rules.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Night driving", ReportTests.text(rows.getChildAt(1), 0));
        assertEquals("Night Driving", ReportTests.text(rows.getChildAt(1), 1));
        // The list request asks only for rules with status Open.
        assertEquals("Open", ReportTests.lastRequest(server, RULES).queryParameter("status"));

        rules.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent opened = shadowOf(rules.requireActivity()).getNextStartedActivity();
        // The add action opens the form in create mode, not edit mode.
        assertFalse(opened.getBooleanExtra("isEditMode", false));
        AddAlertActivity form = Robolectric.buildActivity(AddAlertActivity.class, opened).setup().get();
        form.getBinding().rdEtAlertName.setText("Harsh braking");
        form.getBinding().rdEtText.setText("Brake gently");
        form.getBinding().rdDuration.setText("2");
        form.getBinding().rdChkAction.setChecked(true);
        form.findViewById(R.id.btnSave).performClick();
        DialogTests.waitFor(form::isFinishing);

        // The save request is matched by its exact path, and its body is parsed as a JSON object.
        JsonObject sent = JsonParser.parseString(server.requests().stream()
                .filter(request -> request.getPath().equals(SAVE)).findFirst().get().getBody().readUtf8()).getAsJsonObject();
        assertEquals("Harsh braking", sent.get("alert_name").getAsString());
        assertEquals("Brake gently", sent.get("alert_text").getAsString());
        // Duration travels as a string even though the user typed a number.
        assertEquals("2", sent.get("duration").getAsString());
        assertTrue(sent.get("action").getAsBoolean());
        // The form reports RESULT_OK, which is what the list waits for before reloading.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Counting requests before delivering the result lets the wait detect the reload without
        // knowing its query.
        int loads = server.requests().size();
        shadowOf(rules.requireActivity()).receiveResult(opened, Activity.RESULT_OK, null);
        DialogTests.waitFor(() -> server.requests().size() > loads);
        assertEquals(RULES, ReportTests.lastRequest(server, RULES).encodedPath());
    }

    @Test
    public void addWithoutPermissionShowsTheMessageAndOpensNothing() throws Exception {
        // The restricted-rights preference is set to this value before the screen opens; with it
        // in place the add action is refused.
        AppPreferences.companion.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setRestrictScreenRights("2258");
        AddAlertOverviewFragment rules = ReportTests.openSummary(AddAlertOverviewFragment.class);
        rules.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        assertNull(shadowOf(rules.requireActivity()).getNextStartedActivity());
        assertEquals(rules.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
    }
}
