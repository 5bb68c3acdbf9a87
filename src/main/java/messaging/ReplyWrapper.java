package messaging;

import java.util.Collections;
import java.util.List;

public final class ReplyWrapper {
    /** A success reply: a one-element list holding the value, null too. */
    public static List<Object> wrap(Object value) {
        // singletonList is immutable and accepts null, e.g. wrap(null) gives [null].
        return Collections.singletonList(value);
    }
}
