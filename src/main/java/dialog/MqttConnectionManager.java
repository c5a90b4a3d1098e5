/*
 * Wraps a Paho MqttAndroidClient for one broker. The constructor reads the broker host, port,
 * username and password from a JSON preference, and it builds the client only when that JSON
 * parses and MQTT is enabled. Without a client, connect, publish, subscribe and disconnect do
 * nothing. connect() is asynchronous. On success it picks a fresh random uuid, calls onConnected,
 * and only then installs the callback that turns each incoming payload into an
 * ApiResult<SnapShotResponse> for the listener. Subscribing and publishing make sense only after
 * onConnected, and disconnect() also unbinds the client's service.
 */
package dialog;

import android.content.Context;
import android.util.Log;

import app.api.ApiResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import com.google.gson.Gson;

import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.MqttInfo;
import welratec.trakzee.models.SnapShotResponse;

public final class MqttConnectionManager {
    public static final Companion Companion = new Companion(null);
    private static String TAG = MqttConnectionManager.class.getSimpleName();
    private final Context context;
    /**
     * callback and listener hold the same object, and only listener is read afterwards.
     */
    private final ConnectionCallback callback;
    private MqttAndroidClient client;
    private MqttConnectOptions options;
    /**
     * This is only ever assigned false, so onConnectionChanged always receives false.
     */
    private boolean connected;
    private ConnectionCallback listener;
    private String clientId;
    /**
     * Stays empty until the first successful connect, and each later success replaces it.
     */
    private String uuid = "";

    public MqttConnectionManager(
            Context context,
            ConnectionCallback onConnectionCallback
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onConnectionCallback, "onConnectionCallback");
        this.context = context;
        this.callback = onConnectionCallback;
        this.listener = onConnectionCallback;
        AppPreferences appPreferences = AppPreferences.companion.getInstance(context);
        Gson gson = new Gson();
        String rabbitMq = appPreferences.getRabbitMqttInfo();
        // Gson returns null for null or empty JSON, so unset preferences leave client and options
        // null.
        MqttInfo mqttInfo = gson.fromJson(rabbitMq, MqttInfo.class);
        if (mqttInfo != null && appPreferences.isMqttEnable()){
            String publicIp = mqttInfo.getServerIp() + ":" + mqttInfo.getServerPort();
            // A new generated id for each instance means every manager is a separate session on
            // the broker.
            this.clientId = org.eclipse.paho.client.mqttv3.MqttAsyncClient.generateClientId();
            this.client = new MqttAndroidClient(context, "tcp://" + publicIp, this.clientId);
            this.options = new MqttConnectOptions();
            String username = mqttInfo.getUsername();
            this.options.setUserName(username == null ? "" : username);
            MqttConnectOptions connectOptions = this.options;
            if (connectOptions != null) {
                String passWord = mqttInfo.getPassword();
                // A missing password becomes an empty char array, just as a missing username
                // becomes "".
                if (passWord == null) {
                    passWord = "";
                }

                char[] passwordChars = passWord.toCharArray();
                Intrinsics.checkNotNullExpressionValue(passwordChars, "this as java.lang.String).toCharArray()");
                connectOptions.setPassword(passwordChars);
            }
        }
    }
    /**
     * Called only from connect's success path, so no messages reach the listener before the first
     * successful connection.
     */
    private void setMessageCallback() {
        MqttAndroidClient mqttClient = this.client;
        if (mqttClient != null) {
            mqttClient.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    Log.d(TAG, new StringBuilder().append("Connection Lost")
                            .append(cause != null ? cause.getLocalizedMessage() : null).toString());
                    if (MqttConnectionManager.this.client != null) {
                        // Reports the stored flag rather than asking the client, so the value is
                        // the one set by connect().
                        MqttConnectionManager.this.listener.onConnectionChanged(MqttConnectionManager.this.connected);
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    Log.d(TAG, "Message Arrived");
                    if(message != null){
                        byte[] payload = message.getPayload();
                        if (payload != null) {
                            // Decodes the payload as UTF-8 before parsing it as JSON.
                            String json = kotlin.text.StringsKt.decodeToString(payload);
                            ApiResult<SnapShotResponse> response = new Gson().fromJson(json,
                                    new SnapShotResponseType().getType());
                            ConnectionCallback connectionCallback = MqttConnectionManager.this.listener;
                            Intrinsics.checkNotNullExpressionValue(response, "snapShotResponse");
                            connectionCallback.onSnapshotReceived(response);
                            Log.d(TAG, json);
                        }
                    }


                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
        }

    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isConnected() {
        // Asks the client directly instead of reading the connected field.
        return this.client != null && this.client.isConnected();
    }

    public void setUuid(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }

    public void connect() {
        try {
            this.connected = false;
            // With no client there is no token, so no listener method is ever called for this
            // attempt.
            IMqttToken token = this.client != null ? this.client.connect(this.options) : null;
            if (token != null) {
                token.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        String newUuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(newUuid, "randomUUID().toString()");
                        MqttConnectionManager.this.setUuid(newUuid);
                        Log.d(TAG, "Connection Success");
                        MqttConnectionManager.this.listener.onConnected();
                        // The message callback goes on after onConnected returns, so a subscribe
                        // made inside onConnected happens before it is installed.
                        MqttConnectionManager.this.setMessageCallback();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (exception != null) {
                            exception.printStackTrace();
                        }

                        Log.d(TAG, "Connection Fail");
                        MqttConnectionManager.this.listener.onConnectionFailed(exception);
                    }
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
    public void publish(String topicName, String payload) throws MqttException {
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        Intrinsics.checkNotNullParameter(payload, "payload");
        Log.d("MQTT", "Publish Message");
        byte[] bytes = payload.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // A new MqttMessage has Paho's defaults, QoS 1 and not retained.
        MqttMessage message = new MqttMessage(bytes);
        MqttAndroidClient mqttClient = this.client;
        if (mqttClient != null) {
            // Returns once the publish is handed to the client, and the delivery token is not
            // kept.
            mqttClient.publish(topicName, message);
        }

    }

    public void subscribe(String topicName) throws MqttException {
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        MqttAndroidClient mqttClient = this.client;
        if (mqttClient != null) {
            // QoS 1, with the context as the user context. SubscribeCallback only logs the result,
            // so callers never learn whether it failed.
            mqttClient.subscribe(topicName, 1, this.context, new SubscribeCallback());
        }
    }

    /** Lets go of the connection: disconnects from the broker and unbinds from the MQTT service. */
    public void disconnect() throws MqttException {
        MqttAndroidClient mqttClient = this.client;
        if (mqttClient != null) {
            if (mqttClient.isConnected()) {
                mqttClient.disconnect();
            }
            // The service binding is released even when the client was never connected.
            mqttClient.unregisterResources();
        }
    }

    /**
     * All four methods are called from Paho's callback paths above, and onConnectionFailed may
     * receive a null throwable.
     */
    public interface ConnectionCallback {
        void onConnectionChanged(boolean isConnected);
        void onSnapshotReceived(ApiResult<SnapShotResponse> result);

        void onConnected();

        void onConnectionFailed(Throwable throwable);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
