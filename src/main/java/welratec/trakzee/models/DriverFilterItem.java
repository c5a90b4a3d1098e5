/*
 * Reads the "driver" key of a response into a list of drivers, each with an id, a name and a
 * branch id. The list starts empty, so a response without the key gives an empty list, and
 * Driver's ints read 0 when absent. DriverItem reuses this Driver type.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The user's drivers, each with the branch it belongs to, as the driver filter lists them.
 */
public final class DriverFilterItem {
    @SerializedName("driver")
    private ArrayList<Driver> driver = new ArrayList<>();

    public final ArrayList<Driver> getDriver() {
        return driver;
    }

    public static final class Driver {
        @SerializedName("driver_id")
        private int driverId;
        @SerializedName("driver_name")
        private String driverName = "";
        @SerializedName("branch_id")
        private int branchId;

        public final int getDriverId() {
            return driverId;
        }

        public final String getDriverName() {
            return driverName;
        }

        public final int getBranchId() {
            return branchId;
        }
    }
}
