package app.api;

/**
 * JSON envelope whose result is numeric. Only 1 means success, and 0 is the default when the key
 * is absent.
 */
public final class ApiEnvelope<T> {
    @u7.a_2
    @u7.c_2("data")
    private DataRows<T> data = new DataRows<>();

    @u7.a_2
    @u7.c_2("message")
    private String message = "";

    @u7.a_2
    @u7.c_2("result")
    private int result;

    public final DataRows<T> getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.result == 1;
    }
}
