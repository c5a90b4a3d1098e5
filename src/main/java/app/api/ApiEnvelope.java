/*
 * A Gson-mapped wrapper that holds a DataRows payload, a message and an integer result code. Field
 * initializers give non-null defaults when "data" or "message" is absent.
 */
package app.api;

public final class ApiEnvelope<T> {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private DataRows<T> data = new DataRows<>();

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("message")
    private String message = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("result")
    private int result;

    public final DataRows<T> getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * result defaults to 0, so a response without a "result" key counts as a failure.
     */
    public final boolean isSuccess() {
        return this.result == 1;
    }
}
