/*
 * Checks contact fields with fixed patterns: a null value always fails, and each pattern must
 * match the whole string.
 */
package util;

import android.util.Patterns;

/** The checks that the payment forms make on the contact fields. */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    public static boolean isValidEmail(String email) {
        // matches() needs the whole text to be an address, so leading or trailing spaces fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A mobile number: digits only (a leading + allowed), 7 to 15 of them. */
    public static boolean isValidMobile(String mobile) {
        // For example, "+1234567" passes with 7 digits, "123456" fails with 6, and spaces or
        // dashes always fail.
        return mobile != null && mobile.matches("\\+?[0-9]{7,15}");
    }
}
