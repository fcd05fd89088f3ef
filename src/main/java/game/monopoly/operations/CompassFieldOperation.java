/*
 * Places a player on a randomly chosen field.
 */
package game.monopoly.operations;

import game.monopoly.GAME_CONSTANTS;
import game.monopoly.PlayerData;

import org.apache.log4j.Logger;

/**
 * move player to any position on table
 */
public class CompassFieldOperation {
    private static Logger log = Logger.getLogger(CompassFieldOperation.class.getName());

    public void doCompass(PlayerData playerData) {
        // Math.random is in [0, 1), so after the cast the value runs from 1 to FIELDS_COUNT; 0 is
        // never produced.
        int value = (int) (1 + Math.random() * GAME_CONSTANTS.FIELDS_COUNT);
        playerData.currentField = value;

        log.debug("CompassFieldOperation " + playerData + ", " + value);

    }
}
