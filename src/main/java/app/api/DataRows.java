/*
 * The Gson-mapped "data" object: a generic "data_rows" payload and a "vehicle_info" string that
 * defaults to "" and has no getter.
 */
package app.api;

public final class DataRows<T> {

    @com.google.gson.annotations.SerializedName("data_rows")
    private T dataRows;

    @com.google.gson.annotations.SerializedName("vehicle_info")
    private String vehicleInfo = "";

    public final T getDataRows() {
        return this.dataRows;
    }
}
