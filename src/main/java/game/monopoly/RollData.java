/*
 * Rolls two dice and keeps their values, their sum and whether they match.
 */
package game.monopoly;

public class RollData {
    public int dice1 = 0;
    public int dice2 = 0;
    public int diceTotal = 0;
    public Boolean isDouble = false;

    /**
     * random()*6 lies in [0,6), so floor gives 0 to 5 and adding one gives 1 to 6; for example
     * 0.95 gives 5.7, which becomes 6. Totals span 2 to 12.
     */
    public void roll(){
        this.dice1 = (int) (1+Math.floor(Math.random()*6));
        this.dice2 = (int) (1+Math.floor(Math.random()*6));
        this.diceTotal = dice1+dice2;
        this.isDouble = (dice1 == dice2);
    }

    @Override
    public String toString() {
        return "RollData{" +
                "diceTotal=" + diceTotal +
                ", isDouble=" + isDouble +
                '}';
    }
}
