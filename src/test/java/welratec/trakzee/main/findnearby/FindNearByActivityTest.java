/*
 * Opens the find-nearby screen against a fake server and checks that the nearby fragment lists the
 * places returned and that the request names the vehicle and its position. The activity hosts
 * NearByFragment in R.id.container, so the binding is reached through the fragment manager rather
 * than through the activity.
 */
package welratec.trakzee.main.findnearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.filter.DialogTests;
import app.report.ReportTests;
import app.viewbinding.FragmentNearByBinding;

import fleetserver.FleetServer;

import nearby.NearByFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bpntrack.bpntrackv2.R;

/** Find nearby: from the launcher, the places that the server gives near the tooltip's vehicle. */
@RunWith(RobolectricTestRunner.class)
public class FindNearByActivityTest {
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
    public void thePlacesNearTheTooltipsVehicleAreListed() throws Exception {
        server.answer("/nearby/places", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"name\":\"City Fuel Station\",\"distance\":\"0.4 km\"},"
                + "{\"name\":\"Care Hospital\",\"distance\":\"1.1 km\"}]}");
        FindNearByActivity activity = ReportTests.openScreen(FindNearByActivity.class);
        NearByFragment fragment = (NearByFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        FragmentNearByBinding binding = fragment.getBinding();
        // Two places are answered, so the adapter reaching two items means the reply has been
        // bound.
        DialogTests.waitFor(() -> binding.rvPlaces.getAdapter().getItemCount() == 2);
        String sent = server.requests().get(server.requests().size() - 1).getBody().clone().readUtf8();
        // The sent body is the assertion's message, so a failure prints what was actually posted;
        // both vehicle_id 11 and latitude 12.9716 must appear.
        assertTrue(sent, sent.contains("\"vehicle_id\":11") && sent.contains("\"lat\":12.9716"));
        assertEquals(View.GONE, binding.tvNoData.getVisibility());
        // The places reply carries no vehicle number, so the title must come from what the screen
        // was opened with.
        assertEquals("KA01 AB 1234", activity.getTitle().toString());
    }
}
