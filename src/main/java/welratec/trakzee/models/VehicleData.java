/*
 * An immutable vehicle entry: all four fields are final, set once by the constructor and read
 * through getters, so a changed status needs a new instance. A null vehicle number or status is
 * kept as given.
 */
package welratec.trakzee.models;

/**
 * A vehicle of a company in the filter data: its id, number and status, and whether it is ticked.
 */
public final class VehicleData {
    private final boolean isVehicle;
    private final int vehicleId;
    private final String vehicleNo;
    private final String status;

    public VehicleData(boolean isVehicle, int vehicleId, String vehicleNo, String status) {
        this.isVehicle = isVehicle;
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
        this.status = status;
    }

    public final boolean isVehicle() {
        return isVehicle;
    }

    public final int getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final String getStatus() {
        return status;
    }
}
