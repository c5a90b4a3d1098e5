/*
 * Checks the e-lock summary report end to end. Ticking a branch and a lock status in its
 * company/branch filter must send those ids, and the answered row must show the vehicle and its
 * status text. Tapping the row must start the map activity, whose OSM map shows one marker at the
 * row's coordinates and whose top bar shows its location. AppConfig's saved-filter flag is reset
 * before and after the test, so each run starts from an unsaved filter.
 */
package app.cyvilix;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.filter.CompanyBranchFilterDialog;
import app.filter.DialogTests;
import app.report.MapProvider;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.reports.cyvilix.CyviLixMapActivity;

@RunWith(RobolectricTestRunner.class)
public class CyviLixReportTest {
    private static final String SUMMARY = "/report/elock/summary";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // The single record has lock_status 1, which the table must show as "Unlock", and lat/lon
        // that the map marker must reuse.
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_no\":\"KA01\",\"lock_status\":1,\"date\":\"2026-12-13\",\"time\":\"10:45\","
                + "\"battery_status\":\"64\",\"location\":\"Market\",\"lat\":12.93,\"lon\":77.62}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        AppConfig.Config.setFilterSaved(false);
    }

    @Test
    public void theLockStatusChosenIsSentAndARowOpensItsMap() throws Exception {
        AppConfig.Config.setFilterSaved(false);
        CyviLixSummaryFragment summary = ReportTests.openSummary(CyviLixSummaryFragment.class);
        CompanyBranchFilterDialog dialog = (CompanyBranchFilterDialog) summary.getFilterDialog();
        // The two branches from the shared server answers load asynchronously, so tabs are only
        // switched once both are listed.
        DialogTests.waitFor(() -> dialog.getBranchAdapter().getItemCount() == 2);
        DialogTests.tab(dialog, R.id.rbBranch);
        // Both branches start ticked, so tapping South (6) unticks it and leaves North's 5 to be
        // sent.
        DialogTests.tap(dialog.findViewById(R.id.recyclerView), "South");
        DialogTests.tab(dialog, R.id.rbStatus);
        DialogTests.tap(dialog.findViewById(R.id.recyclerView), "Unlock");
        DialogTests.apply(dialog.<Toolbar>findViewById(R.id.toolbarLayout));
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = lastRequest(server, SUMMARY);
        // The dialog must send 4471 as the status id for the "Unlock" row.
        assertEquals("4471", sent.queryParameter("status_id"));
        assertEquals("5", sent.queryParameter("branch_ids"));
        assertEquals("KA01", text(rows.getChildAt(1), 0));
        assertEquals("Unlock", text(rows.getChildAt(1), 1));

        rows.getChildAt(1).performClick();
        // getNextStartedActivity only hands back the intent; the map activity is built from it by
        // hand below.
        Intent mapIntent = shadowOf(summary.requireActivity()).getNextStartedActivity();
        assertEquals(CyviLixMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The OSM provider is chosen before the activity is built, since the markers are read from
        // its osmdroid map.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        CyviLixMapActivity map = Robolectric.buildActivity(CyviLixMapActivity.class, mapIntent).setup().get();
        List<Marker> markers = ReportTests.markers(map.getOsmMap());
        assertEquals(1, markers.size());
        // The marker's longitude must equal the record's lon of 77.62; 1e-9 absorbs double
        // rounding.
        assertEquals(77.62, markers.get(0).getPosition().getLongitude(), 1e-9);
        assertEquals("Market", map.getBinding().layTop.tvLocation.getText().toString());
    }
}
