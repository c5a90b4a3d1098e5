package app.api;

import java.util.ArrayList;

/**
 * List response that also tracks whether loading has finished, apart from the server result.
 */
public final class ItemsResult {

    public static final Companion Companion = new Companion(null);

    @u7.c_2("DATA")
    private ArrayList<t7.o_2> items;

    @u7.c_2("RESULT")
    private String result;
    /**
     * Not bound to any key, so it stays false on a parsed response until set.
     */
    private boolean ready;

    public final ArrayList<t7.o_2> getItems() {
        return this.items;
    }

    public final String getResult() {
        return this.result;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final boolean isSuccess() {
        // Unlike ApiResult, "1" does not count as success here.
        return jd.h_2.p(this.result, "SUCCESS", true);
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

        public Companion(bd.g_2 marker) {
            this();
        }

        /**
         * Marked ready so callers stop waiting even though the request failed.
         */
        public final ItemsResult fail() {
            ItemsResult itemsResult = new ItemsResult();
            itemsResult.setReady(true);
            itemsResult.setResult("FAIL");
            return itemsResult;
        }
    }
}
