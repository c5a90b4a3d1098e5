/*
 * Carries one vehicle from the geofence visit summary, built by Gson or by its constructor, with
 * read-only access to the id, name and type.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vehicle's row of the geofence visit summary: the vehicle whose visits the detail shows.
 */
public final class GeofenceVisitSummeryItem implements Serializable {
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @SerializedName("vehicle_name")
    private String vehicleName = "";
    @SerializedName("vehicle_type")
    private String vehicleType = "";

    /**
     * Stores the arguments as given; a null argument replaces the empty-string default.
     */
    public GeofenceVisitSummeryItem(String vehicleId, String vehicleName, String vehicleType) {
        this.vehicleId = vehicleId;
        this.vehicleName = vehicleName;
        this.vehicleType = vehicleType;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleName() {
        return vehicleName;
    }

    public final String getVehicleType() {
        return vehicleType;
    }
}
