package core.external;

import java.util.Arrays;

/**
 * A growable byte buffer with one position: ints are written at the end and read from the
 * position, 4 bytes big-endian each.
 */
public class ByteArray {

    private byte[] bytes;
    private int length = 0;
    private int position = 0;

    public ByteArray() {
        bytes = new byte[64];
    }

    public ByteArray(byte[] bytes) {
        this.bytes = bytes;
        length = bytes.length;
    }

    public void writeInt(int value) {
        if (length + 4 > bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2 + 4);
        }
        for (int shift = 24; shift >= 0; shift -= 8) {
            bytes[length++] = (byte) (value >> shift);
        }
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (bytes[position++] & 0xFF);
        }
        return value;
    }

    public byte[] getBytes() {
        return Arrays.copyOf(bytes, length);
    }
}
