/*
 * Gives one small class three roles picked by an int kind: a factory for a one-element extractor
 * array, a transform that copies a track list's items into a fixed list, and a listener event that
 * reacts to audio sink callbacks. As events, kinds 0 to 17 do nothing. Kinds 19 to 22 take a
 * TrackCallback: kind 19 reports a release, while 20 to 22 act only when the callback belongs to
 * the sink's current track, posting a buffer report to the audio renderer's handler, waking the
 * renderer, or setting endReached. Every other kind reads a SinkEvent and only takes the
 * renderer's and selector's locks.
 */
package app;

import android.os.Handler;
import android.os.SystemClock;

import audio.AudioConfig;
import audio.AudioRenderer;
import audio.AudioSink;
import audio.OutputTrack;
import audio.ReleaseInfo;
import audio.SinkEvent;
import audio.TrackCallback;

import collect.FixedList;

import util.Util;

import player.WakeupListener;

public final class EventConsumer implements util.ListenerEvent,transforms.Transform,extractor.ExtractorFactory {
    /**
     * Chooses the extractor type in createExtractors and the branch in onEvent; apply does not
     * read it.
     */
    public final int kind;

    public EventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final extractor.Extractor[] createExtractors() {
        // Each call returns a new array holding one new extractor; kinds outside 25 to 28 get a
        // StreamExtractor built with 0.
        switch (kind) {
            case 25: return new extractor.Extractor[]{new framing.FramedExtractor()};
            case 26: return new extractor.Extractor[]{new chunks.ChunkExtractor()};
            case 27: return new extractor.Extractor[]{new stream.PacketExtractor()};
            case 28: return new extractor.Extractor[]{new stream.SyncExtractor()};

            default: return new extractor.Extractor[]{new stream.StreamExtractor(0)};
        }
    }

    @Override
    public final Object apply(Object ax) {
        return FixedList.copyOf(((tracks.TrackList)ax).items);
    }

    @Override
    public final void onEvent(Object ax) {
        // Kind 18 and any kind above 22 fall to the default branch, which expects a SinkEvent
        // rather than a TrackCallback.
        switch (kind) {
            case 0:
            break;
            case 1:
            break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                break;
            case 19: {
                TrackCallback mx = (TrackCallback)ax;
                // The shared pending-release count drops before the listener check, so it falls
                // even when no listener is attached.
                AudioSink.pendingReleaseCount.getAndDecrement();
                common.SinkListener lx = mx.sink.listener;
                if (lx != null) {
                    ReleaseInfo rx = new ReleaseInfo();
                    audio.AudioEvents ux1 = ((AudioRenderer)lx.renderer).eventDispatcher;
                    Handler handler = ux1.handler;
                    // With no handler, the release report is dropped instead of being run on this
                    // thread.
                    if (handler != null) {
                        handler.post(new audio.AudioEventTask(ux1, rx, 0));
                    }
                }


                return;
            }
            case 20: {
                TrackCallback mx = (TrackCallback)ax;
                AudioSink sx = mx.sink;
                // Callbacks from a track that is no longer current are ignored, as are callbacks
                // when no listener is set.
                if (mx.equals(sx.currentTrack) && sx.listener != null) {
                    AudioConfig config = sx.configuration;
                    int frameSize = config.frameSize;
                    long durationUs;
                    // A frame size of -1 gives an unset duration, -9223372036854775807L, where a
                    // computed buffer duration would otherwise be reported.
                    if (frameSize != -1) {
                        // Buffer bytes divided by bytes per frame gives frames, e.g. 19200 bytes
                        // at 4 bytes per frame is 4800 frames, which at 48000 Hz is 100000 us,
                        // reported as 100 ms.
                        long frames = config.format.bufferSize / frameSize;
                        OutputTrack outputTrack = sx.outputTrack;
                        durationUs = Util.sampleCountToDurationUs(frames, outputTrack.audioTrack.getSampleRate());
                    } else {
                        durationUs = -9223372036854775807L;
                    }
                    // Milliseconds since the sink was last fed, taken from the elapsed-realtime
                    // clock.
                    long v = SystemClock.elapsedRealtime() - sx.lastFeedElapsedMs;
                    common.SinkListener ux1 = sx.listener;
                    int wx = sx.configuration.format.bufferSize;
                    long q2 = Util.usToMs(durationUs);
                    audio.AudioEvents  q3 = ((AudioRenderer)ux1.renderer).eventDispatcher;
                    Handler ptr = q3.handler;
                    if (ptr != null) {
                        ptr.post(new audio.AudioEventTask(q3, wx, q2, v));
                    }
                }
                return;
            }
            case 21: {
                TrackCallback mx = (TrackCallback)ax;
                AudioSink sx = mx.sink;
                if(mx.equals(sx.currentTrack)) {
                    common.SinkListener ux1 = sx.listener;
                    // Waking needs both a listener and wakeupEnabled; a renderer without a wakeup
                    // listener is skipped.
                    if(ux1!=null && sx.wakeupEnabled) {
                        WakeupListener xx = ((AudioRenderer)ux1.renderer).wakeupListener;
                        if(xx!=null) {
                            xx.wake();
                        }
                    }
                }


                return;
            }
            case 22: {
                TrackCallback mx = (TrackCallback)ax;
                AudioSink sx = mx.sink;
                if(mx.equals(sx.currentTrack)) {
                    // Only the current track can set endReached; a callback from a replaced track
                    // leaves it unchanged.
                    sx.endReached = true;
                }

               return;
            }
            default: {
                common.SinkListener tx = ((SinkEvent)ax).sink.listener;
                if (tx != null) {
                    player.BaseRenderer ux = tx.renderer;
                    selection.SelectorState vx;
                    // Reads the selector state under the renderer's lock, so the reference written
                    // by another thread is seen.
                    synchronized(ux.lock) {
                        vx = ux.selectorState;
                    }

                    if (vx != null) {
                        // Only takes and releases the selector lock.
                        synchronized(vx.lock) {
                        }
                    }
                }

                return;
            }
        }


    }
}
