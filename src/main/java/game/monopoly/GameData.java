/*
 * Holds per-game turn state: the current player, the dice roll, a turn counter, and two player
 * lists that addPlayer fills together.
 */
package game.monopoly;

import java.util.ArrayList;

public class GameData {
    public PlayerData currentPlayer;
    public ArrayList <PlayerData> currentPlayersList = new ArrayList<>();
    public ArrayList <PlayerData> playersList = new ArrayList<>();
    public int turn = 0;
    public RollData rollData = new RollData();

    public void addPlayer(PlayerData playerData) {
        currentPlayersList.add(playerData);
        playersList.add(playerData);
    }

    /**
     * Searches currentPlayersList only, not playersList, and returns null when no id matches.
     */
    public PlayerData getPlayer(int owner) {
        for (PlayerData playerData: currentPlayersList) {
            if (playerData.playerId == owner){
                return playerData;
            }
        }
        return null;
    }
}
