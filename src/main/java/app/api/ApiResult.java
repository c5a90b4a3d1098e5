/*
 * A Gson-mapped response with a generic DATA payload, a message and a string RESULT. Alternate
 * names let it accept upper- or lower-case keys. isSuccess treats "SUCCESS" or "1" as success,
 * ignoring case. fail() builds a local failed instance with null data, so callers can handle it
 * like a server reply.
 */
package app.api;

public final class ApiResult<T> {

    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(alternate = "data", value = "DATA")
    private T data;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(alternate = {"message", "MESSAGE"}, value = "MSG")
    private String message;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(alternate = "result", value = "RESULT")
    private String result;

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        // A missing message comes back as "" rather than null.
        String str = this.message;
        return str == null ? "" : str;
    }

    public final String getResult() {
        return this.result;
    }

    public final boolean isSuccess() {
        // The comparison ignores case, so "success" also passes. A null result compares false, so
        // a response without RESULT counts as failure.
        return kotlin.text.StringsKt.equals(this.result, "SUCCESS", true) || kotlin.text.StringsKt.equals(this.result, "1", true);
    }

    public final void setResult(String result) {
        this.result = result;
    }

    /** The locally made failure result of Companion.fail(), as Kotlin callers reach it. */
    public static <T> ApiResult<T> fail() {
        return Companion.fail();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final <T> ApiResult<T> fail() {
            ApiResult<T> apiResult = new ApiResult<>();
            // "FAIL" matches neither accepted value, so isSuccess returns false for this instance.
            apiResult.setResult("FAIL");
            return apiResult;
        }
    }
}
