/*
 * Holds one player's mutable game state: position, money, owned field indices, jail counters, id
 * and connection, starting at field 0 with 1000000 money.
 */
package game.monopoly;

import core.net.PlayerConnection;

import java.util.ArrayList;

public class PlayerData {
    public ArrayList <Integer> ownFields = new ArrayList<>();
    public int currentField = 0;
    public int nextField = 0;
    public int money = 1000000;
    public int capital = 0;
    public int turnsInRow = 0;
    public Boolean isJail = false;
    public int turnsInJail = 0;
    public int playerId = 0;
    public PlayerConnection userData;
    public int sittingPlace;

    /**
     * Shows only money, current field and the connection.
     */
    @Override
    public String toString(){
        return "PlayerData{" +
                "money=" + money +
                ", currentField=" + currentField +
                ", userData=" + userData +
                '}';
    }
}
