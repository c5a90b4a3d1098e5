/*
 * Checks AppPreferences' two reset paths and its defaults. Each test starts from a new singleton
 * and saves a server config and a login session through the same calls the app uses. It then reads
 * back which values survived a reset, or how the time format follows the session.
 */
package welratec.trakzee.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private AppPreferences preferences;

    @Before
    public void freshPreferences() {
        // Clearing the singleton makes getInstance build a new one for this test's application, so
        // no values leak in from an earlier test.
        AppPreferences.setInstance(null);
        preferences = AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication());
    }

    private void logIn() {
        preferences.saveLoginSession(42, "ops", "secret", "Europe/Paris", "24 hour", 3, false,
                "", "", "", "", 0, false, "7", "0");
    }

    @Test
    public void resetServerConfigKeepsTheConnectionAndDropsTheSession() {
        preferences.saveServerConfig("key-1", "FLEET", "127.0.0.1:8080", "http://127.0.0.1:8080/");
        logIn();
        preferences.setPaymentType(2);

        // Keeps the four connection values but drops the session: the user id falls to 0 and the
        // payment type to -1.
        preferences.resetServerConfig();

        assertEquals("key-1", preferences.getActivationKey());
        assertEquals("FLEET", preferences.getServerName());
        assertEquals("127.0.0.1:8080", preferences.getIpAddress());
        assertEquals("http://127.0.0.1:8080/", preferences.getBaseUrl());
        assertEquals(0, preferences.getUserId());
        assertEquals(-1, preferences.getPaymentType());
    }

    @Test
    public void resetPreservingConfigKeepsTheUserAndResetsTheMapType() {
        preferences.saveServerConfig("key-1", "FLEET", "127.0.0.1", "http://127.0.0.1/");
        logIn();
        preferences.setMapTypePosition(3);

        // Unlike resetServerConfig, this keeps user id 42 and the base URL, yet sets the map type
        // back to 1 and empties the logged-in user name.
        preferences.resetPreservingConfig();

        assertEquals(42, preferences.getUserId());
        assertEquals("http://127.0.0.1/", preferences.getBaseUrl());
        assertEquals(1, preferences.getMapTypePosition());
        assertEquals("", preferences.getLoggedInUserName());
    }

    @Test
    public void defaultsAndTheRulesThatReadThem() {
        assertEquals("VTS24", preferences.getServerName());
        assertEquals(ProjectDefaults.Companion.getPROJECT_DEFAULT(), preferences.getSelectedProjectId());
        assertEquals("hh:mm:ss a", preferences.getTimeFormatPattern());
        assertFalse(preferences.hasActivationKey());
        assertTrue(preferences.getWidgetDateFilter().isEmpty());

        logIn();
        // Once the session is saved, the pattern switches from the 12-hour default hh:mm:ss a to
        // the 24-hour HH:mm:ss.
        assertEquals("HH:mm:ss", preferences.getTimeFormatPattern());
        preferences.saveServerConfig("", "FLEET", "127.0.0.1", "http://127.0.0.1/");
        // hasActivationKey turns true once a server config is saved, even though the saved key is
        // empty.
        assertTrue(preferences.hasActivationKey());
        assertEquals("", preferences.getActivationKey());
    }
}
