/*
 * Computes the byte size of a list of rows and writes the rows out through a set of per-column
 * deserializers, all inherited from StreamOperator. Each entry of `input` is an ArrayList whose
 * value i goes to deserializer i. Both methods set each deserializer's value just before using it,
 * so these objects hold no per-row state of their own. The row count goes first, then every cell
 * row by row.
 */
package core.external.io;

import core.external.ByteArray;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ArrayOperator extends StreamOperator {

    private static Logger log = Logger.getLogger(ArrayOperator.class.getName());
    public IStreamOperator valueTypeOperator;

    public void setValueTypeOperator(IStreamOperator valueTypeOperator) {
        this.valueTypeOperator = valueTypeOperator;
    }

    public ArrayOperator() {

    }

    @Override
    public int calculateWriteSize() {
        if (_isStaticSize) {
            return _writeSize;
        }
        // Starts at 4 for the row-count prefix. For example, 2 rows with two static 4-byte columns
        // give 4 + 2*2*4 = 20.
        _writeSize = 4;

        for (int j = 0; j < input.size(); j++) {
            // Every row must hold at least deserializersCount values. The value is set before
            // sizing because a variable-size deserializer measures its current value.
            for (int i = 0; i < deserializersCount; i++) {
            	@SuppressWarnings("unchecked")
            	ArrayList<Object> currentInput = (ArrayList<Object>) input.get(j);
                IDeserializer currentDeserializer = deserializers.get(i);
                currentDeserializer.setValue(currentInput.get(i));

                // Static-size deserializers report a fixed size, so there is no need to recompute
                // it for each cell.
                if (currentDeserializer.isStaticSize()) {
                    _writeSize += currentDeserializer.getWriteSize();
                } else {
                    _writeSize += currentDeserializer.calculateWriteSize();
                }
            }
        }

        return _writeSize;
    }

    @Override
    public int deserialize(ByteArray source) {
    	
        IntOperator arraySizeWriter = new IntOperator();
        arraySizeWriter.setValue(input.size());
        // The row count is handed to source before any cells, and its returned size seeds the
        // running total.
        int size = arraySizeWriter.deserialize(source);

        // This only logs. With zero deserializers the loop adds nothing, so only the count is
        // handed on.
        if (deserializersCount == 0) {
            log.error("Try to deserialize data but deserialize count is 0");
        }
        for (int j = 0; j < input.size(); j++) {
            for (int i = 0; i < deserializersCount; i++) {
            	@SuppressWarnings("unchecked")
            	ArrayList<Object> currentInput = (ArrayList<Object>) input.get(j);
                IDeserializer currentDeserializer = deserializers.get(i);
                currentDeserializer.setValue(currentInput.get(i));
                size += currentDeserializer.deserialize(source);
            }
        }

        return size;
    }
}
