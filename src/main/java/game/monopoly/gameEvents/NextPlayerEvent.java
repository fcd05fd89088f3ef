/*
 * Passes the turn to the next player in currentPlayersList and then dispatches ROLL so that player
 * rolls at once. After the last player it wraps to the first, and with no current player yet it
 * starts with the first.
 */
package game.monopoly.gameEvents;

import game.monopoly.GameData;

import org.apache.log4j.Logger;

/**
 * event for new player in line
 */
public class NextPlayerEvent extends GameEvent {

    private GameData gameData;
    private static Logger log = Logger.getLogger(NextPlayerEvent.class.getName());

    public NextPlayerEvent(){
        super();
        type = EVENTS.NEXT_PLAYER;
    }

    @Override
    public void handle() {
        super.handle();
        gameData = game.gameData;
        log.debug("NextPlayerEvent");
        // define current player in line
        if(gameData.currentPlayer != null){
            for (int i = 0; i < gameData.currentPlayersList.size(); i++) {
                // Compares by reference; if the current player is not in the list, currentPlayer
                // stays unchanged.
                if(gameData.currentPlayersList.get(i) == gameData.currentPlayer){
                    // With three players, index 2 wraps to index 0 and index 1 moves to index 2.
                    if(i == gameData.currentPlayersList.size() -1){
                        log.debug("old player " + gameData.currentPlayer + " new player " + gameData.currentPlayersList.get(0));
                        gameData.currentPlayer = gameData.currentPlayersList.get(0);
                        break;
                    } else {
                        log.debug("old player " + gameData.currentPlayer + " new player " + gameData.currentPlayersList.get(i + 1));
                        gameData.currentPlayer = gameData.currentPlayersList.get(i + 1);
                        break;
                    }
                }
            }
        } else {
            // Needs at least one player, because get(0) on an empty list throws
            // IndexOutOfBoundsException.
            gameData.currentPlayer = gameData.currentPlayersList.get(0);
            log.debug("new player " + gameData.currentPlayer);
        }

        dispatch(EVENTS.ROLL);
    }
}
