/*
 * Resolves what happens when the current player lands on a field. handle takes the current player
 * from gameData, looks up the field at that player's position in gameField, and switches on the
 * field's numeric type. Some types change the player's money through the bonus or tax operation
 * objects, others do nothing, and the default branch either gives a bonus or charges rent to a
 * field owned by another player. After any branch it always runs gamePlayerStatusCommand.
 * gameData, gameField and gamePlayerStatusCommand are public fields that must be assigned before
 * handle runs.
 */
package game.monopoly.gameEvents;

import game.commands.GamePlayerStatusCommand;
import game.commands.TurnCommand;
import game.monopoly.GameData;
import game.monopoly.PlayerData;
import game.monopoly.gamefield.Field;
import game.monopoly.gamefield.GameField;
import game.monopoly.operations.BonusFieldOperation;
import game.monopoly.operations.CompassFieldOperation;
import game.monopoly.operations.PayForStayingOperation;
import game.monopoly.operations.TaxFieldOperation;

import org.apache.log4j.Logger;

/**
 * event for monopoly field action
 */
public class FieldActionEvent extends GameEvent {

    private static Logger log = Logger.getLogger(FieldActionEvent.class.getName());
    public TurnCommand turnCommand;
    public GamePlayerStatusCommand gamePlayerStatusCommand;

    /**
     * Provides the current player and the lookup of a field owner's PlayerData.
     */
    public GameData gameData;
    public GameField gameField;

    public PayForStayingOperation payForStayingOperation = new PayForStayingOperation();
    public BonusFieldOperation bonusFieldOperation = new BonusFieldOperation();
    public TaxFieldOperation taxFieldOperation = new TaxFieldOperation();
    public CompassFieldOperation compassFieldOperation = new CompassFieldOperation();

    public FieldActionEvent(){
        super();
        type = EVENTS.DO_FIELD_ACTION;
    }

    @Override
    public void handle() {
        super.handle();
        PlayerData currentPlayer = gameData.currentPlayer;
        // The player's currentField index selects the Field whose type and owner decide the branch
        // below.
        Field currentField = gameField.getFieldData(currentPlayer.currentField);
        log.debug("FieldActionEvent " + currentField);

        switch (currentField.type){
            // nothing happens on this field
            case 3: {
                break;
            }
            case 13: {
                bonusFieldOperation.doMoneyTree(currentPlayer);
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                bonusFieldOperation.doKofeeBonus(currentPlayer);
                break;
            }
            case 9: {
                // adds minus operation to player
                taxFieldOperation.getTax(currentPlayer);
                break;
            }
            case 10:
            case 8: {
                break;
            }
            case 11: {
                bonusFieldOperation.doNegativeBonus(currentPlayer);
                break;
            }
            case 14: {
                break;
            }
            default: {
                // Type 6 has no case of its own, so it is caught inside default; the break leaves
                // the switch before the rent check.
                if(currentField.type == 6){
                    bonusFieldOperation.doBonus(currentPlayer);
                    break;
                }

                // field owned by another player - pay for staying
                if(currentField.owner != -1 && currentField.owner != currentPlayer.userData.id) {
                    PlayerData owner = gameData.getPlayer(currentField.owner);
                    payForStayingOperation.pay(currentPlayer, owner, currentField.getStayingPrice());
                    break;
                }
                break;
            }
        }
        // Runs for every field type, including the ones whose branch does nothing.
        gamePlayerStatusCommand.execute(game);

    }
}
