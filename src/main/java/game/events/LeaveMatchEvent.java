/*
 * Passes a leave request to the match controller; only the sending connection matters.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.matchMaker.GameMatchController;

import org.apache.log4j.Logger;

/**
 * A leave request: the player leaves the match it sits in.
 */
public class LeaveMatchEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(LeaveMatchEvent.class.getName());

	private GameMatchController gameMatchController;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		// The packet's fields are not read, so any values in it are ignored.
		gameMatchController.onPlayerLeaveMatch(from);
	}
	
	public void setGameMatchController(GameMatchController gameMatchController) {
		this.gameMatchController = gameMatchController;
	}

}
