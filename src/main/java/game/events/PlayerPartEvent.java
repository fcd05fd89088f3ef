/*
 * Runs as the Server's part handler with a null packet, after the player has been removed from its
 * current session, and passes the connection to the match controller.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.matchMaker.GameMatchController;

import org.apache.log4j.Logger;

/**
 * A closed connection leaves its match.
 */
public class PlayerPartEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(PlayerPartEvent.class.getName());

	private GameMatchController gameMatchController;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		gameMatchController.onPlayerPart(from);
	}
	
	public void setGameMatchController(GameMatchController gameMatchController) {
		this.gameMatchController = gameMatchController;
	}

}
