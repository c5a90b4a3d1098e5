/*
 * Tests the geofence reports against a FleetServer: the trip summary and the inside and outside
 * travel screens are filtered through a dialog, and the visit detail is opened by
 * ReportTests.openScreen. The travel screens use FilterDialog2, whose geofence tab lists rows that
 * travelRows inserts directly into the app's Room database before the screen opens. Results are
 * read from the table rows, where the one answered record is child 1. Two @After methods stop the
 * server and close the database, and JUnit does not fix the order in which they run.
 */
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.filter.FilterDialog2;


import okhttp3.HttpUrl;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.roomdatabase.AppDatabase;

import welratec.trakzee.reports.geofanceaddress.geofencevist.GeofenceVisitDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class FenceReportsTest {
    /**
     * Created before each test and shut down after it by stopServer.
     */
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
        // This summary asks for its filter first; vehicles are chosen in FilterDialog and applied
        // before any rows can appear.
        FenceTripSummaryFragment summary = ReportTests.openSummary(FenceTripSummaryFragment.class);
        FilterDialog dialog = (FilterDialog) summary.getFilterDialog();
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2);
        DialogTests.tap(dialog.findViewById(R.id.rvVehicle), "KA02");
        dialog.<Button>findViewById(R.id.btnApply).performClick();
        LinearLayout rows = summary.getBinding().layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        // KA02 is sent as vehicle id 12.
        assertEquals("12", lastRequest(server, "/report/geofence/trip/summary").queryParameter("vehicle_ids"));
        assertEquals("Market", text(rows.getChildAt(1), 1));
        assertEquals("2", text(rows.getChildAt(1), 2));
    }

    @Test
    public void theVisitDetailShowsTheGeofencesThatTheLaunchersVehicleVisited() throws Exception {
        server.answer("/report/geofence/visit/detail", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"geofence_name\":\"Depot\",\"arrival_time\":\"07:20\",\"departure_time\":\"07:50\",\"duration\":\"00:30\"}]}");
        // openScreen supplies the launching intent, so the vehicle_id 12 and the subtitle "KA02 CD
        // 5678" come from that intent, not from this test.
        GeofenceVisitDetailActivity detail = ReportTests.openScreen(GeofenceVisitDetailActivity.class);
        LinearLayout rows = detail.getBinding().content.layTable.fixTableLayout.getRows();
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("12", lastRequest(server, "/report/geofence/visit/detail").queryParameter("vehicle_id"));
        assertEquals("KA02 CD 5678", detail.getSupportActionBar().getSubtitle());
        assertEquals("Depot", text(rows.getChildAt(1), 0));
        // Column 3 is the visit's duration.
        assertEquals("00:30", text(rows.getChildAt(1), 3));
    }

    /** Opens the travel screen, chooses vehicle KA01 and geofence Yard (of the app's database) and applies. */
    private LinearLayout travelRows(Class<? extends androidx.fragment.app.Fragment> screen) throws Exception {
        // The geofence rows are written with raw SQL into the app's own Room instance, so the
        // dialog's geofence tab finds them when it reads the database.
        SupportSQLiteDatabase db = AppDatabase.Companion.getInstance(VTSApplication.Companion.getInstance())
                .getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO geofence (id, name) VALUES (?, ?)", new Object[]{3, "Depot"});
        db.execSQL("INSERT INTO geofence (id, name) VALUES (?, ?)", new Object[]{4, "Yard"});
        // Cast to BaseReportFragment to reach both the filter dialog and the table binding of
        // either travel screen.
        base.BaseReportFragment<?> summary = (base.BaseReportFragment<?>) ReportTests.openSummary(screen);
        FilterDialog2 dialog = (FilterDialog2) summary.getFilterDialog();
        RecyclerView list = dialog.findViewById(R.id.rvSearchList);
        // Both the vehicle tab and the shared search list must be populated before KA01 is tapped.
        DialogTests.tab(dialog, R.id.rbVehicle);
        DialogTests.waitFor(() -> dialog.getObjectAdapter().getItemCount() == 2 && list.getAdapter().getItemCount() == 2);
        DialogTests.tap(list, "KA01");
        // Switching tabs reloads the same list with geofences, so the test waits for the two
        // inserted rows before tapping.
        DialogTests.tab(dialog, R.id.rbGeoFence);
        DialogTests.waitFor(() -> list.getAdapter().getItemCount() == 2);
        DialogTests.tap(list, "Depot");
        DialogTests.apply(dialog.findViewById(R.id.layoutToolbar));
        // Returns as soon as the filter is applied; callers wait for the rows themselves.
        return summary.getBinding().layTable.fixTableLayout.getRows();
    }

    /**
     * Runs after every test in this class, including those that never open the database.
     */
    @After
    public void closeDatabase() throws Exception {
        DialogTests.closeDatabase();
    }

    @Test
    public void insideTravelShowsTheChosenVehiclesTravelInTheChosenGeofence() throws Exception {
        server.answer("/report/geofence/travel/inside", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_number\":\"KA01\",\"geofence_name\":\"Yard\",\"distance\":\"4.2\",\"duration\":\"00:20\"}]}");
        LinearLayout rows = travelRows(FenceInsideTravelFragment.class);
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = lastRequest(server, "/report/geofence/travel/inside");
        // KA01 is sent as vehicle id 11, and geofence_ids is expected to be "4".
        assertEquals("11", sent.queryParameter("vehicle_ids"));
        assertEquals("4", sent.queryParameter("geofence_ids"));
        // Column 2 holds the travel distance inside the geofence.
        assertEquals("4.2", text(rows.getChildAt(1), 2));
    }

    @Test
    public void outsideTravelShowsTheChosenVehiclesTravelOutsideTheChosenGeofence() throws Exception {
        server.answer("/report/geofence/travel/outside", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"vehicle_number\":\"KA01\",\"geofence_name\":\"Yard\",\"distance\":\"18.6\",\"duration\":\"01:05\"}]}");
        LinearLayout rows = travelRows(FenceOutsideTravelFragment.class);
        DialogTests.waitFor(() -> rows.getChildCount() == 2);
        HttpUrl sent = lastRequest(server, "/report/geofence/travel/outside");
        assertEquals("11", sent.queryParameter("vehicle_ids"));
        assertEquals("4", sent.queryParameter("geofence_ids"));
        // Column 3 holds the time spent outside the geofence.
        assertEquals("01:05", text(rows.getChildAt(1), 3));
    }
}
