/*
 * Keeps three fixed waiting matches, created as ids 0, 1 and 2 with sizes 3, 4 and 5, and moves
 * players between them on join and leave requests, reporting each change through injected command
 * objects. When a join leaves a match with no free slots, the match is announced as started,
 * handed to the listener to become a running game, and then emptied so it can fill again. The
 * listener and all three commands are set by setters after construction and are called without
 * null checks, so they must be set before any other public method runs.
 */
package game.matchMaker;

import core.net.PlayerConnection;

import game.commands.GameJoinCommand;
import game.commands.GameLeaveCommand;
import game.commands.GameStartCommand;

import java.util.Vector;

import org.apache.log4j.Logger;

public class GameMatchController {
    private static Logger log = Logger.getLogger(GameMatchController.class.getName());

    public Vector<PlayerConnection> playersInQueue = new Vector<>();
    public Vector<Match> matchesList = new Vector<>();

    private IGameMatchControllerListener listener;
    private GameJoinCommand gameJoinCommand;
    private GameLeaveCommand gameLeaveCommand;
    private GameStartCommand gameStartCommand;

    public GameMatchController() {
         initialize();
    }
    private void initialize() {
        createGame(0, 3);
        createGame(1, 4);
        createGame(2, 5);
    }
    private void createGame(int gameId, int gameSize){
        Match match = new Match(gameSize,gameId);
        matchesList.add(match);
    }
    /**
     * Replays a join command for every player seated in any match, each with the seat stored on
     * that player.
     */
    public void notifyAboutMatches(PlayerConnection playerConnection) {
        for(Match match : matchesList) {
            for(PlayerConnection player : match.getPlayersList())
            {
                gameJoinCommand.execute(player, match, player.sittingPlace);
            }
        }
    }
    /**
     * Stops after the first match holding the player, since onPlayerJoinMatch keeps a player in at
     * most one match. Unlike onPlayerLeaveMatch, the player's stored seat is left as it was.
     */
    public void onPlayerPart(PlayerConnection player) {
        log.debug("onPlayerPart " + player.id);
        for(Match match : matchesList) {
            if (match.isContainsPlayer(player)){
                leaveMatch(match,player);
                gameLeaveCommand.execute(player,match);
                break;
            }
        }
    }
    public void onPlayerLeaveMatch(PlayerConnection player) {
        log.debug("onPlayerLeaveMatch " + player.id);
        for(Match match : matchesList) {
            if (match.isContainsPlayer(player)){
                player.sittingPlace = -1;
                leaveMatch(match,player);
                gameLeaveCommand.execute(player,match);
                break;
            }
        }
    }
    /**
     * The player is removed from any current match first, even when matchId names that same match,
     * so a rejoin re-adds the player with the new seat. If no match has matchId, the player ends
     * up in none.
     */
    public void onPlayerJoinMatch(PlayerConnection player, int matchId, int placeId) {
        log.debug("onPlayerJoinMatch " + player.id + ", " + matchId + ", " + placeId);
        //search for current match
        for(Match match : matchesList) {
            if (match.isContainsPlayer(player)){
                leaveMatch(match,player);
                break;
            }
        }
        // search for new match
        for(Match match : matchesList) {
            if (match.matchId == matchId){
                joinToMatch(match,player,placeId);
                break;
            }
        }
    }
    private void leaveMatch(Match match, PlayerConnection player) {
        log.debug("leaveMatch " + match.matchId + ", " + player.id);
        match.removePlayer(player);
    }
    private void joinToMatch(Match match, PlayerConnection player, int placeId) {
        log.debug("joinToMatch " + match.matchId + ", " + player.id);
        player.sittingPlace = placeId;
        match.addPlayer(player);
        gameJoinCommand.execute(player, match, placeId);
        if (!match.isHaveFreeSlots())
        {
            initMatch(match);
        }
    }

    /**
     * The match is cleared only after the listener returns, because the game built there reads
     * this match's player list.
     */
    private void initMatch(Match match) {
        gameStartCommand.execute(match);
        listener.handleCreateGame(match);
        match.clear();
    }

    public void setListener(IGameMatchControllerListener listener) {
        this.listener = listener;
    }

    public void setGameJoinCommand(GameJoinCommand gameJoinCommand) {
        this.gameJoinCommand = gameJoinCommand;
    }

    public void setGameLeaveCommand(GameLeaveCommand gameLeaveCommand) {
        this.gameLeaveCommand = gameLeaveCommand;
    }

    public void setGameStartCommand(GameStartCommand gameStartCommand) {
        this.gameStartCommand = gameStartCommand;
    }
}
