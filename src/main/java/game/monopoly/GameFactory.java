/*
 * Turns each filled match into a running game. On the controller's callback it makes a game with a
 * fresh id and its own session, moves the match's players into that session, keeps the game in the
 * active list and starts it. getGameByPlayer later finds a player's game by scanning that list.
 * All setters must run, and initialize must follow setGameMatchController, before any match fills.
 */
package game.monopoly;

import core.net.PlayerConnection;
import core.net.Session;
import core.threading.SessionManager;

import game.commands.GamePlayerStatusCommand;
import game.commands.TurnCommand;
import game.matchMaker.GameMatchController;
import game.matchMaker.IGameMatchControllerListener;
import game.matchMaker.Match;

import java.util.Iterator;
import java.util.Vector;

public class GameFactory implements IGameMatchControllerListener {
    private SessionManager sessionManager;
    private int gameId = 1000000;
    private GameMatchController gameMatchController;
    private Vector<Game> activeGames = new Vector<>();
    private TurnCommand turnCommand;
    private GamePlayerStatusCommand gamePlayerStatusCommand;

    public Game getGameByPlayer(PlayerConnection player) {
        for (Game activeGame : activeGames)
        {
            if (activeGame.isContainsPlayer(player))
            {
                return activeGame;
            }
        }
        return null;
    }

    @Override
    public void handleCreateGame(Match match) {
        // Ids start at 1000000 and rise by one per game; the session gets the same id and the name
        // "game" followed by it.
        Game newGame = new Game(gameId++);
        Session session = new Session("game" + newGame.gameId, newGame.gameId);
        sessionManager.addSession(session);

        // The commands are set before initialize, which copies them into the game's events.
        newGame.turnCommand = turnCommand;
        newGame.gamePlayerStatusCommand = gamePlayerStatusCommand;

        newGame.setSession(session);
        newGame.initialize();

        Iterator<PlayerConnection> iterator = match.getPlayersList().iterator();
        while (iterator.hasNext()) {
            PlayerConnection playerConnection = iterator.next();
            sessionManager.transfer(playerConnection,1,session.id);
        }
        // initGame copies the match's players before the controller clears the match, so it must
        // run inside this callback.
        activeGames.add(newGame);
        newGame.initGame(match);
        newGame.start();
    }

    public void initialize() {
        gameMatchController.setListener(this);
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setGameMatchController(GameMatchController gameMatchController) {
        this.gameMatchController = gameMatchController;
    }

    public void setTurnCommand(TurnCommand turnCommand) {
        this.turnCommand = turnCommand;
    }

    public void setGamePlayerStatusCommand(GamePlayerStatusCommand gamePlayerStatusCommand) {
        this.gamePlayerStatusCommand = gamePlayerStatusCommand;
    }
}
