/*
 * Broadcasts the current player's id and money to everyone in that game's session.
 */
package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;

import java.util.ArrayList;

public class GamePlayerStatusCommand {
	
	private BytePacket gamePlayerStatusPacket;
	
	public void execute(Game game) {
		// A new list replaces whatever input the shared packet held from an earlier call.
		gamePlayerStatusPacket.input = new ArrayList<Object>();
		gamePlayerStatusPacket.input.add(game.gameData.currentPlayer.userData.id);
		gamePlayerStatusPacket.input.add(game.gameData.currentPlayer.money);
		game.getSession().broadcastForAll(gamePlayerStatusPacket);
	}
	
	public void setGamePlayerStatusPacket(BytePacket gamePlayerStatusPacket) {
		this.gamePlayerStatusPacket = gamePlayerStatusPacket;
	}
}
