/*
 * Drives a three-player board game built by GameFactory, with no sockets involved: each
 * PlayerConnection writes into its own ByteArrayOutputStream, and packets(i) parses and clears
 * whatever player i has been sent. Tests either pass END_TURN or BUY_FIELD packets to the event
 * handlers together with the sending connection, or change game state directly and dispatch game
 * events. They then check the resulting state and the packets that went out. startGame runs before
 * each test and leaves a fresh game with player 1 on turn.
 */
package game.monopoly;

import static main.InitClass.BUY_FIELD;
import static main.InitClass.END_TURN;
import static main.InitClass.PLAYER_STATUS;
import static main.InitClass.TURN;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.net.Packets;
import core.net.PlayerConnection;
import core.net.Session;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import game.commands.GamePlayerStatusCommand;
import game.commands.TurnCommand;
import game.events.BuyFieldEvent;
import game.events.EndTurnEvent;
import game.matchMaker.Match;
import game.monopoly.gameEvents.EVENTS;
import game.monopoly.gamefield.Field;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GameTest {

    private GameFactory gameFactory = new GameFactory();
    /**
     * players[i] has id i + 1 and writes only to outputs[i], so index 0 is player 1.
     */
    private PlayerConnection[] players = new PlayerConnection[3];
    private ByteArrayOutputStream[] outputs = new ByteArrayOutputStream[3];
    private Game game;

    /**
     * The sizes given to BytePacket match what the tests read back: a TURN carries four fields
     * (player, two values and their sum) and a PLAYER_STATUS carries two (player, money).
     */
    @Before
    public void startGame() {
        SessionManager sessionManager = new SessionManager();
        Session lobby = new Session("lobby", 1);
        sessionManager.addSession(lobby);
        TurnCommand turnCommand = new TurnCommand();
        turnCommand.setDoTurnPacket(new BytePacket(TURN, 4));
        GamePlayerStatusCommand gamePlayerStatusCommand = new GamePlayerStatusCommand();
        gamePlayerStatusCommand.setGamePlayerStatusPacket(new BytePacket(PLAYER_STATUS, 2));
        gameFactory.setSessionManager(sessionManager);
        gameFactory.setTurnCommand(turnCommand);
        gameFactory.setGamePlayerStatusCommand(gamePlayerStatusCommand);

        Match match = new Match(3, 0);
        for (int i = 0; i < 3; i++) {
            outputs[i] = new ByteArrayOutputStream();
            players[i] = new PlayerConnection(i + 1, outputs[i]);
            // Each connection joins the lobby session as well as the match.
            lobby.addPlayer(players[i]);
            match.addPlayer(players[i]);
        }
        gameFactory.handleCreateGame(match);
        // All three players share one game, so looking it up through any of them gives the same
        // object.
        game = gameFactory.getGameByPlayer(players[0]);
    }

    /** The packets sent to player i since the last call. */
    private List<int[]> packets(int i) throws IOException {
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(outputs[i].toByteArray()));
        // The reset means the next call returns only packets written after this one, which is how
        // tests discard earlier traffic.
        outputs[i].reset();
        List<int[]> packets = new ArrayList<>();
        // ByteArrayInputStream reports exactly the unread bytes, so the loop stops once every
        // length-prefixed frame has been read.
        while (input.available() > 0) {
            packets.add(Packets.read(input));
        }
        return packets;
    }

    @Test
    public void startRollsAndMovesTheFirstPlayer() throws IOException {
        // This is index 2, player 3, which shows that a player who is not on turn still receives
        // the start packets.
        List<int[]> sent = packets(2);

        int[] turn = sent.get(0);
        assertEquals(TURN, turn[0]);
        assertEquals(1, turn[1]);
        assertEquals(turn[2] + turn[3], turn[4]);
        assertArrayEquals(new int[]{PLAYER_STATUS, 1, game.gameData.currentPlayer.money}, sent.get(1));
        // The game start sends only these two packets.
        assertEquals(2, sent.size());
    }

    @Test
    public void endTurnPassesTheTurnInSeatOrder() throws IOException {
        EndTurnEvent endTurnEvent = new EndTurnEvent();
        endTurnEvent.setGameFactory(gameFactory);
        // players[next % 3] has id next % 3 + 1, which is the player after the expected one. For
        // example, next = 2 sends from player 3 while player 1 is on turn.
        for (int next : new int[]{2, 3, 1}) {
            packets(0);
            // only the player whose turn it is can end it
            endTurnEvent.handle(new BytePacket(END_TURN, 0), players[next % 3]);
            assertTrue(packets(0).isEmpty());
            // Ending the turn from the current player's connection passes it to the next id in
            // seat order and wraps from 3 back to 1.
            endTurnEvent.handle(new BytePacket(END_TURN, 0), game.gameData.currentPlayer.userData);

            List<int[]> sent = packets(0);
            assertEquals(TURN, sent.get(0)[0]);
            assertEquals(next, sent.get(0)[1]);
            assertEquals(PLAYER_STATUS, sent.get(1)[0]);
        }
    }

    @Test
    public void buyTakesTheFieldAndPassesTheTurn() throws IOException {
        PlayerData buyer = game.gameData.currentPlayer;
        // Field 1 is one the player can buy; this test finds its price to be 60000.
        buyer.currentField = 1;
        int money = buyer.money;
        packets(0);
        packets(1);
        BuyFieldEvent buyFieldEvent = new BuyFieldEvent();
        buyFieldEvent.setGameFactory(gameFactory);
        buyFieldEvent.handle(new BytePacket(BUY_FIELD, 1), players[1]);
        // The request from player 2, who is not on turn, leaves the field unowned (owner -1).
        assertEquals(-1, game.gameField.getFieldData(1).owner);

        buyFieldEvent.handle(new BytePacket(BUY_FIELD, 1), players[0]);

        assertEquals(1, game.gameField.getFieldData(1).owner);
        assertEquals(money - 60000, buyer.money);
        // The second player hears of the purchase; the buyer's own first packet is the next TURN.
        assertArrayEquals(new int[]{BUY_FIELD, 1}, packets(1).get(0));
        int[] next = packets(0).get(0);
        assertEquals(TURN, next[0]);
        assertEquals(2, next[1]);
    }

    @Test
    public void rentMovesToTheOwnerOnlyWhenTheLanderCanPay() throws IOException {
        PlayerData lander = game.gameData.currentPlayer;
        PlayerData owner = game.gameData.getPlayer(2);
        Field field = game.gameField.getFieldData(1);
        // Player 2 owns field 1 and starts with no money, so the owner's balance equals the rent
        // received.
        field.owner = 2;
        owner.money = 0;

        // Unbuilt field 1 charges 2000: 10000 becomes 8000 for the lander and 0 becomes 2000 for
        // the owner.
        landOn(lander, 1, 10000);
        assertEquals(8000, lander.money);
        assertEquals(2000, owner.money);
        // short of money: nothing moves
        landOn(lander, 1, 1000);
        assertEquals(1000, lander.money);
        assertEquals(2000, owner.money);
        // an owner pays nothing on its own field
        field.owner = 1;
        landOn(lander, 1, 10000);
        assertEquals(10000, lander.money);

        // one owner of the whole group: the rent of an unbuilt field doubles
        game.gameData.currentPlayer = owner;
        owner.currentField = 1;
        game.buyOperation();
        assertFalse(field.isMonopoly);
        owner.currentField = 3;
        game.buyOperation();
        // Fields 1 and 3 form a group: owning only field 1 is not enough to set isMonopoly.
        assertTrue(field.isMonopoly);
        game.gameData.currentPlayer = lander;
        owner.money = 0;
        landOn(lander, 1, 10000);
        // The rent doubles from 2000 to 4000.
        assertEquals(6000, lander.money);
        assertEquals(4000, owner.money);
        landOn(lander, 3, 10000);
        // Field 3 charges 8000 while the group has one owner: 10000 - 2000.
        assertEquals(2000, lander.money);
    }

    @Test
    public void landingTypesChangeTheLandersMoney() throws IOException {
        PlayerData player = game.gameData.currentPlayer;
        int[][] fieldsAndChanges = {
                {8, 30000, 150000},     // 6: bonus
                {17, 30000, 150000},    // 5: coffee bonus
                {20, 100000, 350000},   // 13: money tree
                {38, -100000, -100000}, // 9: tax
                {2, -200000, -200000},  // 11: pay and go
                {4, 0, 0},              // 8: compass does nothing
                {1, 0, 0}};             // a field that nobody owns
        for (int[] landing : fieldsAndChanges) {
            // Each landing starts from 1000000, so every cost in the table can be paid.
            landOn(player, landing[0], 1000000);
            int change = player.money - 1000000;
            assertTrue("field " + landing[0] + ": " + change, change >= landing[1] && change <= landing[2]);
        }
    }

    @Test
    public void passingStartWrapsAndPaysCircleMoney() {
        // Fields 2 and 8 change money on landing (see the table above). Type 0 neutralises them,
        // so the circle money is the only change.
        game.gameField.getFieldData(2).type = 0;
        game.gameField.getFieldData(8).type = 0;
        PlayerData player = game.gameData.currentPlayer;
        player.currentField = 39;
        int money = player.money;

        game.dispatcher.dispatch(EVENTS.ROLL);

        // The board wraps after field 39. For example, a roll of 5 gives 39 + 5 - 40 = 4, which is
        // diceTotal - 1.
        assertEquals(game.gameData.rollData.diceTotal - 1, player.currentField);
        assertEquals(money + GAME_CONSTANTS.CIRCLE_MONEY_ADD, player.money);
    }

    @Test
    public void jailedPlayerLeavesOnADoubleOrAtTheThirdTry() {
        PlayerData player = game.gameData.currentPlayer;
        player.isJail = true;
        // With two turns already spent, this roll is the third try and releases the player
        // whatever the dice show; the player then moves normally.
        player.turnsInJail = 2;
        player.currentField = 10;
        game.dispatcher.dispatch(EVENTS.ROLL);
        assertFalse(player.isJail);
        assertEquals(10 + game.gameData.rollData.diceTotal, player.currentField);

        Jail jail = new Jail();
        RollData rollData = new RollData();
        // A fresh RollData is not a double, so only the count of tries can release the player.
        jail.jailPlayer(player);
        assertFalse(jail.checkUnjail(player, rollData));
        assertFalse(jail.checkUnjail(player, rollData));
        // The third check releases the player.
        assertTrue(jail.checkUnjail(player, rollData));
        jail.jailPlayer(player);
        // A double releases the player on the first check.
        rollData.isDouble = true;
        assertTrue(jail.checkUnjail(player, rollData));
        assertFalse(player.isJail);
    }

    /** Lands the player on a field with the money given; the status that goes out shows the result. */
    private void landOn(PlayerData player, int field, int money) throws IOException {
        // The field action reads currentField and money, so both are set before dispatching.
        player.currentField = field;
        player.money = money;
        packets(0);
        game.dispatcher.dispatch(EVENTS.DO_FIELD_ACTION);
        // Only the first packet sent to player 1 is checked; it must report the lander's balance
        // after the action.
        assertArrayEquals(new int[]{PLAYER_STATUS, player.playerId, player.money}, packets(0).get(0));
    }
}
