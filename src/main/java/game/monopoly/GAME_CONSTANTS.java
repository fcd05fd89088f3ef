/*
 * Game-wide constants: board field count, money added per circle, and turn time.
 */
package game.monopoly;

public class GAME_CONSTANTS {
    public static final int FIELDS_COUNT = 40;
    public static final int CIRCLE_MONEY_ADD = 200000;
    public static final int TURN_TIME = 1000;
}
