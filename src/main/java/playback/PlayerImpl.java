package playback;

import util.Util;

/**
 * The player that the host channel drives. Flag 1 plays when ready; the position moves only
 * through seekTo and stays inside the range once one is set.
 */
public final class PlayerImpl {
    public int flags;
    public long rangeStartMs;
    public long rangeEndMs = -9223372036854775807L;
    public long positionMs;
    public double speed = 1.0;
    public double volume = 1.0;
    public boolean background;

    public void reset() {
        flags = 0;
    }

    public void setFlag(int flag, boolean on) {
        flags = on ? flags | flag : flags & ~flag;
    }

    public void setSpeed(double speed) {
        // Written as !(speed > 0) so NaN is refused too; speed <= 0 would let it through.
        if (!(speed > 0)) {
            throw new IllegalArgumentException("Speed must be above 0: " + speed);
        }
        this.speed = speed;
    }

    public void seekTo(long ms, long fromMs) {
        // E.g. with range 1000..5000, seekTo(7000) gives 5000 and seekTo(200) gives 1000.
        positionMs = rangeEndMs == -9223372036854775807L ? ms : Util.constrain(ms, rangeStartMs, rangeEndMs);
    }

    public long currentPosition() {
        return positionMs;
    }

    /** Nothing loads ahead of the position here, so the buffered position is the position. */
    public long bufferedPosition() {
        return positionMs;
    }

    public long duration() {
        // E.g. range 1000..5000 gives 4000; with no range the sentinel itself is returned.
        return rangeEndMs == -9223372036854775807L ? rangeEndMs : rangeEndMs - rangeStartMs;
    }
}
