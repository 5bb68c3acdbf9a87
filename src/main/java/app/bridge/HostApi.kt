package app.bridge

import playback.PlayerImpl

/** The operations that the host channel calls; CallDispatcher is built with one. */
interface HostApi {
    val player: PlayerImpl

    /**
     * Times in ms; an end of -9223372036854775807 leaves seeks unclamped.
     */
    fun setRange(startMs: Long, endMs: Long)

    fun setEnabled(background: Boolean)

    fun setSpeed(speed: Double)

    fun setVolume(volume: Double)

    fun status(): Map<String, Any?>
}
