package core.external.io;

import core.external.ByteArray;

/**
 * Writes a value into a ByteArray: deserialize writes it and returns the number of bytes written,
 * which calculateWriteSize gives beforehand.
 */
public interface IDeserializer {

    void setValue(Object value);

    boolean isStaticSize();

    int getWriteSize();

    int calculateWriteSize();

    int deserialize(ByteArray source);
}
