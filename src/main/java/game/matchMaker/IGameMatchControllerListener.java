/*
 * A single callback that is handed a Match through handleCreateGame.
 */
package game.matchMaker;

public interface IGameMatchControllerListener {

    void handleCreateGame(Match match);
}
