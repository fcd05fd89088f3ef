/*
 * Broadcasts to everyone in session 1 that a player left a match. It uses the same three-value
 * layout as the join packet: player id, then match id, then a place value.
 */
package game.commands;

import core.net.PlayerConnection;
import core.net.Session;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import game.matchMaker.Match;

import java.util.ArrayList;

public class GameLeaveCommand {

	private SessionManager sessionManager;
	private BytePacket gameLeavePacket;

	public void execute(PlayerConnection player, Match match) {
		// The target session is fixed at id 1.
		Session session = sessionManager.getSession(1);
		ArrayList<Object> data = new ArrayList<Object>();
		gameLeavePacket.input = data;
		data.add(player.id);
		data.add(match.matchId);
		// The place slot is filled with 0 so the row keeps three values like the join packet.
		data.add(0);
		session.broadcastForAll(gameLeavePacket);
	}
	
	public void setGameLeavePacket(BytePacket gameLeavePacket) {
		this.gameLeavePacket = gameLeavePacket;
	}
	
	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
}
