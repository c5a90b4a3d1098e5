/*
 * Holds the two identifiers of a vehicle's alert summary, set by the constructor or by Gson. There
 * is no no-argument constructor, so Gson creates the object without running initializers, and a
 * missing key leaves null, not an empty string.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vehicle's SMS/e-mail alert summary row, handed to the alert detail.
 */
public final class SMSEmailSummayModel implements Serializable {
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("object_number")
    private String objectNumber = "";

    public SMSEmailSummayModel(String vehicleId, String objectNumber) {
        this.vehicleId = vehicleId;
        this.objectNumber = objectNumber;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getObjectNumber() {
        return objectNumber;
    }
}
