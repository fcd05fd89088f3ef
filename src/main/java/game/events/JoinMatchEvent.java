/*
 * Passes a join request from the connection to the match controller, with the requested match id
 * and seat.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.matchMaker.GameMatchController;

import org.apache.log4j.Logger;

/**
 * A join request: [playerId (not read), matchId, place].
 */
public class JoinMatchEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(JoinMatchEvent.class.getName());

	private GameMatchController gameMatchController;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		// Index 0 is skipped. The casts hold because each IntOperator field reads back as an
		// Integer.
		gameMatchController.onPlayerJoinMatch(from, (Integer) packet.output.get(1), (Integer) packet.output.get(2));
	}
	
	public void setGameMatchController(GameMatchController gameMatchController) {
		this.gameMatchController = gameMatchController;
	}

}
