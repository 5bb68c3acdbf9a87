/*
 * Tests of text and sample plumbing: cue batches stored and written, caption bytes drained to
 * track outputs, track lists built from a group, time mapped to sample indexes, extractor sets
 * picked by kind, and value transforms. Each check calls one dispatcher or consumer kind directly
 * and compares what it produced.
 */
package app;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import collect.ListBuilder;
import extractor.TrackOutput;
import subtitle.CueBatch;
import subtitle.CueCollector;
import util.ParsableBytes;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    @Test
    public void cueBatchesAreStoredAndWrittenFromTheOutputStart() {
        CueCollector collector = new CueCollector();
        List<Object> written = new ArrayList<>();
        collector.trackOutput = (timeUs, data) -> written.add(data);
        CallbackDispatcher consumer = new CallbackDispatcher(14, collector);
        consumer.accept(new CueBatch(List.of("a"), 0, 1000));
        collector.outputStartTime = 5000;
        // With the output start at 5000, the batch at 1000 is stored but not written, while the
        // batch at 4000 is both stored and written.
        consumer.accept(new CueBatch(List.of("b"), 1000, 1000));
        consumer.accept(new CueBatch(List.of("c"), 4000, 1000));
        assertEquals(3, collector.entries.size());
        // All three batches are stored, but only the first and third reach the output.
        assertEquals(List.of(collector.entries.get(0).data, collector.entries.get(2).data), written);

        ListBuilder builder = collect.FixedList.builder();
        CueBatch first = new CueBatch(List.of("d"), 0, 1);
        CueBatch second = new CueBatch(List.of("e"), 1, 1);
        // Kind 0 adds each batch to the builder in the order given.
        new CallbackDispatcher(0, builder).accept(first);
        new CallbackDispatcher(0, builder).accept(second);
        assertEquals(List.of(first, second), builder.build());
    }

    @Test
    public void atscCaptionsReachEveryOutput() {
        List<byte[]> samples = new ArrayList<>();
        stream.PayloadReader reader = new stream.PayloadReader();
        TrackOutput output = (timeUs, data) -> samples.add(data);
        // Both entries are the same output, so a sample sent to every output is recorded twice.
        reader.outputs = new TrackOutput[] {output, output};
        byte[] sei = {
            5, 2, 1, 2,
            4, 16, (byte) 0xB5, 0, 0x31, 'G', 'A', '9', '4', 3, (byte) 0xC2, (byte) 0xFF, 1, 2, 3, 4, 5, 6,
            4, 13, (byte) 0xB5, 0, 0x31, 'G', 'A', '9', '5', 3, (byte) 0xC1, (byte) 0xFF, 9, 9, 9,
            (byte) 0x80};
        new CallbackDispatcher(6, reader).drain(1000, new ParsableBytes(sei));
        assertEquals(2, samples.size());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, samples.get(1));

        samples.clear();
        new CallbackDispatcher(0, reader).drain(2000, new ParsableBytes(new byte[] {(byte) 0xC1, (byte) 0xFF, 7, 8, 9}));
        assertArrayEquals(new byte[] {7, 8, 9}, samples.get(0));
    }

    @Test
    public void sampleTracksKeepTheirOrderAndSupport() {
        media.TrackGroup group = new media.TrackGroup();
        group.length = 2;
        // Support values are matched to tracks by index, so the second track gets index 1 and
        // support 3.
        List<Object> tracks = new CallbackDispatcher(0, new selection.SelectionParameters()).buildSampleTracks(1, group, new int[] {4, 3});
        assertEquals(2, tracks.size());
        selection.TrackInfo second = (selection.TrackInfo) tracks.get(1);
        assertEquals(1, second.trackIndex);
        assertEquals(3, second.support);
    }

    @Test
    public void timeMapsToASampleIndexInsideTheRange() {
        extractor.SampleTiming timing = new extractor.SampleTiming();
        timing.sampleRate = 44100;
        timing.sampleCount = 30000;
        CallbackDispatcher mapper = new CallbackDispatcher(0, timing);
        // 500000 us at 44100 Hz is 500000 * 44100 / 1000000 = 22050, which is inside the range.
        assertEquals(22050, mapper.clampToRange(500000));
        // 10 s would be sample 441000, past the end, so it clamps to the last index, sampleCount -
        // 1 = 29999.
        assertEquals(29999, mapper.clampToRange(10000000));
        assertEquals(0, mapper.clampToRange(-5));
    }

    @Test
    public void extractorSetFollowsTheKind() {
        assertTrue(new EventConsumer(25).createExtractors()[0] instanceof framing.FramedExtractor);
        assertTrue(new EventConsumer(26).createExtractors()[0] instanceof chunks.ChunkExtractor);
        assertTrue(new EventConsumer(27).createExtractors()[0] instanceof stream.PacketExtractor);
        assertTrue(new EventConsumer(28).createExtractors()[0] instanceof stream.SyncExtractor);
        assertEquals(0, ((stream.StreamExtractor) new EventConsumer(3).createExtractors()[0]).flags);
    }

    @Test
    public void transformsGiveACopyAndTheStoredValue() {
        List<String> items = new ArrayList<>(List.of("a", "b"));
        tracks.TrackList list = new tracks.TrackList();
        list.items = items;
        // The result is a copy: adding to items later doesn't change it, and it can't be modified.
        List<?> copy = (List<?>) new EventConsumer(0).apply(list);
        items.add("c");
        assertEquals(List.of("a", "b"), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.remove(0));
        // This setter returns its stored value 5 and ignores the argument.
        assertEquals(5, new ValueSetter(5, 0).apply(9));
    }
}
