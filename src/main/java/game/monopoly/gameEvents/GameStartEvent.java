package game.monopoly.gameEvents;

/**
 * event for the start of the game - the first player's turn begins
 */
public class GameStartEvent extends GameEvent {

    public GameStartEvent() {
        super();
        type = EVENTS.GAME_START;
    }

    @Override
    public void handle() {
        super.handle();
        dispatch(EVENTS.NEXT_PLAYER);
    }
}
