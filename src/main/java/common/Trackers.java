package common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent key set; iterating it while others change it throws no
 * ConcurrentModificationException.
 */
public final class Trackers {
    /** The names of the conditions met now. */
    public final Set<String> met = ConcurrentHashMap.newKeySet();
}
