/*
 * Checks two text helpers: CharSequenceUtils' character search and non-overlapping substring
 * count, and PropertyDumpFormatter's padding and its listing of properties under a bannered title.
 */
package textutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class TextUtilTest {

    @Test
    public void containsMatchesAnySingleCharAndCountSkipsOverlaps() {
        // contains is true when any one character of the second text occurs in the first: the 'e'
        // of "xyz-e" is in "vehicle", while none of x, y or z is.
        assertTrue(CharSequenceUtils.contains("vehicle", "xyz-e"));
        assertFalse(CharSequenceUtils.contains("vehicle", "xyz"));
        assertFalse(CharSequenceUtils.contains("vehicle", null));
        // After a match the count resumes past it, so "aa" in "aaaa" is found at 0 and then at 2,
        // giving 2 rather than 3.
        assertEquals(2, CharSequenceUtils.countOccurrences("aaaa", "aa"));
        assertEquals(0, CharSequenceUtils.countOccurrences("aaaa", ""));
    }

    @Test
    public void propertiesAreListedPaddedUnderTheirTitle() {
        assertEquals("id...", PropertyDumpFormatter.padRight("id", 5, '.'));
        // A text already longer than the width comes back unchanged, not cut.
        assertEquals("longer", PropertyDumpFormatter.padRight("longer", 3, '.'));
        Properties properties = new Properties();
        properties.setProperty("clientId", "abc");
        String dump = PropertyDumpFormatter.formatProperties(properties, "MQTT");
        String nl = System.getProperty("line.separator", "\n");
        assertTrue(dump.startsWith(nl + "============== MQTT ==============" + nl));
        // Each key is padded with spaces to 28 columns, then followed by a colon, two spaces, the
        // value and the line separator.
        assertTrue(dump.contains(PropertyDumpFormatter.padRight("clientId", 28, ' ') + ":  abc" + nl));
    }
}
