/*
 * Distinct int codes from one to five, which GameEvent subclasses store in type.
 */
package game.monopoly.gameEvents;

/**
 * types of the game events
 */
public class EVENTS {
    public static final int GAME_START = 1;
    public static final int NEXT_PLAYER = 2;
    public static final int ROLL = 3;
    public static final int DO_FIELD_ACTION = 4;
    public static final int CIRCLE_END = 5;
}
