/*
 * Exercises the tooltip widget editor: the order and checks of its rows, saving to the fake
 * server, the discard prompt on back, and the arrangement screen. Each test opens a fresh editor
 * through open(). The server starts with a success answer for the save path, so every save can
 * finish and close the screen. row() idles the main looper and lays the list out before every
 * lookup, because clicks and moves rebind rows through posted work. The saved ids are read back
 * from the first request to the save path, as a single comma-joined widget_ids field.
 */
package welratec.trakzee.main.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import adapter.DashboardWidgetArrangementAdapter;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fleetserver.FleetServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The tooltip widget editor: chosen widgets first, a save sends them, leaving with changes asks. */
@RunWith(RobolectricTestRunner.class)
public class TooltipWidgetEditTest {
    private static final String SAVE = "/dashboard/tooltip-widget/save";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(SAVE, "{\"RESULT\":\"SUCCESS\",\"MESSAGE\":\"Widgets saved\",\"DATA\":{}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The editor as the launcher opens it; its extras pass through a parcel, as between the app's screens, so a test's edits stay its own. */
    private static TooltipWidgetEditActivity open() {
        // The launcher intent is written into a parcel and a new intent is rebuilt from it, so the
        // activity never shares extra objects with the intent that tapLauncher returned.
        Parcel parcel = Parcel.obtain();
        ReportTests.tapLauncher(TooltipWidgetEditActivity.class).writeToParcel(parcel, 0);
        // Reading must start from the beginning of the parcel; without the rewind,
        // createFromParcel would begin after the written data.
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(TooltipWidgetEditActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    private static CheckBox row(Activity screen, int position) {
        // Pending main looper work runs first, so the rows reflect earlier clicks, moves or
        // returns from the arrangement.
        ShadowLooper.idleMainLooper();
        RecyclerView widgets = screen.findViewById(R.id.rvWidgets);
        widgets.measure(0, 0);
        widgets.layout(0, 0, 480, 800);
        // Each row's item view is itself the CheckBox, so its text is the widget name and a click
        // toggles whether the widget is chosen.
        return (CheckBox) widgets.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSaveSendsTheChosenWidgetsAndAsksTheOpenerToReload() throws Exception {
        TooltipWidgetEditActivity screen = open();
        // Chosen widgets come first: Ignition and Speed lead, and Fuel at position 2 is unchosen
        // until the click below adds it.
        assertEquals("Ignition", row(screen, 0).getText().toString());
        assertEquals("Speed", row(screen, 1).getText().toString());
        assertEquals("Fuel", row(screen, 2).getText().toString());
        row(screen, 2).performClick();

        // Saving through the menu posts to the save path; the screen finishing is the sign that
        // the success reply was handled.
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        DialogTests.waitFor(screen::isFinishing);

        // Only the first request to the save path is read, and findFirst().get() throws if the
        // save was never sent.
        RecordedRequest request = server.requests().stream().filter(r -> r.getPath().equals(SAVE)).findFirst().get();
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        // The ids follow the row order: ignition and speed as opened, then fuel, which was just
        // chosen.
        assertEquals("ignition,speed,fuel", body.get("widget_ids").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result tells the opener to reload its widgets.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isReloadWidget", false));
    }

    @Test
    public void leavingWithAChangeAsksFirst() {
        TooltipWidgetEditActivity screen = open();
        // Unchecking Ignition makes the editor differ from what it opened with, so back must
        // prompt instead of finishing.
        row(screen, 0).performClick();
        screen.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.add_object_discard_changes_label),
                shadowOf(dialog).getMessage().toString());
        // Showing the prompt alone must not finish the screen.
        assertFalse(screen.isFinishing());

        // The positive button discards the change; once the looper runs, the editor is finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondTapOfArrangeWhileTheArrangementOpensIsIgnored() {
        TooltipWidgetEditActivity screen = open();
        View arrange = screen.findViewById(R.id.btnArrange);
        // The second tap arrives before the first one is processed, yet the arrangement must still
        // show the two chosen widgets just once.
        arrange.performClick();
        arrange.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rvSubWidget)).getAdapter().getItemCount());
    }

    @Test
    public void aMoveOnTheArrangementScreenIsSavedInItsOrder() throws Exception {
        TooltipWidgetEditActivity screen = open();
        screen.findViewById(R.id.btnArrange).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = screen.findViewById(R.id.rvSubWidget);
        DashboardWidgetArrangementAdapter arrangement = (DashboardWidgetArrangementAdapter) rows.getAdapter();
        // The arrangement holds only the two chosen widgets, with Ignition first.
        assertEquals(2, arrangement.getItemCount());
        assertEquals("Ignition", arrangement.getData().get(0).getWidgetName());
        // onRowMoved(1, 0) moves Speed from position 1 to 0, as a drag would.
        arrangement.onRowMoved(1, 0);

        // Back leaves the arrangement for the editor list, which must now start with Speed.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Speed", row(screen, 0).getText().toString());
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        DialogTests.waitFor(screen::isFinishing);

        RecordedRequest request = server.requests().stream().filter(r -> r.getPath().equals(SAVE)).findFirst().get();
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        // The saved order follows the move, speed before ignition, and fuel stays unchosen.
        assertEquals("speed,ignition", body.get("widget_ids").getAsString());
    }
}
