/*
 * A frame on the wire is a 4-byte big-endian length, then that many bytes: the packet id and its
 * int fields. A background thread accepts sockets and starts a reader thread for each one. The
 * reader calls onConnect, then onPacket for each frame, then onPart when the stream ends or fails.
 */
package core.net;

import core.events.BaseEventHandler;
import core.external.ByteArray;
import core.net.packets.BytePacket;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Accepts TCP connections: each gets a PlayerConnection with a new id and goes into the lobby.
 * One thread a connection reads its packets; a packet is handed to the handler registered for its
 * id. Connect, packets and part are handled one at a time, since the game state is not
 * shared-safe.
 */
public class Server {
    private static Logger log = Logger.getLogger(Server.class.getName());

    private Session lobby;
    private BaseEventHandler connectHandler;
    private BaseEventHandler partHandler;
    /**
     * One instance per id serves every frame of that id, so a handler's view of output lasts only
     * until the next such frame.
     */
    private HashMap<Integer, BytePacket> packets = new HashMap<>();
    private HashMap<Integer, BaseEventHandler> handlers = new HashMap<>();
    private ServerSocket serverSocket;
    /**
     * Only the accept thread increments this, so ids run 1, 2, 3 in accept order.
     */
    private int lastPlayerId = 0;

    /**
     * A second packet with the same id replaces both the packet and its handler.
     */
    public void registerHandler(BytePacket packet, BaseEventHandler handler) {
        packets.put(packet.id, packet);
        handlers.put(packet.id, handler);
    }

    /**
     * Call this after setLobby, setConnectHandler and setPartHandler, because each accepted
     * connection calls onConnect at once.
     */
    public void start(int port) throws IOException {
        serverSocket = new ServerSocket(port);
        log.debug("listening on port " + getPort());
        new Thread(this::acceptConnections).start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void acceptConnections() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                PlayerConnection player = new PlayerConnection(++lastPlayerId, socket.getOutputStream());
                new Thread(() -> listen(socket, player)).start();
            } catch (IOException e) {
                log.error("accept failed", e);
                return;
            }
        }
    }

    private void listen(Socket socket, PlayerConnection player) {
        onConnect(player);
        try (socket) {
            DataInputStream input = new DataInputStream(socket.getInputStream());
            while (true) {
                // Example: a three-int packet arrives as length 16, then the id and its fields. A
                // negative length throws NegativeArraySizeException, which is caught below.
                byte[] data = new byte[input.readInt()];
                input.readFully(data);
                onPacket(player, new ByteArray(data));
            }
        } catch (IOException e) {
            // A client that closes its socket ends up here, as EOFException from readInt.
            log.debug("connection " + player.id + " closed: " + e);
        } catch (RuntimeException e) {
            log.error("connection " + player.id + " failed", e);
        }
        onPart(player);
    }

    private synchronized void onConnect(PlayerConnection player) {
        log.debug("connected " + player.id);
        lobby.addPlayer(player);
        connectHandler.handle(null, player);
    }

    private synchronized void onPacket(PlayerConnection player, ByteArray data) {
        int id = data.readInt();
        BytePacket packet = packets.get(id);
        if (packet == null) {
            log.debug("unknown packet " + id + " from " + player.id);
            return;
        }
        packet.serialize(data);
        log.debug("packet " + id + " " + packet.output + " from " + player.id);
        handlers.get(id).handle(packet, player);
    }

    private synchronized void onPart(PlayerConnection player) {
        // This is the player's current session, which may no longer be the lobby.
        player.session.removePlayer(player);
        partHandler.handle(null, player);
    }

    public void setLobby(Session lobby) {
        this.lobby = lobby;
    }

    public void setConnectHandler(BaseEventHandler connectHandler) {
        this.connectHandler = connectHandler;
    }

    public void setPartHandler(BaseEventHandler partHandler) {
        this.partHandler = partHandler;
    }
}
