/*
 * Checks the byte layout that ArrayOperator writes, and a BytePacket round trip that writes
 * through one ByteArray and reads the copied bytes back through another.
 */
package core.external.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import core.external.ByteArray;
import core.net.packets.BytePacket;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ArrayOperatorTest {

    @Test
    public void writesTheRowCountThenEachRowsFields() {
        ArrayOperator operator = new ArrayOperator();
        operator.addDeserializer(new IntOperator());
        operator.addDeserializer(new IntOperator());
        operator.setValue(new ArrayList<Object>(Arrays.asList(
                new ArrayList<Object>(Arrays.asList(1, 2)),
                new ArrayList<Object>(Arrays.asList(3, -4)))));
        ByteArray bytes = new ByteArray();

        int written = operator.deserialize(bytes);

        // Five big-endian ints, 20 bytes: row count 2, then 1 and 2 from the first row, then 3 and
        // -4 from the second.
        byte[] expected = ByteBuffer.allocate(20).putInt(2).putInt(1).putInt(2).putInt(3).putInt(-4).array();
        assertArrayEquals(expected, bytes.getBytes());
        assertEquals(20, written);
        assertEquals(20, operator.calculateWriteSize());
    }

    @Test
    public void packetWrittenFromInputReadsBackIntoOutput() {
        BytePacket sent = new BytePacket(7, 2);
        sent.input = new ArrayList<Object>(Arrays.asList(5, 300000));
        ByteArray bytes = new ByteArray();
        sent.deserialize(bytes);

        ByteArray received = new ByteArray(bytes.getBytes());
        // 12 is the number of bytes after the length: 4 for the id and 4 for each of the two
        // fields.
        assertEquals(12, received.readInt());
        assertEquals(7, received.readInt());
        BytePacket read = new BytePacket(7, 2);
        // serialize starts after the id, which is why the length and the id are read by hand
        // above.
        read.serialize(received);
        assertEquals(Arrays.asList(5, 300000), read.output);
    }
}
