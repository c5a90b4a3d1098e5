/*
 * Starts an in-memory Moquette broker on a free local port when constructed and binds a created
 * MqttService into the Robolectric application, so a bindService call for that component gets the
 * service's binder. uri and info give a client or the app's settings the broker's address, and
 * stop destroys the service before stopping the broker.
 */
package dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * A Moquette MQTT broker on 127.0.0.1 at a free port, with the app's MqttService bound as
 * MqttAndroidClient binds it.
 */
public final class LocalBroker {
    public final int port;
    /**
     * Package-private so tests in this package can add intercept handlers to the broker and
     * destroy the service themselves.
     */
    final Server server = new Server();
    final ServiceController<MqttService> service;

    public LocalBroker(Application application) throws IOException {
        // Port 0 makes the system pick a free port; try-with-resources closes the socket again
        // before the broker binds that port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        Properties properties = new Properties();
        properties.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
        properties.setProperty(IConfig.PORT_PROPERTY_NAME, String.valueOf(port));
        // The websocket listener is disabled, so only the plain TCP port opens.
        properties.setProperty(IConfig.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        // Clients may connect without a username.
        properties.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        // Session state stays in memory, so no broker files are left behind between tests.
        properties.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        // The broker would otherwise report to its makers over the network on start.
        properties.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
        properties.setProperty(BrokerConstants.METRICS_ENABLE_PROPERTY_NAME, "false");
        properties.setProperty(BrokerConstants.BUGSNAG_ENABLE_PROPERTY_NAME, "false");
        server.startServer(new MemoryConfig(properties));
        // The service is only created; its binder comes from calling onBind directly below.
        service = Robolectric.buildService(MqttService.class).create();
        // Robolectric hands this binder to any bindService call for the MqttService component
        // name.
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, MqttService.class),
                service.get().onBind(new Intent(application, MqttService.class)));
    }

    public String uri() {
        return "tcp://127.0.0.1:" + port;
    }

    /** The rabbitMqttInfo setting that points the app at this broker. */
    public String info() {
        // Holds only the address, with no username or password.
        return "{\"serverIp\":\"127.0.0.1\",\"serverPort\":" + port + "}";
    }

    public void stop() {
        // The service goes first, while the broker can still receive its clients' disconnects.
        service.destroy();
        server.stopServer();
    }
}
