/*
 * Opens the AC misuse detail report against a fake server, checks the filters it sends and the
 * table it builds from two periods, then follows a row click into the map. The table's first child
 * is a header, so two periods give three children and period 2 sits at child index 2. The map
 * activity is built from the intent that the click started, after the provider is set to OSM so
 * that its markers can be read from the osmdroid map.
 */
package welratec.trakzee.reports.acmisused;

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

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.trakzee.extra.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AcMisusedReportTest {
    private static final String DETAIL = "/report/ac-misused/detail";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(DETAIL, "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"no\":\"1\",\"start_time\":\"08:00\",\"end_time\":\"08:40\",\"duration\":\"00:40\",\"location\":\"Depot\","
                + "\"lat\":12.97,\"lng\":77.59},"
                + "{\"no\":\"2\",\"start_time\":\"13:10\",\"end_time\":\"13:30\",\"duration\":\"00:20\",\"location\":\"Market\","
                + "\"lat\":12.93,\"lng\":77.62}]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theDetailSendsItsFiltersAndAPeriodOpensItsMap() throws Exception {
        AcMisusedDetailActivity detail = ReportTests.openScreen(AcMisusedDetailActivity.class);
        LinearLayout rows = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 3);
        // lastRequest turns the last request to the detail path into a URL, so each filter is read
        // as a query parameter: vehicle 11, based on ignition_off, duration 10.
        HttpUrl sent = lastRequest(server, DETAIL);
        assertEquals("11", sent.queryParameter("vehicle_id"));
        assertEquals("ignition_off", sent.queryParameter("based_on"));
        assertEquals("10", sent.queryParameter("duration"));
        // Column 0 holds the period's number and column 4 its location, both from the second
        // answered period.
        assertEquals("2", text(rows.getChildAt(2), 0));
        assertEquals("Market", text(rows.getChildAt(2), 4));

        // Clicking the Market row passes that period and the vehicle number to the map screen.
        rows.getChildAt(2).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AcMisusedMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertEquals("KA01 AB 1234", mapIntent.getStringExtra("vehicleNo"));
        // The provider is set before the map activity is built, so it sets up with the OSM map
        // that the assertions read.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        AcMisusedMapActivity map = Robolectric.buildActivity(AcMisusedMapActivity.class, mapIntent).setup().get();
        // Only the clicked Market period reaches the map, so the first marker must sit at its
        // latitude, 12.93; the 1e-9 delta allows for float rounding only.
        assertEquals(12.93, ReportTests.markers(map.getOsmMap()).get(0).getPosition().getLatitude(), 1e-9);
        assertEquals("Market", map.getBinding().info.locationText.getText().toString());
    }
}
