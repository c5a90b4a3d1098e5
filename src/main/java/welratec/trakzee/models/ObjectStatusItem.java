/*
 * Holds one object's status as parsed from JSON and hands its fields out through read-only
 * getters; the position stays as latitude and longitude text.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One object's status row with its position, shown on the object status map.
 */
public final class ObjectStatusItem implements Serializable {
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @SerializedName("lat")
    private String lat = "";
    @SerializedName("lon")
    private String lon = "";
    @SerializedName("location")
    private String location = "";

    /**
     * Arguments replace the empty defaults as given, so a null passed here is what the getters
     * return.
     */
    public ObjectStatusItem(String vehicleNumber, String lat, String lon, String location) {
        this.vehicleNumber = vehicleNumber;
        this.lat = lat;
        this.lon = lon;
        this.location = location;
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * The value is text, so any map use has to parse it to a number first.
     */
    public final String getLat() {
        return lat;
    }

    public final String getLon() {
        return lon;
    }

    public final String getLocation() {
        return location;
    }
}
