/*
 * Opens the idle detail from the launcher intent with OSM chosen as map provider, checks the
 * request and the table for two idle periods, then opens one period on the map. The fake server
 * answers two periods with lat and lon. The table puts a header first, so three children mean both
 * periods arrived. Clicking child 2 starts the map for the second period only, which must show a
 * single marker at the Market point and that period's number and location in the stoppage panel.
 */
package welratec.trakzee.reports.idle;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.report.MapProvider;
import app.report.ReportTests;

import fleetserver.FleetServer;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class IdleReportTest {
    private static final String DETAIL = "/report/idle/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"start_time\":\"08:40\",\"duration\":\"00:25\",\"location\":\"Depot\",\"lat\":12.97,\"lon\":77.59},"
                + "{\"start_time\":\"13:05\",\"duration\":\"00:40\",\"location\":\"Market\",\"lat\":12.93,\"lon\":77.62}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theLaunchersIdleDetailShowsTheVehiclesIdlePeriodsAndOneOnTheMap() throws Exception {
        // The provider is chosen before any screen is built, so the later map activity sets up
        // with the OSM view.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        Intent opened = ReportTests.tapLauncher(IdleDetail.class);
        IdleDetail detail = Robolectric.buildActivity(IdleDetail.class, opened).setup().get();
        LinearLayout periods = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> periods.getChildCount() == 3);
        HttpUrl sent = lastRequest(server, DETAIL);
        // vehicle_id 12 and the subtitle come from the launcher's intent, since the reply carries
        // neither.
        assertEquals("12", sent.queryParameter("vehicle_id"));
        assertEquals("KA02 CD 5678", detail.getSupportActionBar().getSubtitle());
        // The reply has no number field, so column 0 is a running count, and the second period
        // gets 2.
        assertEquals("2", text(periods.getChildAt(2), 0));
        assertEquals("Market", text(periods.getChildAt(2), 4));

        periods.getChildAt(2).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        IdleMapActivity map = Robolectric.buildActivity(IdleMapActivity.class, mapIntent).setup().get();
        MapView osm = map.getOsmMap();
        List<Marker> markers = app.report.ReportTests.markers(osm);
        // Exactly one marker: the map shows the clicked period, not all of them.
        assertEquals(1, markers.size());
        assertEquals(12.93, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(77.62, markers.get(0).getPosition().getLongitude(), 1e-9);
        assertEquals("Market", map.getBinding().stoppageDetail.tvLocation.getText().toString());
        // The panel repeats the table's running number for the chosen period.
        assertEquals("2", map.getBinding().stoppageDetail.tvNumber.getText().toString());
    }
}
