package welratec.trakzee.extra;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for requests and screens with a pattern such as dd-MM-yyyy HH:mm:ss.
 */
public final class DateFormatter {
    public static final DateFormatter Companion = new DateFormatter();

    private DateFormatter() {
    }

    public final String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
