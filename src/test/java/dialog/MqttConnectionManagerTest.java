/*
 * Before each test a LocalBroker is started with an intercept handler that records connecting
 * usernames and client ids, disconnects and subscribed topics. The first test configures the
 * manager through stored preferences, connects, subscribes, publishes a snapshot from a separate
 * Paho client, checks the parsed result the callback receives, and finally destroys the service
 * and waits for the broker to see the manager's client leave. The second turns MQTT off and checks
 * that nothing is started or sent. waitFor polls the recorded state while running the main looper
 * so that work queued there can proceed.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.api.ApiResult;

import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.SnapShotResponse;

/**
 * Runs MqttConnectionManager against a Moquette broker on 127.0.0.1, with MqttAndroidClient bound
 * to a real MqttService.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttConnectionManagerTest {

    /**
     * The one topic both subscribed to by the manager and published to by the test client.
     */
    private static final String TOPIC = "snapshot/865432101234567";
    /**
     * Upper bound for each single wait, not for the whole test.
     */
    private static final long TIMEOUT_MS = 60_000;

    /**
     * Copy-on-write lists because the broker's threads add to them while the test thread reads
     * them.
     */
    private final List<String> connectedUsers = new CopyOnWriteArrayList<>();
    private final List<String> connectedClients = new CopyOnWriteArrayList<>();
    private final List<String> disconnectedClients = new CopyOnWriteArrayList<>();
    private final List<String> subscribedTopics = new CopyOnWriteArrayList<>();
    private LocalBroker broker;
    private int port;
    private Application application;
    private ServiceController<MqttService> service;

    @Before
    public void startBroker() throws Exception {
        application = RuntimeEnvironment.getApplication();
        broker = new LocalBroker(application);
        port = broker.port;
        service = broker.service;
        // The handler must be added before any client connects, or the recorded lists miss events.
        broker.server.addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "MqttConnectionManagerTest";
            }

            @Override
            public void onConnect(InterceptConnectMessage msg) {
                // String.valueOf records a missing username as the text "null" instead of a null
                // element.
                connectedUsers.add(String.valueOf(msg.getUsername()));
                connectedClients.add(msg.getClientID());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                disconnectedClients.add(msg.getClientID());
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscribedTopics.add(msg.getTopicFilter());
            }

            // Session loop errors are not recorded; a failed connection shows up through the
            // callback's failures instead.
            @Override
            public void onSessionLoopError(Throwable error) {
            }
        });
    }

    @After
    public void stopBroker() {
        // The broker is null when its constructor threw in the setup method, and stopping it would
        // then fail too.
        if (broker != null) {
            broker.server.stopServer();
        }
    }

    @Test
    public void snapshotPublishedToSubscribedTopicReachesCallbackParsed() throws Exception {
        AppPreferences preferences = AppPreferences.companion.getInstance(application);
        // The username and password from this setting reach the broker, which records "tracker" as
        // the connecting user.
        preferences.setRabbitMqttInfo("{\"serverIp\":\"127.0.0.1\",\"serverPort\":" + port
                + ",\"username\":\"tracker\",\"password\":\"secret\"}");
        preferences.setMqttEnable(true);
        RecordingCallback callback = new RecordingCallback();
        MqttConnectionManager manager = new MqttConnectionManager(application, callback);

        manager.connect();
        // Waiting on either outcome means a failed connect ends the wait at once and is reported
        // with its cause.
        waitFor(() -> callback.connected > 0 || !callback.failures.isEmpty());
        assertTrue("connect failed: " + callback.failures, callback.failures.isEmpty());
        assertEquals(1, callback.connected);
        assertTrue(manager.isConnected());
        assertFalse(manager.getUuid().isEmpty());
        assertEquals(List.of("tracker"), connectedUsers);
        // Kept so the wait at the end looks for this client's disconnect and not the publisher's.
        String managerClient = connectedClients.get(0);

        manager.subscribe(TOPIC);
        // A message published before the broker registers the subscription would have no
        // subscriber and be dropped, so the test waits for it.
        waitFor(() -> subscribedTopics.contains(TOPIC));

        // A second client with its own id and memory persistence; it connects without credentials,
        // which the broker allows.
        MqttClient publisher = new MqttClient("tcp://127.0.0.1:" + port, "test-publisher", new MemoryPersistence());
        publisher.connect();
        // The payload holds RESULT, MSG and DATA, which the manager parses into an ApiResult.
        String json = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Snapshot taken\",\"DATA\":{\"imageUrl\":\"snap.jpg\"}}";
        publisher.publish(TOPIC, new MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
        publisher.disconnect();
        publisher.close();

        waitFor(() -> !callback.snapshots.isEmpty());
        assertEquals(1, callback.snapshots.size());
        ApiResult<SnapShotResponse> result = callback.snapshots.get(0);
        // RESULT "SUCCESS" gives isSuccess, MSG gives the message, and DATA is parsed into a
        // SnapShotResponse.
        assertTrue(result.isSuccess());
        assertEquals("Snapshot taken", result.getMessage());
        assertNotNull(result.getData());
        assertEquals(SnapShotResponse.class, result.getData().getClass());

        // Stopping the service disconnects its clients.
        service.destroy();
        // The publisher has already disconnected too, so only the manager's own client id proves
        // the service shut its connection down.
        waitFor(() -> disconnectedClients.contains(managerClient));
        // Shutting the service down did not report a connection failure.
        assertTrue(callback.failures.isEmpty());
    }

    @Test
    public void mqttDisabledStartsNoServiceAndNeverReachesTheBroker() throws Exception {
        AppPreferences preferences = AppPreferences.companion.getInstance(application);
        preferences.setRabbitMqttInfo("{\"serverIp\":\"127.0.0.1\",\"serverPort\":" + port + "}");
        preferences.setMqttEnable(false);
        RecordingCallback callback = new RecordingCallback();
        MqttConnectionManager manager = new MqttConnectionManager(application, callback);

        manager.connect();
        // Subscribing without a connection is a no-op here: no topic reaches the broker.
        manager.subscribe(TOPIC);
        // With MQTT off the manager holds no client: nothing runs in the background to wait for.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(manager.isConnected());
        // No service start was requested while MQTT was off.
        assertNull(shadowOf(application).getNextStartedService());
        assertTrue(connectedClients.isEmpty());
        assertTrue(subscribedTopics.isEmpty());
        assertEquals(0, callback.connected);
        assertTrue(callback.failures.isEmpty());
        // The teardown method only stops the broker, so this test destroys the service itself.
        service.destroy();
    }

    /** Runs the main looper until the condition holds, failing after TIMEOUT_MS. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline, since the broker and client run on real threads.
        long until = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once the deadline passes with the condition still false.
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the broker and client threads time to act between polls.
            Thread.sleep(20);
        }
    }

    private static final class RecordingCallback implements MqttConnectionManager.ConnectionCallback {
        final List<ApiResult<SnapShotResponse>> snapshots = new ArrayList<>();
        final List<Throwable> failures = new ArrayList<>();
        /**
         * Counts onConnected calls; the connect test expects exactly one.
         */
        int connected;

        @Override
        public void onConnectionChanged(boolean isConnected) {
        }

        @Override
        public void onSnapshotReceived(ApiResult<SnapShotResponse> result) {
            snapshots.add(result);
        }

        @Override
        public void onConnected() {
            connected++;
        }

        @Override
        public void onConnectionFailed(Throwable throwable) {
            failures.add(throwable);
        }
    }
}
