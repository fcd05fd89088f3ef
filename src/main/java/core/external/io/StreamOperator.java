/*
 * Combines ordered field operators into one record. A write pass hands input value i to operator i
 * and sums the bytes they write, and a read pass collects each operator's result into output in
 * the same order. BytePacket adds framing around these passes.
 */
package core.external.io;

import core.external.ByteArray;

import java.util.ArrayList;

/**
 * A record: deserializers are the ordered field operators, input the field values to write and
 * output the field values read.
 */
public class StreamOperator implements IStreamOperator {

    protected boolean _isStaticSize = false;
    protected int _writeSize = 0;
    public ArrayList<Object> input = new ArrayList<>();
    public ArrayList<Object> output = new ArrayList<>();
    protected ArrayList<IStreamOperator> deserializers = new ArrayList<>();
    /**
     * addDeserializer keeps this equal to deserializers.size(). The write loops use it, so input
     * needs at least this many entries or get(i) throws IndexOutOfBoundsException; extra entries
     * are ignored.
     */
    protected int deserializersCount = 0;

    public void addDeserializer(IStreamOperator deserializer) {
        deserializers.add(deserializer);
        deserializersCount = deserializers.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValue(Object value) {
        input = (ArrayList<Object>) value;
    }

    @Override
    public boolean isStaticSize() {
        return _isStaticSize;
    }

    @Override
    public int getWriteSize() {
        return _writeSize;
    }

    @Override
    public int calculateWriteSize() {
        // Example: two IntOperator fields with input [5, 300000] give 4 + 4 = 8.
        int size = 0;
        for (int i = 0; i < deserializersCount; i++) {
            IDeserializer deserializer = deserializers.get(i);
            deserializer.setValue(input.get(i));
            size += deserializer.calculateWriteSize();
        }
        return size;
    }

    @Override
    public int deserialize(ByteArray source) {
        int size = 0;
        for (int i = 0; i < deserializersCount; i++) {
            IDeserializer deserializer = deserializers.get(i);
            deserializer.setValue(input.get(i));
            size += deserializer.deserialize(source);
        }
        return size;
    }

    @Override
    public Object serialize(ByteArray source) {
        // A fresh list on each call, so a list taken from output earlier keeps its old values.
        output = new ArrayList<>();
        for (IStreamOperator deserializer : deserializers) {
            output.add(deserializer.serialize(source));
        }
        return output;
    }
}
