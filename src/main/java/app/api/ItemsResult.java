/*
 * A Gson-mapped response holding DATA as a list of raw JsonObjects and a RESULT string, plus a
 * local ready flag. isSuccess accepts only "SUCCESS", ignoring case; unlike ApiResult, "1" does
 * not count. fail() builds a failed instance marked ready, with null items.
 */
package app.api;

import java.util.ArrayList;

public final class ItemsResult {

    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.SerializedName("DATA")
    private ArrayList<com.google.gson.JsonObject> items;

    @com.google.gson.annotations.SerializedName("RESULT")
    private String result;
    /**
     * Has no SerializedName. The only code here that sets it is setReady, which fail() calls with
     * true.
     */
    private boolean ready;

    public final ArrayList<com.google.gson.JsonObject> getItems() {
        return this.items;
    }

    public final String getResult() {
        return this.result;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final boolean isSuccess() {
        // A null result compares false, so a response without RESULT counts as failure.
        return kotlin.text.StringsKt.equals(this.result, "SUCCESS", true);
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ItemsResult fail() {
            ItemsResult itemsResult = new ItemsResult();
            itemsResult.setReady(true);
            itemsResult.setResult("FAIL");
            // Returns a result that is ready, not successful, and whose getItems is null.
            return itemsResult;
        }
    }
}
