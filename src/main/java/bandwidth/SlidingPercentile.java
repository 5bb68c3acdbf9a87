package bandwidth;

import java.util.ArrayList;
import java.util.List;

/** The weighted bitrate samples of the window that the estimate is taken from. */
public final class SlidingPercentile {
    /**
     * Typed as Object, so nothing here checks what a sample holds.
     */
    public final List<Object> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
