/*
 * Handles a buy request. Only the game's current player is acted on. The game performs the
 * purchase, other session members are told who bought, and the turn moves to the next player.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;
import game.monopoly.gameEvents.EVENTS;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class BuyFieldEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(BuyFieldEvent.class.getName());

	private GameFactory gameFactory;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {

		Game game = gameFactory.getGameByPlayer(from);

		// Requests from a connection with no game, or from anyone but the current player, are
		// silently ignored. The check compares object identity with ==.
		if(game != null && game.gameData.currentPlayer.userData == from) {
			
			game.buyOperation();
			
			// The incoming packet is reused as the outgoing notice, with its input replaced by
			// just the buyer's id.
			packet.input = new ArrayList<Object>();
			packet.input.add(from.id);
			game.getSession().broadcast(packet, from);
			
			// Buying ends the turn, so the next player is dispatched right after the notice goes
			// out.
			game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
			
		}
	}
	
	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}

}
