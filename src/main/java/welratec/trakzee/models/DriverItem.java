/*
 * Reads the same "driver" key as DriverFilterItem into the same Driver type, so one response
 * parses into either class. The list starts empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The user's drivers, as the driver list request returns them for a filter dialog.
 */
public final class DriverItem {
    @SerializedName("driver")
    private ArrayList<DriverFilterItem.Driver> driverData = new ArrayList<>();

    public final ArrayList<DriverFilterItem.Driver> getDriverData() {
        return driverData;
    }
}
