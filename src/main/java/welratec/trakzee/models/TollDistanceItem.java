/*
 * Carries a vehicle's id and number, set by its constructor or by Gson, and read back only through
 * the two getters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vehicle's toll distance summary row, handed to the toll distance detail.
 */
public final class TollDistanceItem implements Serializable {
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_no")
    private String vehicleNo = "";

    /**
     * This is the only constructor, so its arguments, which may be null, replace the empty-string
     * initializers.
     */
    public TollDistanceItem(String vehicleId, String vehicleNo) {
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }
}
