/*
 * Handles a player ending their turn. If the sender is the current player of their game,
 * NEXT_PLAYER is dispatched on that game. The packet contents are not read.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;
import game.monopoly.gameEvents.EVENTS;

import org.apache.log4j.Logger;

public class EndTurnEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(EndTurnEvent.class.getName());

	private GameFactory gameFactory;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {

		Game game = gameFactory.getGameByPlayer(from);

		// Senders with no game, or who are not the current player, are ignored. The identity check
		// compares userData to the connection with ==.
		if(game != null && game.gameData.currentPlayer.userData == from) {
			game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
		}
	}
	
	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}

}
