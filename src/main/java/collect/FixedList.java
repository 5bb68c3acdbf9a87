/*
 * Static entry points: builder starts a ListBuilder, and copyOf snapshots a collection's current
 * items into a BuiltList.
 */
package collect;

import java.util.Collection;

public final class FixedList {
    public static ListBuilder builder() {
        return new ListBuilder();
    }

    public static BuiltList copyOf(Collection<?> items) {
        return new BuiltList(items.toArray());
    }
}
