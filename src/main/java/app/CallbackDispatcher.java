/*
 * Packs an int kind and one payload object into a single callback that can serve as any of several
 * listener and consumer interfaces. Each interface method casts payload, and sometimes its
 * argument, to the type its kind selects and forwards to it. onEvent updates metrics fields or
 * forwards a value to a player listener, accept collects subtitle cue batches, drain passes parsed
 * bytes to a payload reader's outputs, buildSampleTracks builds one track info per track in a
 * group, onJsonMessage completes a key response, and clampToRange turns a time into a sample
 * index. Each kind must be paired with the payload type its method expects, or the cast throws
 * ClassCastException.
 */
package app;

import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import collect.BuiltList;
import collect.FixedList;
import collect.ListBuilder;

import media.Metadata;
import media.Parameters;
import media.PlaybackError;
import media.PlayerListener;
import media.TrackGroup;

import util.Util;

public final class CallbackDispatcher implements util.ListenerEvent, extractor.TimeMapper, container.PayloadConsumer, views.ViewMatcher, selection.TrackInfoFactory, util.ItemConsumer, messaging.Reply {
    /**
     * Selects the branch in onEvent, accept and drain; the other methods do not read it.
     */
    public final int kind;
    /**
     * Cast without checks, so its runtime type must match what the kind and the called method
     * expect.
     */
    public final Object payload;

    public CallbackDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onEvent(Object event) {
        // Kinds 0 to 2 write into a MetricsListener, kind 3 does nothing, kinds 18 to 22 call a
        // specific PlayerListener method, and every other kind passes payload to onItems as a
        // List.
        switch (kind) {
            case 0: ((MetricsListener)event).pendingError = (PlaybackError)payload; break;
            // Adds the counters to running totals, so dropped and played frame counts accumulate
            // across events.
            case 1: { player.DecoderCounters ax = (player.DecoderCounters)payload ;MetricsListener ux =  (MetricsListener)event;ux.droppedFrames += ax.droppedBuffers; ux.playedFrames += ax.renderedBuffers; break; }
            case 2: {
                mediasource.LoadData ax = (mediasource.LoadData)payload ;
                MetricsListener ux =(MetricsListener)event;
                ux.ioErrorType = ax.dataType;
                break;
            }
            case 3: break;
            case 18: ((PlayerListener)event).onMetadata((Metadata)payload);return;
            case 19: ((PlayerListener)event).onAttributes((media.Attributes)payload);return;
            case 20: ((PlayerListener)event).onTextGroup((text.TextGroup)payload);return;
            // Passes the metadata held in the update's state, not the update itself.
            case 21: ((PlayerListener)event).onMetadata(((player.MetadataUpdate)payload).state.metadata);return;
            case 22: ((PlayerListener)event).onParameters((Parameters)payload);return;
            default: ((PlayerListener)event).onItems((List)payload); return;
        }

    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 14: {
                subtitle.CueCollector ax = (subtitle.CueCollector)payload;
               subtitle.CueBatch ux = (subtitle.CueBatch)item;
                // Encodes the cues together with the batch duration and keys the entry by the
                // batch start time.
                subtitle.EncodedCues vx = new subtitle.EncodedCues(ux.startTimeUs,  encoding.CueEncoder.encode(ux.durationUs ,ux.cues));
                ax.entries.add(vx);
                long bx = ax.outputStartTime;
                // The unset time value means no output start time is set, so every batch is
                // emitted; otherwise only batches ending at or after that time are emitted. Every
                // batch is still stored in entries.
                if (bx == -9223372036854775807L || ux.endTimeUs >= bx) {
                    ax.output(vx);
                }
               break;
            }
            // Any kind other than 14 appends the batch to a list builder held as payload.
            default: ((ListBuilder)payload).add((subtitle.CueBatch)item);
        }

    }

    @Override
    public boolean matchesAnyClass(View view) {
        Class[] ax = (Class[])payload;

        // Returns at the first class the view is an instance of; an empty array gives false.
        for(int i=0;i<ax.length;i++) {
            if(ax[i].isInstance(view)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void drain(long timeUs, util.ParsableBytes data) {
        switch (kind) {
            // Kind 6 uses consume and every other kind uses consumeData; both get the payload
            // reader's outputs.
            case 6: extractor.CaptionUtil.consume(timeUs,data,((stream.PayloadReader)payload).outputs); return;
            default: extractor.CaptionUtil.consumeData(timeUs,data,((stream.PayloadReader)payload).outputs);
        }
            
    }


    @Override
    public BuiltList buildSampleTracks(int index, TrackGroup source, int[] set) {
        selection.SelectionParameters k2 = (selection.SelectionParameters)payload;
        ListBuilder t = FixedList.builder();

        // Builds one TrackInfo per track index, pairing track i with set[i]; set needs at least
        // source.length entries or the loop throws.
        for(int i=0;i<source.length;i++) {
            t.add(new selection.TrackInfo(index, source, i, k2, set[i]));
        }

        return t.build();

    }

    @Override
    public void onJsonMessage(Object message) {
        // The payload is another CallbackDispatcher whose own payload is the KeyResponder to
        // complete.
        CallbackDispatcher dispatcher = (CallbackDispatcher)payload;
        boolean handled = false;
        // A null message, or one whose handled field is missing or not a boolean, completes with
        // false; the JSON error is only logged.
        if (message != null) {
            try {
                handled = ((JSONObject) message).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }

        ((keys.KeyResponder)dispatcher.payload).complete(handled);
    }


    @Override
    public long clampToRange(long timeUs) {
        extractor.SampleTiming tx = (extractor.SampleTiming)payload;

        // Converts microseconds to a sample index, e.g. 500000 us at 48000 samples per second
        // gives 24000, then clamps to 0 through sampleCount - 1, so later times map to the last
        // sample.
        long c = timeUs * tx.sampleRate / 1000000L;
        return Util.constrain(c,0L,tx.sampleCount - 1L);
    }

    /**
     * Takes kind as the last argument; the event time is not stored.
     */
    public CallbackDispatcher(EventTime eventTime, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always uses kind 3, for which onEvent does nothing; the long value is not stored.
     */
    public CallbackDispatcher(EventTime eventTime, Object payload, long value) {
        this.kind = 3;
        this.payload = payload;
    }

    /**
     * Uses kind 2, so onEvent copies the load data's type into the listener's ioErrorType.
     */
    public CallbackDispatcher(EventTime eventTime, loader.LoadInfo loadInfo, mediasource.LoadData loadData, IOException error, boolean cancelled) {
        this.kind = 2;
        this.payload = loadData;
    }

}
