/*
 * Moves a rent payment from the visiting player to the field's owner.
 */
package game.monopoly.operations;

import game.monopoly.PlayerData;

import org.apache.log4j.Logger;

/**
 * operation for paying one player to another for staying on field
 */
public class PayForStayingOperation {

    private static Logger log = Logger.getLogger(PayForStayingOperation.class.getName());

    public void pay(PlayerData currentPlayer, PlayerData owner, int payValue) {
        log.debug("pay for staying " + currentPlayer + ", " + owner + ", " + payValue);
        // Equal money is enough: with 500 and a payValue of 500, the payer ends at 0. With less
        // money, neither balance changes.
        if(currentPlayer.money >= payValue){
            currentPlayer.money -= payValue;
            owner.money += payValue;
        } else {
            log.debug("not enough money " + currentPlayer);
        }
    }
}
