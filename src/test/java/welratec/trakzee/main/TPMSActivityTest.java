/*
 * Runs the TPMS screen against a local fake fleet server and checks how the wheels reply is split
 * between the main list and the bottom sheet. Each test starts a fresh server before it runs and
 * shuts it down after, so answers registered in one test never reach another. The first test feeds
 * one axle group plus a spare group. It expects one row in the main list but three wheel cards in
 * the sheet. The second test feeds an empty wheel list and expects the no-data card.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.filter.DialogTests;
import app.report.ReportTests;
import app.viewbinding.ActivityTpmsBinding;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TPMS wheels: from the launcher, the vehicle's wheels, the spare only in the sheet. */
@RunWith(RobolectricTestRunner.class)
public class TPMSActivityTest {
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
    public void theVehiclesWheelsAreListedAndEveryWheelIsCardedInTheSheet() throws Exception {
        // There are two groups: Front with FL and FR, and Spare, marked is_spare, with S1. That
        // gives three wheels in all, and the sheet must card every one of them, while only the
        // non-spare group becomes a row of rvWheelLayout.
        server.answer("/tpms/wheels", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"vehicle_id\":11,\"vehicle_number\":\"KA01\",\"wheels\":["
                + "{\"name\":\"Front\",\"wheels\":[{\"position_name\":\"FL\",\"pressure\":\"32 psi\"},{\"position_name\":\"FR\",\"pressure\":\"31 psi\"}]},"
                + "{\"name\":\"Spare\",\"is_spare\":true,\"wheels\":[{\"position_name\":\"S1\",\"pressure\":\"30 psi\"}]}]}}");
        TPMSActivity tpms = ReportTests.openScreen(TPMSActivity.class);
        ActivityTpmsBinding binding = (ActivityTpmsBinding) tpms.getBinding();
        // The reply arrives asynchronously, so the test waits on the sheet adapter filling;
        // asserting at once would read an empty list.
        DialogTests.waitFor(() -> binding.tpmsSheet.rvWheelBsCard.getAdapter().getItemCount() == 3);
        // The body of the last recorded request is cloned before reading, so the recorded buffer
        // is not consumed; it must carry vehicle_id 11.
        assertTrue(server.requests().get(server.requests().size() - 1).getBody().clone().readUtf8().contains("\"vehicle_id\":11"));
        assertEquals(1, binding.rvWheelLayout.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.tpmsNoDataCard.getRoot().getVisibility());
    }

    @Test
    public void aVehicleWithoutWheelsShowsTheNoDataCard() throws Exception {
        server.answer("/tpms/wheels", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"vehicle_id\":11,\"wheels\":[]}}");
        TPMSActivity tpms = ReportTests.openScreen(TPMSActivity.class);
        ActivityTpmsBinding binding = (ActivityTpmsBinding) tpms.getBinding();
        // The no-data card turning visible is the sign that the empty reply was handled; only
        // after that is the empty main list checked.
        DialogTests.waitFor(() -> binding.tpmsNoDataCard.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(0, binding.rvWheelLayout.getAdapter().getItemCount());
    }
}
