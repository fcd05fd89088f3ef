/*
 * Tracks the connections seated in one match against its seat count. getPlayersList hands out the
 * live list.
 */
package game.matchMaker;

import core.net.PlayerConnection;

import java.util.Vector;

/**
 * One match of matchSizeTotal seats; it is full when no seat is free.
 */
public class Match {

    public int matchId;
    public int matchSizeTotal;
    private Vector<PlayerConnection> playersList = new Vector<>();

    public Match(int matchSizeTotal, int matchId) {
        this.matchSizeTotal = matchSizeTotal;
        this.matchId = matchId;
    }

    public Vector<PlayerConnection> getPlayersList() {
        return playersList;
    }

    /**
     * PlayerConnection does not override equals, so this matches only the same connection object.
     */
    public boolean isContainsPlayer(PlayerConnection player) {
        return playersList.contains(player);
    }

    /**
     * Checks neither free slots nor duplicates; callers test isHaveFreeSlots first if the seat
     * limit must hold.
     */
    public void addPlayer(PlayerConnection player) {
        playersList.add(player);
    }

    public void removePlayer(PlayerConnection player) {
        playersList.remove(player);
    }

    public boolean isHaveFreeSlots() {
        return playersList.size() < matchSizeTotal;
    }

    public void clear() {
        playersList.clear();
    }
}
