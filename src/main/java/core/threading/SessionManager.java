/*
 * Maps session ids to sessions and moves a player between two of them by id.
 */
package core.threading;

import core.net.PlayerConnection;
import core.net.Session;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class SessionManager {
    private static Logger log = Logger.getLogger(SessionManager.class.getName());

    private HashMap<Integer, Session> sessions = new HashMap<>();

    public Session getSession(int id) {
        return sessions.get(id);
    }

    public void addSession(Session session) {
        sessions.put(session.id, session);
    }

    public void transfer(PlayerConnection player, int fromId, int toId) {
        log.debug("transfer " + player.id + " from " + fromId + " to " + toId);
        // Both ids must be registered. An unknown id returns null and the call throws
        // NullPointerException; if only toId is unknown, the player has already been removed from
        // fromId.
        getSession(fromId).removePlayer(player);
        getSession(toId).addPlayer(player);
    }
}
