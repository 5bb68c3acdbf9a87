/*
 * Each dispatch call turns a channel message into one call on the HostApi target or its player,
 * then sends exactly one reply. Cases that take arguments first cast the message to a positional
 * list. A successful setter replies with ReplyWrapper.wrap(null), and a successful getter replies
 * with its returned value. Any Throwable raised inside the try block becomes a three-element error
 * list instead. The argument casts sit before each try block, so a malformed message throws out of
 * dispatch and no reply is sent.
 */
package app.bridge

import android.util.Log
import messaging.ReplyCallback
import messaging.ReplyWrapper
import channel.MessageHandler
import util.ArrayUtils

/**
 * Routes one incoming channel message to a single HostApi operation chosen by caseIndex, so
 * each instance serves exactly one call.
 */
class CallDispatcher(val target: HostApi, val caseIndex: Int) : MessageHandler {
    /**
     * caseIndex is fixed per instance, so one message shape is expected per handler; values 0
     * through 8 pick named operations, and every other value, including negatives, falls to the
     * status query.
     */
    override fun dispatch(message: Any?, reply: ReplyCallback) {
        when (caseIndex) {
            0 -> {
                // The cast to List is unchecked; a list shorter than two elements throws
                // IndexOutOfBoundsException, and a null or non-Long element fails its cast, all
                // before any reply is built.
                val args = message as List<Any?>
                val startMs = args[0] as Long
                val endMs = args[1] as Long
                val wrapped: List<Any?> =
                    try {
                        target.setRange(startMs, endMs)
                        ReplyWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        // The error list holds the simple class name, then toString, then cause
                        // and stack trace; for example, an IllegalStateException without a cause
                        // yields a third element starting with "Cause: null, Stacktrace: ".
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                // Placing the reply after the try/catch means success and caught failure share one
                // reply call.
                reply.reply(wrapped)
            }
            1 -> {
                val args = message as List<Any?>
                // The Boolean is forwarded unchanged to setEnabled; a null first element fails
                // this cast.
                val background = args[0] as Boolean
                val wrapped: List<Any?> =
                    try {
                        target.setEnabled(background)
                        ReplyWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
            2 -> {
                val args = message as List<Any?>
                // A whole number sent as Int or Long fails the cast to Double, so the sender must
                // send a floating-point value, such as 1.0 rather than 1.
                val speed = args[0] as Double
                val wrapped: List<Any?> =
                    try {
                        target.setSpeed(speed)
                        ReplyWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
            3 -> {
                val args = message as List<Any?>
                // As with speed, only a Double passes this cast; the value goes to setVolume
                // without range checks here.
                val volume = args[0] as Double
                val wrapped: List<Any?> =
                    try {
                        target.setVolume(volume)
                        ReplyWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
            4 -> {
                val wrapped: List<Any?> =
                    try {
                        // The message is ignored; reset runs before setFlag, so if reset throws,
                        // the flag is never set and the error list is returned.
                        target.player.let {
                            it.reset()
                            it.setFlag(1, true)
                        }
                        ReplyWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
            5 -> {
                val wrapped: List<Any?> =
                    try {
                        // This case matches case 4 step for step, except that flag 1 is set to
                        // false.
                        target.player.let {
                            it.reset()
                            it.setFlag(1, false)
                        }
                        ReplyWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
            6 -> {
                val args = message as List<Any?>
                // Only the first element is read, and it must be a Long.
                val ms = args[0] as Long
                val wrapped: List<Any?> =
                    try {
                        // currentPosition is read inside the same lambda just before seekTo, so
                        // the second argument is the position at the moment of the seek.
                        target.player.let { it.seekTo(ms, it.currentPosition()) }
                        ReplyWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
            7 -> {
                val wrapped: List<Any?> =
                    try {
                        // Getter cases put the returned value into the success reply; a throw from
                        // reaching the player or from the call becomes the error list.
                        ReplyWrapper.wrap(target.player.bufferedPosition())
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
            8 -> {
                val wrapped: List<Any?> =
                    try {
                        ReplyWrapper.wrap(target.player.duration())
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
            else -> {
                val wrapped: List<Any?> =
                    try {
                        // The fallback also ignores the message, so a mistaken caseIndex such as 9
                        // or -1 silently answers with the status rather than failing.
                        ReplyWrapper.wrap(target.status())
                    } catch (exception: Throwable) {
                        ArrayUtils.asList(
                            arrayOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)))
                    }
                reply.reply(wrapped)
            }
        }
    }
}
