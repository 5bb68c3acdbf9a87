/*
 * Keeps encoded cue entries and writes each one handed to output to its track output at that
 * entry's start time.
 */
package subtitle;

import java.util.ArrayList;
import java.util.List;

public final class CueCollector {
    public final List<EncodedCues> entries = new ArrayList<>();
    public long outputStartTime = -9223372036854775807L;
    public extractor.TrackOutput trackOutput;

    /**
     * trackOutput must be set first, or this call throws NullPointerException.
     */
    public void output(EncodedCues cues) {
        trackOutput.sample(cues.startTimeUs, cues.data);
    }
}
