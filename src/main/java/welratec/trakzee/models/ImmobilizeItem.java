/*
 * Carries one vehicle of the immobilize summary, built by Gson from pid and vehicle_no or through
 * its constructor.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vehicle's immobilize summary row, handed to the immobilize detail.
 */
public final class ImmobilizeItem implements Serializable {
    @SerializedName("pid")
    private String pId = "";
    @SerializedName("vehicle_no")
    private String vehicleNo = "";

    /**
     * Stores both arguments as given; a null replaces the empty default.
     */
    public ImmobilizeItem(String pId, String vehicleNo) {
        this.pId = pId;
        this.vehicleNo = vehicleNo;
    }

    public final String getPId() {
        return pId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }
}
