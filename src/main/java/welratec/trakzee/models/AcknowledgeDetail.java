/*
 * A Gson-read holder of three values, each exposed only by a getter.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle's odometer and engine hours on an acknowledge date, and the days since the last
 * acknowledgement.
 */
public final class AcknowledgeDetail {
    @SerializedName("odometer")
    private double odometer;
    @SerializedName("engine_hour")
    private double engineHour;
    /**
     * A whole count, which is 0 when the key is absent, as are the two readings.
     */
    @SerializedName("days")
    private int days;

    public final double getOdometer() {
        return odometer;
    }

    public final double getEngineHour() {
        return engineHour;
    }

    public final int getDays() {
        return days;
    }
}
