/*
 * Exercises the live tracking map against a local FleetServer, using the osmdroid map. Opening the
 * map first fetches vehicle rights; only after that does it request vehicle data, draw a marker
 * per vehicle and fill the bottom sheet, whose list shows either jobs or vehicles depending on the
 * toggle. Each test then drives one path. Ticks posted to ElapsedTimerViewModel trigger refetches,
 * and status chips, search and the filter dialog narrow the vehicles. A tap on a row starts an
 * activity or shows a rights dialog, and the map settings sheet draws geofence groups and changes
 * the tile source.
 */
package welratec.trakzee.fragment;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.markers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import adapter.JobListAdapter;
import adapter.VehicleListAdapter;
import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.MapProvider;
import app.report.ReportTests;
import app.timer.ElapsedTimerViewModel;

import com.bpntrack.bpntrackv2.R;

import databinding.LayoutTrackingDetailsBinding;
import fleetserver.FleetServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.main.JobDetailWasteActivity;
import welratec.trakzee.main.tooltip.SingleVehicleActivity;
import welratec.trakzee.models.LiveTrackingModel;

/** The live map from the launcher: its vehicles, the next tick, the chips, search and filter, and the vehicles' rights. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {
    private static final String DATA = "/livetracking/data";
    /**
     * Three vehicles, one per status (RUNNING, STOP and INACTIVE), so each status chip counts
     * exactly one vehicle; only KA01 carries an angle.
     */
    private static final String VEHICLES = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"vehicle_list\":["
            + "{\"vehicle_id\":11,\"vehicle_number\":\"KA01\",\"vehicle_status\":\"RUNNING\",\"lat\":12.97,\"lon\":77.59,\"angle\":90},"
            + "{\"vehicle_id\":12,\"vehicle_number\":\"KA02\",\"vehicle_status\":\"STOP\",\"lat\":12.93,\"lon\":77.62},"
            + "{\"vehicle_id\":13,\"vehicle_number\":\"KA03\",\"vehicle_status\":\"INACTIVE\",\"lat\":13.03,\"lon\":77.59}]}}";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Chooses the OSM provider so the map is an osmdroid view whose markers and overlays the
        // tests can read.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // Vehicle 12 is suspended and vehicle 13 has expire_status 0 with an expiry date; 11 has
        // no entry at all, and a tap on it opens the vehicle screen.
        server.answer("/vehicle/rights", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_id\":12,\"is_suspended\":true,\"expire_status\":1},"
                + "{\"vehicle_id\":13,\"is_suspended\":false,\"expire_status\":0,\"expire_date\":\"30-11-2026\"}]}");
        server.answer(DATA, VEHICLES);
        // One job, Ward 4 for KA01, whose visited point ids are passed on to the job screen.
        server.answer("/livetracking/jobs", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"job_list\":["
                + "{\"job_id\":501,\"job_name\":\"Ward 4\",\"vehicle_id\":11,\"vehicle_number\":\"KA01\",\"status\":2,\"visited_point_ids\":\"3,4\"}]}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static LiveTrackingWaste openMap() throws InterruptedException {
        LiveTrackingWaste map = ReportTests.openSummary(LiveTrackingWaste.class);
        // Waits until the map view exists and holds one marker per vehicle, since both appear only
        // after the rights and data requests have returned.
        DialogTests.waitFor(() -> map.getOsmView() != null && markers(map.getOsmView()).size() == 3);
        return map;
    }

    private static List<String> markerTitles(LiveTrackingWaste map) {
        // Titles are sorted so comparisons do not depend on the order in which markers were added.
        return markers(map.getOsmView()).stream().map(Marker::getTitle).sorted().collect(Collectors.toList());
    }

    private static LayoutTrackingDetailsBinding vehicleTab(LiveTrackingWaste map) {
        LayoutTrackingDetailsBinding sheet = map.getBinding().panelTrackingDetails;
        // The sheet starts on the job list; checking rb_vehicle switches it to vehicles, and
        // idling the main looper lets the switch finish before the list is read.
        sheet.toggleGroup.check(R.id.rb_vehicle);
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** Taps the row (or chip) of a list whose first text is text. */
    private static void tapRow(RecyclerView list, String text) {
        // Measured and laid out so the RecyclerView binds its rows; without this, getChildCount is
        // 0 and every tap fails with the error below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A chip is itself a TextView, while a row is a group whose first child holds the
            // text.
            TextView first = row instanceof TextView ? (TextView) row : (TextView) ((ViewGroup) row).getChildAt(0);
            if (text.contentEquals(first.getText())) {
                row.performClick();
                // Idles the main looper so work queued by the click has run before the caller
                // checks its result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void showsTheVehiclesOnTheMapAndInTheSheetAndRefreshesOnTheNextTick() throws Exception {
        LiveTrackingWaste map = openMap();
        assertEquals(List.of("KA01", "KA02", "KA03"), markerTitles(map));
        // The first fetch sends action=Open and report_id 2032; the later tick sends no action, as
        // checked after the refresh.
        assertEquals("Open", lastRequest(server, DATA).queryParameter("action"));
        assertEquals("2032", lastRequest(server, DATA).queryParameter("report_id"));
        RecyclerView rows = vehicleTab(map).vehicleList;
        assertEquals(3, ((VehicleListAdapter) rows.getAdapter()).getItems().size());

        // Moves KA01 from longitude 77.59 to 77.70, so the refreshed marker can be told apart from
        // the first one.
        server.answer(DATA, VEHICLES.replace("\"lat\":12.97,\"lon\":77.59", "\"lat\":12.99,\"lon\":77.70"));
        // Posting 30 elapsed seconds to the timer's LiveData makes the map fetch again.
        new ViewModelProvider(map).get(ElapsedTimerViewModel.class).getElapsedSeconds().postValue(30L);
        DialogTests.waitFor(() -> markers(map.getOsmView()).stream()
                .anyMatch(marker -> marker.getPosition().getLongitude() == 77.70));
        assertNull(lastRequest(server, DATA).queryParameter("action"));
        // There are still three markers, so a refresh replaces the old markers rather than adding
        // to them.
        assertEquals(3, markers(map.getOsmView()).size());
    }

    @Test
    public void aFailedRefreshDoesNotStopTheNextTicks() throws Exception {
        LiveTrackingWaste map = openMap();
        ElapsedTimerViewModel timer = new ViewModelProvider(map).get(ElapsedTimerViewModel.class);
        // The next data request gets HTTP 500, which the map reports in a toast.
        server.fail(DATA, 500);
        timer.getElapsedSeconds().postValue(30L);
        DialogTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        server.answer(DATA, VEHICLES.replace("\"lat\":12.97,\"lon\":77.59", "\"lat\":12.99,\"lon\":77.70"));
        // After the failed tick, the next one at 60 seconds still fetches and moves KA01, so a
        // failure does not end the ticks.
        timer.getElapsedSeconds().postValue(60L);
        DialogTests.waitFor(() -> markers(map.getOsmView()).stream()
                .anyMatch(marker -> marker.getPosition().getLongitude() == 77.70));
    }

    @Test
    public void theStatusChipSearchAndFilterNarrowTheVehicles() throws Exception {
        LiveTrackingWaste map = openMap();
        LayoutTrackingDetailsBinding sheet = vehicleTab(map);
        VehicleListAdapter rows = (VehicleListAdapter) sheet.vehicleList.getAdapter();
        // Chip labels join a status and its count; STOP 1 leaves only KA02, both on the map and in
        // the list.
        tapRow(sheet.jobList, "STOP 1");
        assertEquals(List.of("KA02"), markerTitles(map));
        assertEquals(1, rows.getItems().size());

        tapRow(sheet.jobList, "ALL 3");
        // The lower-case query still finds KA03, so the search ignores case.
        sheet.searchView.setQuery("ka03", false);
        DialogTests.waitFor(() -> rows.getItems().size() == 1);
        assertEquals("KA03", rows.getItems().get(0).getVehicleNumber());

        map.getBinding().filterButton.performClick();
        FilterDialog filter = (FilterDialog) ShadowDialog.getLatestDialog();
        // The dialog comes up with 11 and 12 selected; tapping KA02 deselects it, so applying
        // leaves only 11, and the map shows KA01 alone.
        DialogTests.waitFor(() -> filter.getObjectAdapter().getSelectedIds().equals("11,12"));
        DialogTests.tap(filter.findViewById(R.id.rvVehicle), "KA02");
        filter.findViewById(R.id.btnApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("KA01"), markerTitles(map));
    }

    @Test
    public void aJobOpensItsDetailAndTheVehiclesRightsDecideWhatATapShows() throws Exception {
        LiveTrackingWaste map = openMap();
        LayoutTrackingDetailsBinding sheet = map.getBinding().panelTrackingDetails;
        // The sheet opens on the job tab, so at this point vehicleList holds the JobListAdapter
        // with the one job.
        DialogTests.waitFor(() -> ((JobListAdapter) sheet.vehicleList.getAdapter()).getItems().size() == 1);
        tapRow(sheet.vehicleList, "Ward 4");
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // activities started after this one.
        Intent job = shadowOf(map.requireActivity()).getNextStartedActivity();
        assertEquals(JobDetailWasteActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(501, job.getIntExtra("job_id", 0));
        assertEquals("3,4", job.getStringExtra("visited_point_ids"));

        vehicleTab(map);
        tapRow(sheet.vehicleList, "KA03");
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(map.getString(R.string.OBJECT_EXPIRY_SUMMARY),
                ((TextView) expired.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The expiry dialog's message is the vehicle number and the expiry date from the rights
        // answer, on two lines.
        assertEquals("KA03\n30-11-2026", ((TextView) expired.findViewById(android.R.id.message)).getText().toString());
        expired.dismiss();
        tapRow(sheet.vehicleList, "KA02");
        AlertDialog suspended = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(map.getString(R.string.object_suspend),
                ((TextView) suspended.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        suspended.dismiss();
        // Neither the expired nor the suspended vehicle started an activity; their taps only
        // showed dialogs.
        assertNull(shadowOf(map.requireActivity()).getNextStartedActivity());

        // KA01 has no rights entry, so its tap opens SingleVehicleActivity with the tapped
        // vehicle's model.
        tapRow(sheet.vehicleList, "KA01");
        Intent vehicle = shadowOf(map.requireActivity()).getNextStartedActivity();
        assertEquals(SingleVehicleActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals("KA01", ((LiveTrackingModel) vehicle.getSerializableExtra("openTooltipModel")).getVehicleNumber());
    }

    @Test
    public void withoutTheVehiclesRightsTheMapDoesNotStart() throws Exception {
        // With the rights request failing, the map must stop there: it shows an error toast, sends
        // no data request, and builds no map view.
        server.fail("/vehicle/rights", 500);
        LiveTrackingWaste map = ReportTests.openSummary(LiveTrackingWaste.class);
        DialogTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(map.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(lastRequest(server, DATA));
        assertNull(map.getOsmView());
    }

    @Test
    public void theMapSettingsSheetDrawsTheGroupsTickedAndAppliesTheMapType() throws Exception {
        // Two groups, ids 1 and 2, each holding one geofence with a single point and a region.
        server.answer("/geofence/groups", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"id\":1,\"name\":\"Depots\",\"geofences\":[{\"geotype\":1,\"region\":300,\"geopoint\":[{\"lat\":12.97,\"lon\":77.59}]}]},"
                + "{\"id\":2,\"name\":\"Markets\",\"geofences\":[{\"geotype\":1,\"region\":200,\"geopoint\":[{\"lat\":12.93,\"lon\":77.62}]}]}]}");
        LiveTrackingWaste map = openMap();
        map.getBinding().loadFilterButton.performClick();
        DialogTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.ui.MapSettingsDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Ticking group 2 draws its one geofence, so exactly one Polygon overlay appears.
        map.onCheckItemSelected("2");
        DialogTests.waitFor(() -> map.getOsmView().getOverlays().stream().filter(o -> o instanceof Polygon).count() == 1);

        ShadowDialog.getLatestDialog().<RadioButton>findViewById(R.id.rbSatellite).setChecked(true);
        // Checking the satellite button stores map type position 2 and swaps the tile source to
        // USGS_SAT at once, while the sheet is still open.
        assertEquals(2, AppPreferences.companion.getInstance(map.requireContext()).getMapTypePosition());
        assertEquals(TileSourceFactory.USGS_SAT, map.getOsmView().getTileProvider().getTileSource());
    }
}
