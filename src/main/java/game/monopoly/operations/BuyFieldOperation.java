/*
 * Sets a field's owner to the buyer's playerId and subtracts its buy price from the buyer's money.
 */
package game.monopoly.operations;

import game.monopoly.PlayerData;
import game.monopoly.gamefield.Field;

import org.apache.log4j.Logger;

/**
 * operation for buy
 */
public class BuyFieldOperation {

    private static Logger log = Logger.getLogger(BuyFieldOperation.class.getName());

    public void buy(Field field, PlayerData buyer){
        log.debug("BuyFieldOperation " + buyer + ", " + field);
        field.owner = buyer.playerId;

        // The price is read from the field's price data, so setPriceData must have been called on
        // the field first.
        buyer.money -= field.getBuyPrice();
    }

}
