// Stand-in for media3's ParsableByteArray (media3 can't be had: Google Maven only): bytes read from
// a position that moves forward.
package androidx.media3.common.util;

public final class ParsableByteArray {
    private final byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }
}
