/*
 * Broadcasts the current player's turn to the game's session: player id, both dice, and
 * currentField.
 */
package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;

import java.util.ArrayList;

public class TurnCommand {

	private BytePacket doTurnPacket;

	public void execute(Game game) {
		// Roll data and currentField are read as they stand, so call this after the game has
		// updated them.
		doTurnPacket.input = new ArrayList<Object>();
		doTurnPacket.input.add(game.gameData.currentPlayer.userData.id);
		doTurnPacket.input.add(game.gameData.rollData.dice1);
		doTurnPacket.input.add(game.gameData.rollData.dice2);
		doTurnPacket.input.add(game.gameData.currentPlayer.currentField);
		
		game.getSession().broadcastForAll(doTurnPacket);
	}

	public void setDoTurnPacket(BytePacket doTurnPacket) {
		this.doTurnPacket = doTurnPacket;
	}
}
