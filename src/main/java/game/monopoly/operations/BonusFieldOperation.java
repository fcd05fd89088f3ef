package game.monopoly.operations;

import game.monopoly.PlayerData;

import java.util.Random;

import org.apache.log4j.Logger;

/**
 * for bonus fields
 */
public class BonusFieldOperation {

    private static Logger log = Logger.getLogger(BonusFieldOperation.class.getName());

    public void doBonus(PlayerData playerData) {
        // 30 to 150 times 1000, so 30,000 to 150,000 in steps of 1000.
        int value = randInt(30, 150) * 1000;
        playerData.money += value;
        log.debug("doBonus " + playerData + ", " + value);
    }


    public void doNegativeBonus(final PlayerData playerData){
        int value = 200000;
        playerData.money -= value;
        log.debug("doNegativeBonus " + playerData + ", " + value);
    }

    public void doMoneyTree(PlayerData playerData) {
        // Gives 100,000 to 350,000 in steps of 1000.
        int value = randInt(100, 350) * 1000;
        playerData.money += value;
        log.debug("doMoneyTree " + playerData + ", " + value);
    }

    public void doKofeeBonus(PlayerData playerData) {
        int value = randInt(30, 150) * 1000;
        playerData.money += value;
        log.debug("doKofeeBonus " + playerData + ", " + value);
    }

    /**
     * Returns a pseudo-random number between min and max, inclusive.
     * The difference between min and max can be at most
     * <code>Integer.MAX_VALUE - 1</code>.
     *
     * @param min Minimum value
     * @param max Maximum value.  Must be greater than min.
     * @return Integer between min and max, inclusive.
     * @see java.util.Random#nextInt(int)
     */
    public static int randInt(int min, int max) {

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        Random rand = new Random();
        // For min 30 and max 150, nextInt(121) yields 0 to 120, and adding 30 gives 30 to 150.
        // Equal bounds return min. A max below min makes the bound non-positive, and nextInt
        // throws.
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }
}
