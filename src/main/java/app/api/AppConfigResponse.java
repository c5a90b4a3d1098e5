package app.api;

/**
 * Config response carrying text for update and exit prompts. Every getter may return null when the
 * key is absent.
 */
public final class AppConfigResponse<T> {

    public static final Companion Companion = new Companion(null);

    @u7.a_2
    @u7.c_2("DATA")
    private T data;

    @u7.a_2
    @u7.c_2("exittext")
    private String exitText;

    @u7.a_2
    @u7.c_2("LNGCODE")
    private String langCode;

    /**
     * "MSG" is the main key and "MESSAGE" is accepted as an alternate.
     */
    @u7.a_2
    @u7.c_2(alternate = {"MESSAGE"}, value = "MSG")
    private String message;

    @u7.a_2
    @u7.c_2("RESULT")
    private String result;

    @u7.a_2
    @u7.c_2("title")
    private String title;

    @u7.a_2
    @u7.c_2("updatetext")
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

    public static final class Companion {
        private Companion() {
        }

        public Companion(bd.g_2 marker) {
            this();
        }
    }
}
