package game.monopoly.gameEvents;

import game.commands.TurnCommand;
import game.monopoly.GAME_CONSTANTS;
import game.monopoly.GameData;
import game.monopoly.Jail;
import game.monopoly.PlayerData;
import game.monopoly.RollData;

import org.apache.log4j.Logger;

/**
 * game event - roll the dice and move the player
 */
public class RollEvent extends GameEvent {

    public TurnCommand turnCommand;

    private static Logger log = Logger.getLogger(RollEvent.class.getName());
    private PlayerData playerData;
    private RollData rollData;
    /**
     * Must be set through setJail before a jailed player rolls.
     */
    private Jail jail;

    public RollEvent() {
        super();
        type = EVENTS.ROLL;
    }

    @Override
    public void handle() {
        super.handle();
        log.debug("-------------------------------------");
        GameData gameData = game.gameData;
        rollData = gameData.rollData;
        playerData = gameData.currentPlayer;

        roll();

        // if jail - trying to get out
        if(playerData.isJail){
            // if not out
            if(!jail.checkUnjail(playerData, rollData)){
                dispatch(EVENTS.DO_FIELD_ACTION);
                return;
            }
        }


        turn();
    }

    private void roll() {
        rollData.roll();

        if(!playerData.isJail) {
            // count the turn only if the player is not in jail
            playerData.turnsInRow++;
        }
        log.debug("RollEvent Roll result " + rollData.diceTotal + ", " + rollData);
    }

    /**
     * turn the player to new position
     */
    private void turn() {

        playerData.currentField += rollData.diceTotal;
        log.debug("turn " + playerData);

        // The board has 40 fields, 0 to 39: field 37 plus a roll of 5 gives 42, which becomes 2.
        // CIRCLE_END is dispatched before turnCommand runs. Only one lap is subtracted.
        if (playerData.currentField >= GAME_CONSTANTS.FIELDS_COUNT) {
            // new turn around the table
            playerData.currentField -= GAME_CONSTANTS.FIELDS_COUNT;

            dispatch(EVENTS.CIRCLE_END);
        }

        turnCommand.execute(game);
        dispatch(EVENTS.DO_FIELD_ACTION);
    }

    public void setJail(Jail jail) {
        this.jail = jail;
    }
}
