/*
 * Charges a player a fixed tax of 100000 from money and logs the player and the amount.
 */
package game.monopoly.operations;

import game.monopoly.PlayerData;

import org.apache.log4j.Logger;

/**
 * for tax fields
 */
public class TaxFieldOperation {

    private static Logger log = Logger.getLogger(TaxFieldOperation.class.getName());

    public void getTax(PlayerData playerData) {
        int value = 100000;
        playerData.money -= value;
        log.debug("getTax " + playerData + ", " + value);
    }
}
