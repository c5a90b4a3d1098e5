/*
 * Runs the geofence-to-geofence report against a FleetServer that answers the summary and detail
 * paths with fixed JSON: a vehicle is chosen in the filter dialog, the summary request and table
 * are checked, a row opens the detail activity whose request and table are checked in turn, and a
 * trip row starts playback. A server is started before each test and shut down after it.
 */
package brivonor;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.reports.geofanceaddress.geofencetogeofence.GeofenceToGeofenceDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class GeofenceToGeofenceTest {
    private static final String SUMMARY = "/report/geofence-to-geofence/summary";
    private static final String DETAIL = "/report/geofence-to-geofence/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Two vehicles; the filter later picks the second, whose id is "12" and whose destination
        // is "Harbour".
        server.answer(SUMMARY, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":\"11\",\"vehicle_name\":\"KA01\",\"vehicle_type\":\"Truck\",\"from_geofence\":\"Depot\",\"to_geofence\":\"Market\",\"trips\":2},"
                + "{\"vehicle_id\":\"12\",\"vehicle_name\":\"KA02\",\"vehicle_type\":\"Car\",\"from_geofence\":\"Market\",\"to_geofence\":\"Harbour\",\"trips\":1}]}");
        // Two trips; the second carries from_millis 3000 and to_millis 4000, which the playback
        // intent must receive.
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"from_geofence\":\"Market\",\"departure_time\":\"07:50\",\"to_geofence\":\"Harbour\",\"arrival_time\":\"08:10\",\"from_millis\":1000,\"to_millis\":2000},"
                + "{\"from_geofence\":\"Market\",\"departure_time\":\"13:30\",\"to_geofence\":\"Harbour\",\"arrival_time\":\"14:05\",\"from_millis\":3000,\"to_millis\":4000}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFilteredSummaryOpensAVehiclesTripsAndATripsPlayback() throws Exception {
        GeofenceToGeofenceFragment summary = ReportTests.openSummary(GeofenceToGeofenceFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        // The vehicle list loads its rows after the dialog opens, so both rows have to be present
        // before one can be tapped by name.
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        // The fixed answer lists both vehicles whatever the filter, so the table has three child
        // views, and child 2 holds the second vehicle.
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        // The chosen vehicle's id goes to the server as vehicle_ids.
        assertEquals("12", lastRequest(server, SUMMARY).queryParameter("vehicle_ids"));
        // Column 2 of that row shows the destination geofence.
        assertEquals("Harbour", text(rows.getChildAt(2), 2));

        rows.getChildAt(2).performClick();
        GeofenceToGeofenceDetailActivity detail = ReportTests.openNext(summary.requireActivity(),
                GeofenceToGeofenceDetailActivity.class);
        LinearLayout trips = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> trips.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("12", sent.queryParameter("vehicle_id"));
        // The detail request uses the same from value as the summary request.
        assertEquals(lastRequest(server, SUMMARY).queryParameter("from"), sent.queryParameter("from"));
        assertEquals("KA02", detail.getSupportActionBar().getSubtitle());
        // Child 2 is the second trip, and its first cell reads "2".
        assertEquals("2", text(trips.getChildAt(2), 0));

        trips.getChildAt(2).performClick();
        // Robolectric records the started activity instead of launching it, so the intent is read
        // from the shadow.
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // The playback range is the clicked trip's from_millis and to_millis.
        assertEquals(3000, playback.getLongExtra("from", 0));
        assertEquals(4000, playback.getLongExtra("to", 0));
        assertEquals("12", playback.getStringExtra("vehicleId"));
    }
}
