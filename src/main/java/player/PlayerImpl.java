/*
 * Holds a context, session state and the play-when-ready setting with its reason.
 */
package player;

import android.content.Context;

public final class PlayerImpl {
    public Context context;
    public util.SessionState sessionState;
    public boolean playWhenReady;
    public int playWhenReadyReason;

    /**
     * Stores the reason and then the flag, checking neither value.
     */
    public void updatePlayWhenReady(int reason, boolean playWhenReady) {
        this.playWhenReadyReason = reason;
        this.playWhenReady = playWhenReady;
    }
}
