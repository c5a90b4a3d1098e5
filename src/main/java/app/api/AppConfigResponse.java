/*
 * A Gson-mapped configuration response with a generic DATA payload and text fields for the
 * language code, title, update text and exit text. It has no success check, so callers must
 * compare getResult themselves. Fields have no defaults, so any key missing from the JSON leaves
 * its getter returning null.
 */
package app.api;

public final class AppConfigResponse<T> {

    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DATA")
    private T data;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("exittext")
    private String exitText;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LNGCODE")
    private String langCode;

    /**
     * Accepts only "MSG" or "MESSAGE". A lower-case "message" key is not mapped here, unlike in
     * ApiResult.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(alternate = {"MESSAGE"}, value = "MSG")
    private String message;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RESULT")
    private String result;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    private String title;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("updatetext")
    private String updateText;

    public final T getData() {
        return this.data;
    }

    public final String getExitText() {
        return this.exitText;
    }

    public final String getLangCode() {
        return this.langCode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getResult() {
        return this.result;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUpdateText() {
        return this.updateText;
    }

    /**
     * Has no members. It exists only as the shared Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
