/*
 * Implements HostApi by writing each host call straight into the player's fields, except speed,
 * which goes through the player's own check.
 */
package app.bridge

import playback.PlayerImpl

/** Carries the host's calls over to the player it drives. */
class HostApiImpl(override val player: PlayerImpl) : HostApi {
    override fun setRange(startMs: Long, endMs: Long) {
        player.rangeStartMs = startMs
        player.rangeEndMs = endMs
    }

    override fun setEnabled(background: Boolean) {
        player.background = background
    }

    /**
     * Speeds that are not above zero, NaN included, make PlayerImpl.setSpeed throw
     * IllegalArgumentException back to the caller.
     */
    override fun setSpeed(speed: Double) = player.setSpeed(speed)

    override fun setVolume(volume: Double) {
        player.volume = volume
    }

    /**
     * "playing" is bit 1 of player.flags, since and binds tighter than !=: flags 3 reports true,
     * flags 2 reports false.
     */
    override fun status(): Map<String, Any?> = mapOf(
        "playing" to (player.flags and 1 != 0),
        "position" to player.currentPosition(),
        "range" to listOf(player.rangeStartMs, player.rangeEndMs),
        "speed" to player.speed,
        "volume" to player.volume,
        "background" to player.background)
}
