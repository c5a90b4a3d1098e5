package app.report.geofence;

import static app.report.ReportTests.lastRequest;
import static app.report.ReportTests.text;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import app.filter.DialogTests;
import app.filter.FilterDialog;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.reports.geofanceaddress.geofencevist.GeofenceVisitDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class FenceReportsTest {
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
    public void theTripSummaryShowsTheFilteredVehiclesTripsThroughGeofences() throws Exception {
        server.answer("/report/geofence/trip/summary", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_number\":\"KA02\",\"geofence_name\":\"Market\",\"trips\":2,\"duration\":\"00:45\"}]}");
        FenceTripSummaryFragment summary = ReportTests.openSummary(FenceTripSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("12", lastRequest(server, "/report/geofence/trip/summary").queryParameter("vehicle_ids"));
        assertEquals("Market", text(rows.getChildAt(1), 1));
        assertEquals("2", text(rows.getChildAt(1), 2));
    }

    @Test
    public void theVisitDetailShowsTheGeofencesThatTheLaunchersVehicleVisited() throws Exception {
        server.answer("/report/geofence/visit/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"geofence_name\":\"Depot\",\"arrival_time\":\"07:20\",\"departure_time\":\"07:50\",\"duration\":\"00:30\"}]}");
        GeofenceVisitDetailActivity detail = ReportTests.openScreen(GeofenceVisitDetailActivity.class);
        LinearLayout rows = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("12", lastRequest(server, "/report/geofence/visit/detail").queryParameter("vehicle_id"));
        assertEquals("KA02 CD 5678", detail.getSupportActionBar().getSubtitle());
        assertEquals("Depot", text(rows.getChildAt(1), 0));
        assertEquals("00:30", text(rows.getChildAt(1), 3));
    }
}
