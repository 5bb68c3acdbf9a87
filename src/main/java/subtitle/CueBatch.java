/*
 * Immutable group of cue texts with a start, a duration and their precomputed sum as the end time.
 */
package subtitle;

import java.util.List;

/** Cue texts shown together from startTimeUs for durationUs. */
public final class CueBatch {
    public final List<String> cues;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public CueBatch(List<String> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // For example, start 2,000,000 and duration 500,000 give end 2,500,000; the long sum wraps
        // past Long.MAX_VALUE.
        this.endTimeUs = startTimeUs + durationUs;
    }
}
