/*
 * Pairs an Android AudioTrack with an integer id; both fields are mutable.
 */
package audio;

import android.media.AudioTrack;

public final class OutputTrack {
    public int id;
    public AudioTrack audioTrack;
}
