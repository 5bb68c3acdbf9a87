/*
 * Serializes a cue list to bytes: an 8-byte big-endian duration, a 4-byte count, then each cue as
 * DataOutputStream's modified UTF-8 with a 2-byte length prefix; an empty list gives 12 bytes.
 */
package encoding;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public final class CueEncoder {
    /** The duration, the number of cues and each cue's text. */
    public static byte[] encode(long durationUs, List<String> cues) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (String cue : cues) {
                // Each cue must encode to at most 65535 bytes, or writeUTF throws and the error is
                // rethrown unchecked below.
                out.writeUTF(cue);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
