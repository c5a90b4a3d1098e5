/*
 * Holds one analog port of a vehicle, built through its six-argument constructor or by Gson, and
 * read back only through getters. It has no table row of its own. Serializable lets it be written
 * whole with Java serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One analog port of a vehicle with its current value, handed to the analog port detail.
 */
public final class AnalogDataSummaryItem implements Serializable {
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @SerializedName("ai_port_id")
    private int aiPortId;
    @SerializedName("ai_port_no")
    private String aiPortNo = "";
    @SerializedName("current_val")
    private String currentVal = "";
    /**
     * image is an int rather than a string, and getImage returns it unchanged.
     */
    @SerializedName("image")
    private int image;

    /**
     * Every field is set from its argument, so the empty-string initializers are replaced by
     * whatever is passed, null included.
     */
    public AnalogDataSummaryItem(String vehicleId, String vehicleNo, int aiPortId, String aiPortNo, String currentVal, int image) {
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
        this.aiPortId = aiPortId;
        this.aiPortNo = aiPortNo;
        this.currentVal = currentVal;
        this.image = image;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final int getAiPortId() {
        return aiPortId;
    }

    public final String getAiPortNo() {
        return aiPortNo;
    }

    public final String getCurrentVal() {
        return currentVal;
    }

    public final int getImage() {
        return image;
    }
}
