package extractor;

import java.util.Arrays;

import util.ParsableBytes;

/** Reads the caption data that SEI messages carry and writes it to track outputs. */
public final class CaptionUtil {
    /** Writes the captions of each ATSC user data message (type 4) and skips other messages. */
    public static void consume(long timeUs, ParsableBytes bytes, TrackOutput[] outputs) {
        // The last byte may be the stop bit, which starts no message.
        while (bytes.limit - bytes.position > 1) {
            int type = readCodedValue(bytes);
            int size = readCodedValue(bytes);
            // Recorded before the header checks read bytes, so each message is skipped in full
            // whether or not it matched.
            int next = bytes.position + size;
            // Country 0xB5, provider 0x0031, user id "GA94" and caption data type 3.
            if (type == 4 && bytes.readUnsignedByte() == 0xB5 && bytes.readUnsignedShort() == 0x0031
                    && bytes.readInt() == 0x47413934 && bytes.readUnsignedByte() == 3) {
                consumeData(timeUs, bytes, outputs);
            }
            bytes.position = next;
        }
    }

    /** The low five bits of the first byte count the triplets, which start after one more byte. */
    public static void consumeData(long timeUs, ParsableBytes bytes, TrackOutput[] outputs) {
        // E.g. a first byte of 0xC5 gives 5 triplets, 15 bytes.
        int count = bytes.readUnsignedByte() & 0x1F;
        bytes.position++;
        // Copied, so outputs keep the bytes after data is reused; all outputs get the same array.
        byte[] sample = Arrays.copyOfRange(bytes.data, bytes.position, bytes.position + count * 3);
        bytes.position += sample.length;
        for (TrackOutput output : outputs) {
            output.sample(timeUs, sample);
        }
    }

    /** A value coded as 0xFF bytes, each adding 255, and a last byte below 0xFF. */
    private static int readCodedValue(ParsableBytes bytes) {
        // E.g. bytes FF 10 give 255 + 16 = 271.
        int value = 0;
        int b;
        do {
            b = bytes.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
