package cameradevice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Stand-in for the vehicles' camera devices, which the fleet server commands: an MQTT client on the
 * broker given that answers each snapshot request (snapshot/request/IMEI, {"channel":"NN","uuid":"UUID"})
 * on snapshot/UUID with the image of that channel in the stand-in fleet server's data folder,
 * media/channelNN.png.
 */
public final class CameraDevice {
    private final MqttAsyncClient client;

    public CameraDevice(String brokerUri, String fleetServerUrl) throws MqttException {
        client = new MqttAsyncClient(brokerUri, "camera-device", new MemoryPersistence());
        client.connect().waitForCompletion();
        client.subscribe("snapshot/request/+", 1, (topic, message) -> {
            JsonObject request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            String answer = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"imageUrl\":\"" + fleetServerUrl + "media/channel"
                    + request.get("channel").getAsString() + ".png\"}}";
            client.publish("snapshot/" + request.get("uuid").getAsString(), answer.getBytes(StandardCharsets.UTF_8), 1, false);
        }).waitForCompletion();
    }

    public void stop() throws MqttException {
        client.disconnect().waitForCompletion();
        client.close();
    }
}
