/*
 * Runs as the Server's connect handler, after the player has been added to the lobby; the packet
 * argument is null there.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.commands.GameFoundCommand;
import game.matchMaker.GameMatchController;

import org.apache.log4j.Logger;

/**
 * A new connection is told of the matches and of the players seated in them.
 */
public class PlayerConnectEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(PlayerConnectEvent.class.getName());

	private GameFoundCommand gameFoundCommand;
	private GameMatchController gameMatchController;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		// The game-found command goes out before the match notifications for this connection.
		gameFoundCommand.execute(from);
		gameMatchController.notifyAboutMatches(from);
	}
	
	public void setGameFoundCommand(GameFoundCommand gameFoundCommand) {
		this.gameFoundCommand = gameFoundCommand;
	}
	
	public void setGameMatchController(GameMatchController gameMatchController) {
		this.gameMatchController = gameMatchController;
	}

}
