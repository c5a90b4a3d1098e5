/*
 * Opens the privacy policy fragment, online and offline, with the policy address pointed at a
 * local FleetServer. Online, the fragment's WebView must load the address stored in
 * AppPreferences, and the activity title must read "Privacy policy". Offline, it must load nothing
 * and show the no-internet toast instead.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import app.filter.DialogTests;
import app.report.ReportTests;

import com.bpntrack.bpntrackv2.R;

import fleetserver.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.extra.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyFragmentTest {
    private FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = DialogTests.server();
        // Set before any fragment opens, because the fragment takes the page address from
        // preferences when it starts.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication())
                .setPrivacyPolicyUrl(server.url() + "privacy_policy.html");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private PrivacyPolicyFragment open(boolean online) {
        if (!online) {
            // Cuts the network before the fragment is created, so its first check already finds
            // the app offline.
            DialogTests.offline(RuntimeEnvironment.getApplication());
        }
        return ReportTests.openSummary(PrivacyPolicyFragment.class);
    }

    @Test
    public void theLauncherOpensThePolicyPageThatIsSet() {
        PrivacyPolicyFragment policy = open(true);
        assertEquals(server.url() + "privacy_policy.html", shadowOf(policy.getBinding().webView).getLastLoadedUrl());
        assertEquals("Privacy policy", policy.requireActivity().getTitle().toString());
    }

    @Test
    public void offlineItSaysSoAndLoadsNothing() {
        PrivacyPolicyFragment policy = open(false);
        // Null means the WebView was never asked to load any URL.
        assertNull(shadowOf(policy.getBinding().webView).getLastLoadedUrl());
        assertEquals(policy.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
