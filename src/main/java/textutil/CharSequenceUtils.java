/*
 * Static null-tolerant helpers for CharSequence values. Null and empty inputs return false or 0
 * instead of throwing. contains delegates to containsAnyChar after turning the search text into a
 * char array with toCharArray. countOccurrences repeatedly calls the private indexOf, which works
 * on String copies of both arguments.
 */
package textutil;

public final class CharSequenceUtils {
    /**
     * The result is true when any single char of searchSequence occurs in sequence, not only when
     * the whole text appears in it. For example, "abc" with "xa" gives true because 'a' matches at
     * index 0. A null searchSequence gives false.
     */
    public static boolean contains(CharSequence sequence, CharSequence searchSequence) {
        return searchSequence != null && (!isEmpty(sequence) || !isEmpty(searchSequence)) && containsAnyChar(sequence, toCharArray(searchSequence));
    }

    public static boolean containsAnyChar(CharSequence sequence, char[] searchChars) {
        if (isEmpty(sequence) || isEmptyArray(searchChars)) {
            return false;
        }
        int length = sequence.length();
        int searchLength = searchChars.length;
        int lastIndex = length - 1;
        int searchLastIndex = searchLength - 1;
        for (int i = 0; i < length; i++) {
            char ch = sequence.charAt(i);
            for (int j = 0; j < searchLength; j++) {
                if (searchChars[j] == ch) {
                    // a high surrogate also needs the following low surrogate to match, unless it is the last search char
                    if (!Character.isHighSurrogate(ch) || j == searchLastIndex) {
                        return true;
                    }
                    // j + 1 stays in range here because j is not the last search index. The i <
                    // lastIndex check keeps charAt(i + 1) inside the sequence.
                    if (i < lastIndex && searchChars[j + 1] == sequence.charAt(i + 1)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Counts non-overlapping matches by skipping past each hit. For "aaaa" and "aa", matches are
     * found at 0 and 2, i becomes 4, the next search returns -1, and the result is 2.
     */
    public static int countOccurrences(CharSequence str, CharSequence sub) {
        int i = 0;
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        do {
            i = indexOf(str, sub, i);
            if (i != -1) {
                count++;
                i += sub.length();
            } else {
                return count;
            }
        } while (true);
    }

    /**
     * Once b is true it stays true, so the result is true if any element equals str. An empty list
     * or a null list with a non-null str gives false. The element's equals is used, so a
     * StringBuilder element never equals a String. A null element throws NullPointerException when
     * it is reached while b is false.
     */
    public static boolean equalsAny(CharSequence str, CharSequence[] list) {
        boolean b = str == null && list == null;
        if (list != null) {
            for (CharSequence charSequence : list) {
                if (b || charSequence.equals(str)) {
                    b = true;
                } else {
                    b = false;
                }
            }
        }
        return b;
    }

    private static int indexOf(CharSequence sequence, CharSequence searchSequence, int fromIndex) {
        // A fromIndex past the end makes String.indexOf return -1, which ends the counting loop.
        return sequence.toString().indexOf(searchSequence.toString(), fromIndex);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    private static boolean isEmptyArray(char[] chars) {
        return chars == null || chars.length == 0;
    }

    private static char[] toCharArray(CharSequence sequence) {
        if (sequence instanceof String) {
            return ((String) sequence).toCharArray();
        }
        int length = sequence.length();
        char[] chars = new char[sequence.length()];
        for (int i = 0; i < length; i++) {
            chars[i] = sequence.charAt(i);
        }
        return chars;
    }
}
