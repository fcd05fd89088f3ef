package core.net;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads one frame of the wire protocol as {id, fields...}.
 */
public class Packets {

    public static int[] read(DataInputStream input) throws IOException {
        int[] packet = new int[input.readInt() / 4];
        for (int i = 0; i < packet.length; i++) {
            packet[i] = input.readInt();
        }
        return packet;
    }
}
