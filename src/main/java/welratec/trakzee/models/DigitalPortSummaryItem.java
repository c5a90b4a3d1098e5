/*
 * Groups the Ports type under a class whose private constructor means it cannot be instantiated.
 * Ports is Serializable and built from three strings, so a whole port can be passed on as one
 * extra.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A vehicle's digital port summary; a port of it is handed to the digital port detail.
 */
public final class DigitalPortSummaryItem {
    private DigitalPortSummaryItem() {
    }

    /**
     * One digital port of a vehicle.
     */
    public static final class Ports implements Serializable {
        @SerializedName("vehicle_id")
        private String vehicleId = "";
        @SerializedName("vehicle_no")
        private String vehicleNo = "";
        @SerializedName("port_no")
        private String portNo = "";

        /**
         * Arguments are stored in the order vehicle id, vehicle number, port number, which matches
         * the getters below.
         */
        public Ports(String vehicleId, String vehicleNo, String portNo) {
            this.vehicleId = vehicleId;
            this.vehicleNo = vehicleNo;
            this.portNo = portNo;
        }

        public final String getVehicleId() {
            return vehicleId;
        }

        public final String getVehicleNo() {
            return vehicleNo;
        }

        public final String getPortNo() {
            return portNo;
        }
    }
}
