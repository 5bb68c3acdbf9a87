/*
 * Sends messages through CallDispatcher by case index to one shared PlayerImpl and checks the list
 * replies, including the error list that a refused call returns.
 */
package app.bridge;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.PlayerImpl;

@RunWith(RobolectricTestRunner.class)
public class CallDispatcherTest {
    private final PlayerImpl player = new PlayerImpl();
    /**
     * Written by the reply callback; send returns it, so dispatch must reply before it returns.
     */
    private Object reply;

    private List<?> send(int caseIndex, Object message) {
        new CallDispatcher(new HostApiImpl(player), caseIndex).dispatch(message, r -> reply = r);
        return (List<?>) reply;
    }

    @Test
    public void callsDriveThePlayerAndReplyWithTheResult() {
        assertEquals(Collections.singletonList(null), send(0, Arrays.asList(10000L, 60000L)));
        send(4, null);
        // With the range 10000 to 60000 set by case 0, this seek to 90000 is followed by a reply
        // of 60000 from case 7 and 50000, the width of the range, from case 8.
        send(6, List.of(90000L));
        assertEquals(List.of(60000L), send(7, null));
        assertEquals(List.of(50000L), send(8, null));
        assertEquals(true, ((Map<?, ?>) send(9, null).get(0)).get("playing"));
        send(5, null);
        assertEquals(false, ((Map<?, ?>) send(-1, null).get(0)).get("playing"));
    }

    @Test
    public void refusedCallRepliesWithTheErrorList() {
        List<?> error = send(2, List.of(0.0));
        assertEquals(3, error.size());
        assertEquals("IllegalArgumentException", error.get(0));
        assertEquals(1.0, player.speed, 0);
    }
}
