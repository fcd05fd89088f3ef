package core.net;

import core.external.ByteArray;
import core.net.packets.BytePacket;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
 * A player's TCP connection: its id, its seat and the session it is in. send writes a packet to
 * the socket's output.
 */
public class PlayerConnection {
    private static Logger log = Logger.getLogger(PlayerConnection.class.getName());

    public int id;
    public int sittingPlace;
    public Session session;
    private OutputStream output;

    public PlayerConnection(int id, OutputStream output) {
        this.id = id;
        this.output = output;
    }

    public synchronized void send(BytePacket packet) {
        ByteArray data = new ByteArray();
        packet.deserialize(data);
        try {
            output.write(data.getBytes());
            output.flush();
        } catch (IOException e) {
            log.debug("send to " + id + " failed: " + e);
        }
    }

    @Override
    public String toString() {
        return "PlayerConnection{id=" + id + "}";
    }
}
