/*
 * Pays the current player the circle bonus when handled. gameData must be set before handle is
 * called, and the base handle logs first.
 */
package game.monopoly.gameEvents;

import game.monopoly.GAME_CONSTANTS;
import game.monopoly.GameData;

import org.apache.log4j.Logger;

/**
 * event for a player passing Start - adds the circle money
 */
public class CircleEndEvent extends GameEvent {

    private static Logger log = Logger.getLogger(CircleEndEvent.class.getName());
    public GameData gameData;

    public CircleEndEvent() {
        super();
        type = EVENTS.CIRCLE_END;
    }

    @Override
    public void handle() {
        super.handle();
        gameData.currentPlayer.money += GAME_CONSTANTS.CIRCLE_MONEY_ADD;
        log.debug("CircleEndEvent " + gameData.currentPlayer);
    }
}
