/*
 * Upper-cases text with Locale.US so results don't vary by device locale; null passes through.
 */
package common;

import java.util.Locale;

public final class Strings {
    public static String toUpperCase(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
