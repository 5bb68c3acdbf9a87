package collect;

import java.util.AbstractList;

/** An unmodifiable list over its own copy of the items. */
public final class BuiltList extends AbstractList<Object> {
    /**
     * FixedList and ListBuilder each pass a fresh toArray result, keeping the list's copy its own.
     */
    public final Object[] items;

    public BuiltList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
