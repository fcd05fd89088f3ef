package core.events;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;

/**
 * Handles one incoming packet id. The connect and part handlers of the Server get a null packet.
 */
public abstract class BaseEventHandler {

    public abstract void handle(BytePacket packet, PlayerConnection from);
}
