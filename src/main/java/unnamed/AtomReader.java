/*
 * Sequential reader: each read starts at the cursor, which begins at 0, and moves it past the
 * bytes used; reading beyond the end throws an index exception.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Reads big-endian values from a byte array. */
public class AtomReader {
    private final byte[] data;
    private int position;

    public AtomReader(byte[] data) {
        this.data = data;
    }

    public int readInt() {
        // Masking each byte with 0xFF stops sign extension; for example, the bytes 00 00 01 02
        // give 258.
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
        position += 4;
        return value;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public String readString(int length) {
        String value = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }
}
