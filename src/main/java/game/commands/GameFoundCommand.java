/*
 * Tells one player about every match the match controller holds, sending one packet per match that
 * carries the match id and total match size. A single packet object is reused, and its input is
 * replaced before each send.
 */
package game.commands;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.matchMaker.GameMatchController;
import game.matchMaker.Match;

import java.util.ArrayList;

public class GameFoundCommand {

	private BytePacket gameFoundPacket;
	private GameMatchController gameMatchController;

	public void execute(PlayerConnection player) {
		// With an empty match list nothing is sent.
		for(Match match : gameMatchController.matchesList) {
			sendGameFound(player, match);
		}
	}
	
	private void sendGameFound(PlayerConnection player, Match match) {
		
		ArrayList<Object> data = new ArrayList<Object>();
		// The list is attached before it is filled. Since it is the same object, the values added
		// afterwards still appear in the packet.
		gameFoundPacket.input = data;
		data.add(match.matchId);
		data.add(match.matchSizeTotal);
		
		player.send(gameFoundPacket);
	}
	
	public void setGameFoundPacket(BytePacket gameFoundPacket) {
		this.gameFoundPacket = gameFoundPacket;
	}
	
	public void setGameMatchController(GameMatchController gameMatchController) {
		this.gameMatchController = gameMatchController;
	}
}
