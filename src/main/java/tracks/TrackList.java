/*
 * Holds a mutable list of items of any type, null until set.
 */
package tracks;

import java.util.List;

public final class TrackList {
    public List<?> items;
}
