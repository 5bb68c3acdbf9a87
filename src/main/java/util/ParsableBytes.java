/*
 * Reads big-endian values from a byte array, each byte advancing position by one; limit starts at
 * the array length.
 */
package util;

/** Bytes read from position up to limit. */
public final class ParsableBytes {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        // Two unsigned shorts are combined, so the bytes 0x80 0 0 0 overflow to a negative int.
        return readUnsignedShort() << 16 | readUnsignedShort();
    }
}
