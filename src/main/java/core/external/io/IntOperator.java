/*
 * Writes and reads one int as four big-endian bytes through ByteArray. The size is fixed, so
 * calculateWriteSize and getWriteSize both give 4 whatever the value.
 */
package core.external.io;

import core.external.ByteArray;

/**
 * One int, 4 bytes.
 */
public class IntOperator implements IStreamOperator {

    private int value;

    @Override
    public void setValue(Object value) {
        // A value that is not an Integer throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        this.value = (Integer) value;
    }

    @Override
    public boolean isStaticSize() {
        return true;
    }

    @Override
    public int getWriteSize() {
        return 4;
    }

    @Override
    public int calculateWriteSize() {
        return 4;
    }

    @Override
    public int deserialize(ByteArray source) {
        source.writeInt(value);
        return 4;
    }

    @Override
    public Object serialize(ByteArray source) {
        return source.readInt();
    }
}
