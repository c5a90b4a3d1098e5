package base;

import java.util.Calendar;

/**
 * The fields of a detail screen's request that its base keeps: the id of what it shows, the date
 * range and what started the load.
 */
public final class RequestParams {
    private final String id;
    private final Calendar from;
    private final Calendar to;
    private final String action;

    RequestParams(String id, Calendar from, Calendar to, String action) {
        this.id = id;
        this.from = from;
        this.to = to;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public Calendar getFrom() {
        return from;
    }

    public Calendar getTo() {
        return to;
    }

    public String getAction() {
        return action;
    }
}
