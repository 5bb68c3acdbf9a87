/*
 * Carries a VideoSize to a listener in one of two ways chosen by kind: kind 0 fills in the size of
 * a pending video format held by a metrics listener, and any other kind forwards the size to a
 * PlayerListener.
 */
package app;

import media.PlayerListener;
import media.VideoSize;

public final class StateUpdater implements util.ListenerEvent {
    public final int kind;
    public final VideoSize payload;

    public StateUpdater(EventTime eventTime, VideoSize size) {
        kind=0;
        payload=size;
    }

    public StateUpdater(VideoSize size) {
       this.kind=1;
        this.payload = size;
    }

    @Override
    public final void onEvent(Object atom) {
        switch(kind) {
            case 0: MetricsListener tx = (MetricsListener)atom;
                PendingFormat sx = tx.pendingVideoFormat;
                VideoSize bx = this.payload;

                if(sx!=null) {
                    media.Format ax = sx.format;
                    // Only a format whose height is still -1 gets the size; a known height is left
                    // alone, and the rebuilt entry keeps the pending reason and session id.
                    if (ax.height == -1) {
                        media.FormatBuilder ox = ax.buildUpon();
                        ox.width = bx.width;
                        ox.height = bx.height;
                        ax = new media.Format(ox);
                        tx.pendingVideoFormat = new PendingFormat(ax, sx.reason, sx.sessionId);
                    }
                }

                return;
            default: ((PlayerListener)atom).onVideoSize(payload);

        }

    }

}
