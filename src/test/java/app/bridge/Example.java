/*
 * Runs each case index from 0 to 9 once against one HostApiImpl, so later calls such as seekTo and
 * status see the range, speed and play state set by earlier ones, and ends with a speed of zero
 * that is refused.
 */
package app.bridge;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.PlayerImpl;

/** Plays the host: sends one channel message per call and prints each reply. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        HostApiImpl api = new HostApiImpl(new PlayerImpl());
        send(api, "setRange", 0, Arrays.asList(0L, 60000L));
        send(api, "setEnabled", 1, List.of(true));
        send(api, "setSpeed", 2, List.of(1.5));
        send(api, "setVolume", 3, List.of(0.5));
        send(api, "play", 4, null);
        send(api, "seekTo", 6, List.of(30000L));
        send(api, "pause", 5, null);
        send(api, "bufferedPosition", 7, null);
        send(api, "duration", 8, null);
        send(api, "status", 9, null);
        send(api, "setSpeed 0", 2, List.of(0.0));
    }

    private static void send(HostApiImpl api, String call, int caseIndex, Object message) {
        // The label is only printed; the case index alone selects the call.
        new CallDispatcher(api, caseIndex).dispatch(message, reply -> System.out.println(call + " -> " + reply));
    }
}
