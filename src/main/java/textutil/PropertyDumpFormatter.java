/*
 * Builds a readable text dump of a Properties object. The banner line carries the given title,
 * then one "key: value" line per property name follows, with each key padded by padRight to 28
 * columns, and a closing rule ends the dump. A Paho MQTT logger and the platform line separator
 * are set up once in the static initializer.
 */
package textutil;

import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.eclipse.paho.client.mqttv3.logging.Logger;
import org.eclipse.paho.client.mqttv3.logging.LoggerFactory;

public class PropertyDumpFormatter {
    private static final String className;
    private static final Logger logger;
    private static final String lineSeparator;
    static {
        className = ClientComms.class.getName();
        logger = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", className);
        // Falls back to "\n" when the line.separator system property is absent.
        lineSeparator = System.getProperty("line.separator", "\n");
    }

    public static String formatProperties(Properties properties, String title) {
        StringBuffer sb = new StringBuffer();
        // propertyNames also lists keys found only in the defaults, but properties.get reads only
        // the table itself, so such keys print "null". A non-String key makes the cast below throw
        // ClassCastException.
        Enumeration keys = properties.propertyNames();
        sb.append(lineSeparator + ("==============" + " " + title + " " + "==============" + lineSeparator));
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            sb.append(padRight(key, 28, ' ') + ":  " + properties.get(key) + lineSeparator);
        }
        sb.append("==========================================" + lineSeparator);
        return new String(sb);
    }

    /**
     * A string already at or over the length is returned unchanged and not cut. For example, "id"
     * padded to 5 with '.' gives padding 3, three appends and then "id...". A null str throws
     * NullPointerException.
     */
    public static String padRight(String str, int length, char padChar) {
        if (str.length() >= length) {
            return str;
        }
        StringBuffer buf = new StringBuffer(length);
        buf.append(str);
        int padding = length - str.length();
        do {
            padding--;
            if (padding < 0) {
                return buf.toString();
            }
            buf.append(padChar);
        } while (true);
    }
}
