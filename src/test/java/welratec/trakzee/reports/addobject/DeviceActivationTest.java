/*
 * Drives the device activation screen against a fake server that accepts the activation SMS
 * request. The first test fills in the APN and user name, activates, and reads the form-encoded
 * body back. The second test leaves the APN empty and expects a toast and no request. sent() scans
 * every recorded request for the SMS path, so it tells whether the screen posted at all.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivationTest {
    private static final String SMS = "/device/activation/sms";
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        server.answer(SMS, "{\"RESULT\":\"SUCCESS\",\"MESSAGE\":\"Activation SMS sent\",\"DATA\":{}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private boolean sent() {
        return server.requests().stream().anyMatch(request -> request.getPath().equals(SMS));
    }

    @Test
    public void theActivationSmsHoldsTheValuesEnteredAndTheOpenersIds() throws Exception {
        DeviceActivationActivity screen = ReportTests.openScreen(DeviceActivationActivity.class);
        screen.getBinding().etApn.setText("internet.example");
        screen.getBinding().etApnUsername.setText("fleet");
        screen.getBinding().btnActivate.performClick();
        // Finishing is the sign that the success reply came back and was handled.
        DialogTests.waitFor(screen::isFinishing);

        RecordedRequest request = server.requests().stream().filter(r -> r.getPath().equals(SMS)).findFirst().get();
        // The form body is encoded as a query string, so prefixing it with a dummy URL lets
        // HttpUrl decode each field; that host is never contacted.
        HttpUrl form = HttpUrl.get("http://x/?" + request.getBody().readUtf8());
        assertEquals("internet.example", form.queryParameter("apn"));
        assertEquals("fleet", form.queryParameter("apn_username"));
        // The password field was never touched, yet it is still sent, as an empty value.
        assertEquals("", form.queryParameter("apn_password"));
        // sim_number and reseller_id are not typed in by the test, so they must come from the ids
        // that the opener passes.
        assertEquals("9876543210", form.queryParameter("sim_number"));
        // The model type id that the opener hands over reaches the SMS.
        assertEquals("31", form.queryParameter("gps_device_model_type_id"));
        assertEquals("2", form.queryParameter("reseller_id"));
        // The server's MESSAGE is shown as a toast.
        assertEquals("Activation SMS sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyApnShowsItsMessageAndSendsNothing() throws Exception {
        DeviceActivationActivity screen = ReportTests.openScreen(DeviceActivationActivity.class);
        // Nothing is entered, so validation stops at the empty APN before any request is made.
        screen.getBinding().btnActivate.performClick();
        assertEquals(screen.getString(R.string.enter_valid_apn), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(!sent());
    }
}
