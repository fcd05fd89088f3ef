package core.external.io;

import core.external.ByteArray;

/**
 * An operator that both writes (deserialize) and reads (serialize) its value.
 */
public interface IStreamOperator extends IDeserializer {

    Object serialize(ByteArray source);
}
