/*
 * Gathers items in order, nulls and duplicates included; build copies them into a BuiltList, so
 * later adds leave earlier lists unchanged.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ListBuilder {
    public final List<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }

    public BuiltList build() {
        return new BuiltList(items.toArray());
    }
}
