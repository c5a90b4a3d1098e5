/*
 * Checks the OkHttp client behind the app's Retrofit instances against a MockWebServer. It covers
 * identity headers on each request, cookies across client rebuilds, and the base URL taken from
 * the IP address preference. Setup clears the cached provider, holder and preferences so each test
 * builds its own. Requests go straight through the Retrofit call factory, so the client's
 * interceptors and cookie jar run without a service interface.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

import welratec.trakzee.extra.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ClientProviderTest {
    private final MockWebServer server = new MockWebServer();
    private String baseUrl;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; the base URL ends in "/" so relative paths
        // resolve under it.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = server.url("/").toString();
        ClientProvider.Companion.reset();
        ApiClientHolder.setClient(null);
        AppPreferences.setInstance(null);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    private static void get(Retrofit retrofit, String path) throws IOException {
        Call call = retrofit.callFactory().newCall(new Request.Builder().url(retrofit.baseUrl().resolve(path)).build());
        // Only the request headers matter here; closing the response releases the connection
        // without reading the body.
        call.execute().close();
    }

    @Test
    public void requestsCarryTheIdentityHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        get(ClientProvider.Companion.getInstance(baseUrl, 42, 7), "ping");
        RecordedRequest request = server.takeRequest();
        assertEquals("42", request.getHeader("UserId"));
        assertEquals("7", request.getHeader("ProjectId"));
        assertEquals("com.example.fleetapp", request.getHeader("PackageName"));
        assertEquals("2.17.0", request.getHeader("VersionInfo"));
    }

    @Test
    public void cookiesOutliveResetClientButNotReset() throws Exception {
        // Three replies are queued, one per request, and only the first sets a cookie.
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "session=abc; Path=/"));
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        get(ClientProvider.Companion.getInstance(baseUrl, 1, 1), "login");
        server.takeRequest();

        // resetClient rebuilds the client so the new user id 2 is sent, yet the cookie from the
        // first reply is still attached.
        ClientProvider.Companion.resetClient();
        get(ClientProvider.Companion.getInstance(baseUrl, 2, 1), "reports");
        RecordedRequest kept = server.takeRequest();
        assertEquals("session=abc", kept.getHeader("Cookie"));
        assertEquals("2", kept.getHeader("UserId"));

        // reset drops the cookies as well, so the next request carries none.
        ClientProvider.Companion.reset();
        get(ClientProvider.Companion.getInstance(baseUrl, 2, 1), "reports");
        assertNull(server.takeRequest().getHeader("Cookie"));
    }

    @Test
    public void xmlClientGoesToTheServerOfTheIpAddressSetting() throws Exception {
        // The preference holds only host:port; the holder's client turns it into a base URL on
        // this server.
        AppPreferences.companion.getInstance(RuntimeEnvironment.getApplication())
                .setIpAddress(server.getHostName() + ":" + server.getPort());
        server.enqueue(new MockResponse());
        get(ApiClientHolder.Companion.getInstance(), "status");
        assertEquals("/status", server.takeRequest().getPath());
    }
}
