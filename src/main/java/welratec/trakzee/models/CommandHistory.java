/*
 * Holds one entry of a vehicle's command history as Gson reads it, each field taken from the JSON
 * key in its @SerializedName. There are no setters, and a key missing from the JSON leaves its
 * field at the empty string.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One command sent to a vehicle: the command, when it was sent, and its status.
 */
public final class CommandHistory implements Serializable {
    @SerializedName("command")
    private String command = "";
    @SerializedName("send_time")
    private String sendTime = "";
    @SerializedName("status")
    private String status = "";

    public final String getCommand() {
        return command;
    }

    public final String getSendTime() {
        return sendTime;
    }

    public final String getStatus() {
        return status;
    }
}
