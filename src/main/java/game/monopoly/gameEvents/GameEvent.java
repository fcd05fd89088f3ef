package game.monopoly.gameEvents;

import game.monopoly.Game;

import org.apache.log4j.Logger;

/**
 * base of the game events: handles its type and dispatches further events through the dispatcher
 */
public class GameEvent {

    private static Logger log = Logger.getLogger(GameEvent.class.getName());
    public int type;
    public Game game;
    private GameEventsDispatcher gameDispatcher;

    public void setGameDispatcher(GameEventsDispatcher gameDispatcher) {
        this.gameDispatcher = gameDispatcher;
    }

    public void handle() {
        log.debug("handle event " + type + " in game " + game.gameId);
    }

    public void dispatch(int eventType) {
        gameDispatcher.dispatch(eventType);
    }
}
