/*
 * Wraps an array as a fixed-size list backed by it, so writes to either show through.
 */
package util;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    public static List<Object> asList(Object[] items) {
        return Arrays.asList(items);
    }
}
