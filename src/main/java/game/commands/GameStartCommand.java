/*
 * Announces to everyone in session 1 that a match has started. The packet carries only the match
 * id.
 */
package game.commands;

import core.net.Session;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import game.matchMaker.Match;

import java.util.ArrayList;

public class GameStartCommand {

	private SessionManager sessionManager;
	private BytePacket gameStartPacket;

	public void execute(Match match) {
		// The target session is fixed at id 1, whatever match is passed in.
		Session session = sessionManager.getSession(1);
		ArrayList<Object> data = new ArrayList<Object>();
		gameStartPacket.input = data;
		data.add(match.matchId);
		session.broadcastForAll(gameStartPacket);
	}
	
	public void setGameStartPacket(BytePacket gameStartPacket) {
		this.gameStartPacket = gameStartPacket;
	}
	
	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
}
