/*
 * Sets and resets a player's jail flag, counters and position when jailing and releasing them.
 */
package game.monopoly;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class Jail {
    private static Logger log = Logger.getLogger(Jail.class.getName());
    private ArrayList <PlayerData> prisoners = new ArrayList<>();

    public void jailPlayer(PlayerData playerData){
        playerData.isJail = true;
        playerData.turnsInRow = 0;
        // 40-10 gives field 30.
        playerData.currentField = GAME_CONSTANTS.FIELDS_COUNT-10;
        playerData.turnsInJail =0;
        log.debug("==JAIL== " + playerData);
    }
    public void unjail(PlayerData playerData){
        playerData.turnsInJail = 0;
        playerData.turnsInRow = 0;
        playerData.isJail = false;
        log.debug("==UNJAIL== " + playerData);
    }
    /**
     * A double frees the player at once. Otherwise the third failed check frees them anyway, since
     * turnsInJail goes 0, 1, 2 and the check at 2 releases.
     */
    public Boolean checkUnjail(PlayerData playerData, RollData rollData){
        if (rollData.isDouble || playerData.turnsInJail == 2){
            unjail(playerData);
            return true;
        }
        playerData.turnsInJail++;
        return false;
    }
}
