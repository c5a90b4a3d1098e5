package app.api;

/**
 * Row payload of ApiEnvelope. vehicleInfo starts empty rather than null.
 */
public final class DataRows<T> {

    @u7.c_2("data_rows")
    private T dataRows;

    @u7.c_2("vehicle_info")
    private String vehicleInfo = "";

    public final T getDataRows() {
        return this.dataRows;
    }
}
