// Stand-in for androidx.work's Data: the input strings of a worker by key.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable here, unlike androidx's immutable Data.
 */
public final class Data {
    public final Map<String, String> values = new HashMap<>();

    public String getString(String key) {
        return values.get(key);
    }
}
