package core.net.packets;

import core.external.ByteArray;
import core.external.io.IntOperator;
import core.external.io.StreamOperator;

/**
 * One packet of the wire protocol: its id and its int fields. deserialize writes the whole frame
 * (the number of bytes that follow, the id, the fields of input); serialize reads the fields that
 * follow the id into output.
 */
public class BytePacket extends StreamOperator {

    public int id;

    public BytePacket(int id, int fieldsCount) {
        this.id = id;
        for (int i = 0; i < fieldsCount; i++) {
            addDeserializer(new IntOperator());
        }
    }

    @Override
    public int deserialize(ByteArray source) {
        source.writeInt(4 + calculateWriteSize());
        source.writeInt(id);
        return 8 + super.deserialize(source);
    }
}
