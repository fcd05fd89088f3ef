/*
 * Keeps the players of one room and sends a packet to each of them, optionally skipping one.
 */
package core.net;

import core.net.packets.BytePacket;

import java.util.Vector;

/**
 * The players of one room: the lobby or a game.
 */
public class Session {

    public String name;
    public int id;
    private Vector<PlayerConnection> players = new Vector<>();

    public Session(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public void addPlayer(PlayerConnection player) {
        players.add(player);
        // Sets the player's back-reference so that Server.onPart can find the room; removePlayer
        // leaves it unchanged.
        player.session = this;
    }

    public void removePlayer(PlayerConnection player) {
        players.remove(player);
    }

    public void broadcastForAll(BytePacket packet) {
        broadcast(packet, null);
    }

    /**
     * Passing null as except sends to every player.
     */
    public void broadcast(BytePacket packet, PlayerConnection except) {
        for (PlayerConnection player : players) {
            if (player != except) {
                player.send(packet);
            }
        }
    }
}
