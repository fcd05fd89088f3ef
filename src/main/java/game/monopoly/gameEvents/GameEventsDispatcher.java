package game.monopoly.gameEvents;

import game.monopoly.Game;

import java.util.ArrayList;

/**
 * dispatch events and adds event to flow list
 */
public class GameEventsDispatcher {

    private ArrayList<GameEvent> eventsList = new ArrayList<>();
    private Game game;

    public GameEventsDispatcher(Game game){
        this.game = game;
    }

    public ArrayList<GameEvent> getEventsList() {
        return eventsList;
    }

    /**
     * Appends to the existing list rather than replacing it.
     */
    public void setEventsList(GameEvent[] events) {
        for (GameEvent event: events) {
            addEvent(event);
        }
    }

    /**
     * Gives each event the game and a back-reference to this dispatcher, so handlers can dispatch
     * further events.
     */
    public void addEvent(GameEvent event){
        event.game = game;
        eventsList.add(event);
        event.setGameDispatcher(this);
    }

    /**
     * dispatch event if it is found
     * @param eventType type of the event to handle
     * @return true if an event of this type was found and handled
     */
    public boolean dispatch(int eventType){
        // Only the first event of a matching type is handled, so a later duplicate type never
        // runs. Returns false when none matches.
        for (GameEvent gameEvent: eventsList) {
            if(gameEvent.type == eventType){
                gameEvent.handle();
                return true;
            }
        }
        return false;
    }
}
