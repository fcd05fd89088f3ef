/*
 * Builds the lobby, match controller, commands, game factory and event handlers, wires them
 * together, registers the incoming packet types with a Server and starts it. The packets the
 * commands send and the packets the Server reads are separate BytePacket instances, even when they
 * share an id. The second BytePacket argument is the packet's number of int fields.
 */
package main;

import core.net.Server;
import core.net.Session;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import game.commands.GameFoundCommand;
import game.commands.GameJoinCommand;
import game.commands.GameLeaveCommand;
import game.commands.GamePlayerStatusCommand;
import game.commands.GameStartCommand;
import game.commands.TurnCommand;
import game.events.BuyFieldEvent;
import game.events.EndTurnEvent;
import game.events.JoinMatchEvent;
import game.events.LeaveMatchEvent;
import game.events.PlayerConnectEvent;
import game.events.PlayerPartEvent;
import game.matchMaker.GameMatchController;
import game.monopoly.GameFactory;

import java.io.IOException;

/**
 * Starts the board-game server on the port given as the first argument (7777 by default).
 */
public class InitClass {

    /**
     * Packet ids; each frame carries one of these right after its length.
     */
    public static final int GAME_FOUND = 1;
    public static final int GAME_JOIN = 2;
    public static final int GAME_LEAVE = 3;
    public static final int GAME_START = 4;
    public static final int TURN = 5;
    public static final int PLAYER_STATUS = 6;
    public static final int BUY_FIELD = 7;
    public static final int END_TURN = 8;

    public static void main(String[] args) throws IOException {
        // A non-numeric first argument makes Integer.parseInt throw NumberFormatException before
        // anything starts.
        start(args.length > 0 ? Integer.parseInt(args[0]) : 7777);
    }

    /**
     * Returns the started Server so that a caller can read its port with getPort.
     */
    public static Server start(int port) throws IOException {
        SessionManager sessionManager = new SessionManager();
        // Session id 1. The same session is registered with the manager and given to the Server as
        // the lobby, so transfers from id 1 take players out of the room they joined on connect.
        Session lobby = new Session("lobby", 1);
        sessionManager.addSession(lobby);
        GameMatchController gameMatchController = new GameMatchController();

        GameFoundCommand gameFoundCommand = new GameFoundCommand();
        gameFoundCommand.setGameFoundPacket(new BytePacket(GAME_FOUND, 2));
        gameFoundCommand.setGameMatchController(gameMatchController);
        GameJoinCommand gameJoinCommand = new GameJoinCommand();
        // Three int fields, so its frame is 4 + 4 + 12 = 20 bytes: length 16, then the id and the
        // fields.
        gameJoinCommand.setGameJoinPacket(new BytePacket(GAME_JOIN, 3));
        gameJoinCommand.setSessionManager(sessionManager);
        GameLeaveCommand gameLeaveCommand = new GameLeaveCommand();
        gameLeaveCommand.setGameLeavePacket(new BytePacket(GAME_LEAVE, 3));
        gameLeaveCommand.setSessionManager(sessionManager);
        GameStartCommand gameStartCommand = new GameStartCommand();
        gameStartCommand.setGameStartPacket(new BytePacket(GAME_START, 1));
        gameStartCommand.setSessionManager(sessionManager);
        TurnCommand turnCommand = new TurnCommand();
        turnCommand.setDoTurnPacket(new BytePacket(TURN, 4));
        GamePlayerStatusCommand gamePlayerStatusCommand = new GamePlayerStatusCommand();
        gamePlayerStatusCommand.setGamePlayerStatusPacket(new BytePacket(PLAYER_STATUS, 2));

        gameMatchController.setGameJoinCommand(gameJoinCommand);
        gameMatchController.setGameLeaveCommand(gameLeaveCommand);
        gameMatchController.setGameStartCommand(gameStartCommand);

        GameFactory gameFactory = new GameFactory();
        gameFactory.setSessionManager(sessionManager);
        gameFactory.setGameMatchController(gameMatchController);
        gameFactory.setTurnCommand(turnCommand);
        gameFactory.setGamePlayerStatusCommand(gamePlayerStatusCommand);
        // Called after its four setters.
        gameFactory.initialize();

        PlayerConnectEvent playerConnectEvent = new PlayerConnectEvent();
        playerConnectEvent.setGameFoundCommand(gameFoundCommand);
        playerConnectEvent.setGameMatchController(gameMatchController);
        PlayerPartEvent playerPartEvent = new PlayerPartEvent();
        playerPartEvent.setGameMatchController(gameMatchController);
        JoinMatchEvent joinMatchEvent = new JoinMatchEvent();
        joinMatchEvent.setGameMatchController(gameMatchController);
        LeaveMatchEvent leaveMatchEvent = new LeaveMatchEvent();
        leaveMatchEvent.setGameMatchController(gameMatchController);
        BuyFieldEvent buyFieldEvent = new BuyFieldEvent();
        buyFieldEvent.setGameFactory(gameFactory);
        EndTurnEvent endTurnEvent = new EndTurnEvent();
        endTurnEvent.setGameFactory(gameFactory);

        Server server = new Server();
        server.setLobby(lobby);
        // The connect and part handlers are set before start, because the first accepted
        // connection calls onConnect on its own thread.
        server.setConnectHandler(playerConnectEvent);
        server.setPartHandler(playerPartEvent);
        // These are the reading instances. JoinMatchEvent uses fields 1 and 2 of three; END_TURN
        // has no fields, so its frame is just length 4 and the id.
        server.registerHandler(new BytePacket(GAME_JOIN, 3), joinMatchEvent);
        server.registerHandler(new BytePacket(GAME_LEAVE, 3), leaveMatchEvent);
        server.registerHandler(new BytePacket(BUY_FIELD, 1), buyFieldEvent);
        server.registerHandler(new BytePacket(END_TURN, 0), endTurnEvent);
        // Returns once the server is listening. Accepting runs on its own non-daemon thread, so
        // the process stays alive after main ends.
        server.start(port);
        return server;
    }
}
