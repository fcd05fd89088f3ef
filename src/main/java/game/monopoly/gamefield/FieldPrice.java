package game.monopoly.gamefield;

import java.util.ArrayList;

/**
 * prices of one field; levelStandInPrices holds the price for staying at each building level
 */
public class FieldPrice {

    public int buyPrice;
    public int holdingPrice;
    public int upgradePrice;
    public ArrayList<Integer> levelStandInPrices = new ArrayList<>();

    public FieldPrice(int buyPrice, int holdingPrice, int upgradePrice) {
        this.buyPrice = buyPrice;
        this.holdingPrice = holdingPrice;
        this.upgradePrice = upgradePrice;
    }

    public FieldPrice addLevelPrice(int price) {
        levelStandInPrices.add(price);
        return this;
    }
}
