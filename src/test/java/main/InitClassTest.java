/*
 * Starts the real server on a free port and drives it through sockets, using the same
 * length-prefixed int frames that Packets.read parses. One test follows players as they take
 * seats, switch seats, leave and disconnect in the lobby. Once three players fill match 0, it
 * becomes a game, and the test checks who still hears lobby traffic.
 */
package main;

import static main.InitClass.END_TURN;
import static main.InitClass.GAME_FOUND;
import static main.InitClass.GAME_JOIN;
import static main.InitClass.GAME_LEAVE;
import static main.InitClass.GAME_START;
import static main.InitClass.PLAYER_STATUS;
import static main.InitClass.TURN;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import core.net.Packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.junit.Test;

public class InitClassTest {

    /**
     * This must be set before the first Client is created, because the socket field opens its
     * connection during construction.
     */
    private int port;

    /** A socket client that has read the three GAME_FOUND packets that every connection gets. */
    private class Client {
        /**
         * Field initialisers run before the constructor body, so the connection is already open
         * when the GAME_FOUND packets are read.
         */
        Socket socket = new Socket("localhost", port);
        DataInputStream input = new DataInputStream(socket.getInputStream());
        DataOutputStream output = new DataOutputStream(socket.getOutputStream());

        Client() throws IOException {
            // The five-second read timeout makes a missing packet fail the test instead of hanging
            // it.
            socket.setSoTimeout(5000);
            assertArrayEquals(new int[]{GAME_FOUND, 0, 3}, read());
            assertArrayEquals(new int[]{GAME_FOUND, 1, 4}, read());
            assertArrayEquals(new int[]{GAME_FOUND, 2, 5}, read());
        }

        int[] read() throws IOException {
            return Packets.read(input);
        }

        void send(int id, int... fields) throws IOException {
            // The length prefix counts bytes for the id plus every field; with three fields it is
            // 4 + 12 = 16, which Packets.read turns back into four ints.
            output.writeInt(4 + 4 * fields.length);
            output.writeInt(id);
            for (int field : fields) {
                output.writeInt(field);
            }
            output.flush();
        }
    }

    @Test
    public void playersSitLeaveAndFillAMatchThatBecomesAGame() throws IOException {
        // Port 0 lets the system choose a port; getPort returns the one actually bound.
        port = InitClass.start(0).getPort();
        Client a = new Client();
        a.send(GAME_JOIN, 0, 0, 0);
        // The first field is sent as 0 and comes back as the sender's id, 1 for the first
        // connection; the other two fields (0, 0) are echoed.
        assertArrayEquals(new int[]{GAME_JOIN, 1, 0, 0}, a.read());
        // a newcomer is told of the seated player, through the lobby
        Client b = new Client();
        assertArrayEquals(new int[]{GAME_JOIN, 1, 0, 0}, b.read());
        // Player a hears its own seat again when the newcomer arrives.
        assertArrayEquals(new int[]{GAME_JOIN, 1, 0, 0}, a.read());
        // joining another match moves the player without a leave packet
        a.send(GAME_JOIN, 0, 1, 2);
        assertArrayEquals(new int[]{GAME_JOIN, 1, 1, 2}, a.read());
        assertArrayEquals(new int[]{GAME_JOIN, 1, 1, 2}, b.read());
        a.send(GAME_LEAVE, 0, 0, 0);
        // The other player is told first, and the leave reports match 1 with a last field of 0.
        assertArrayEquals(new int[]{GAME_LEAVE, 1, 1, 0}, b.read());
        assertArrayEquals(new int[]{GAME_LEAVE, 1, 1, 0}, a.read());
        // a seated player disconnects: the lobby is told
        b.send(GAME_JOIN, 0, 0, 1);
        assertArrayEquals(new int[]{GAME_JOIN, 2, 0, 1}, a.read());
        // Closing b's socket without reading its own join confirmation is enough to trigger the
        // leave broadcast.
        b.socket.close();
        assertArrayEquals(new int[]{GAME_LEAVE, 2, 0, 0}, a.read());

        // the freed match 0 fills with three players and becomes a game
        Client c = new Client();
        Client d = new Client();
        Client[] seated = {a, c, d};
        for (int place = 0; place < 3; place++) {
            seated[place].send(GAME_JOIN, 0, 0, place);
            for (Client client : seated) {
                // The ids follow connection order: a is 1, c is 3 and d is 4, hence 1 for place 0
                // and place + 2 otherwise.
                assertArrayEquals(new int[]{GAME_JOIN, place == 0 ? 1 : place + 2, 0, place}, client.read());
            }
        }
        for (Client client : seated) {
            // Filling the third seat starts the game. Every seated player gets GAME_START, then a
            // TURN for player 1, then a status.
            assertArrayEquals(new int[]{GAME_START, 0}, client.read());
            int[] turn = client.read();
            assertEquals(TURN, turn[0]);
            assertEquals(1, turn[1]);
            assertEquals(PLAYER_STATUS, client.read()[0]);
        }

        // the match is empty again, and the game's players no longer hear the lobby
        Client e = new Client();
        e.send(GAME_JOIN, 0, 0, 0);
        // e is the fifth connection, so its id is 5.
        assertArrayEquals(new int[]{GAME_JOIN, 5, 0, 0}, e.read());
        a.send(END_TURN);
        int[] turn = d.read();
        assertEquals(TURN, turn[0]);
        // d's next packet is a TURN rather than e's join. The turn passes from player 1 to player
        // 3, c, who holds seat 1.
        assertEquals(3, turn[1]);
    }
}
