/*
 * Builds and runs one board game: initialize lays out a 40-field board with prices and groups,
 * creates the shared GameData and an event dispatcher, and registers the start, next-player, roll,
 * field-action and circle-end events, wiring the board, data, commands and a jail into them.
 * initGame then turns the match's players into PlayerData entries, and start dispatches the
 * game-start event to begin play. The two command fields must be assigned before initialize, since
 * it copies them into the events. initialize must also precede initGame and start, which use
 * gameData and the dispatcher.
 */
package game.monopoly;

import core.net.PlayerConnection;
import core.net.Session;

import game.commands.GamePlayerStatusCommand;
import game.commands.TurnCommand;
import game.matchMaker.Match;
import game.monopoly.gameEvents.CircleEndEvent;
import game.monopoly.gameEvents.EVENTS;
import game.monopoly.gameEvents.FieldActionEvent;
import game.monopoly.gameEvents.GameEventsDispatcher;
import game.monopoly.gameEvents.GameStartEvent;
import game.monopoly.gameEvents.NextPlayerEvent;
import game.monopoly.gameEvents.RollEvent;
import game.monopoly.gamefield.Field;
import game.monopoly.gamefield.FieldPrice;
import game.monopoly.gamefield.GameField;
import game.monopoly.operations.BuyFieldOperation;

import java.util.Vector;

public class Game {
    public GameField gameField;
    public GameData gameData;
    public int gameId;
    private Session session;
    /**
     * Copy of the match's players taken in initGame; it is null before that, so isContainsPlayer
     * throws a NullPointerException until initGame has run.
     */
    private Vector<PlayerConnection> playersList;

    public GameEventsDispatcher dispatcher;
    public GamePlayerStatusCommand gamePlayerStatusCommand;
    public TurnCommand turnCommand;

    private BuyFieldOperation buyFieldOperation = new BuyFieldOperation();

    public Game(int gameId) {
        this.gameId = gameId;
    }

    /**
     * Buys the field under the current player through the operation object, then passes that same
     * field index to updateMonopoly. Both steps read gameData.currentPlayer, which must be set by
     * then.
     */
    public void buyOperation(){
        buyFieldOperation.buy(gameField.getFieldData(gameData.currentPlayer.currentField),gameData.currentPlayer);
        gameField.updateMonopoly(gameData.currentPlayer.currentField);
    }


    /**
     * Tests membership in the copied list; GameFactory.getGameByPlayer relies on this to find a
     * player's game.
     */
    public boolean isContainsPlayer(PlayerConnection player) {
        return playersList.contains(player);
    }

    /**
     * Requires initialize, for the dispatcher and its events, and initGame, for the players, to
     * have run first.
     */
    public void start() {
        dispatcher.dispatch(EVENTS.GAME_START);
    }

    /**
     * The board is created first and gameData next, because the field-action and circle-end events
     * receive these references when they are built below.
     */
    public void initialize() {
        createGameField();
        gameData = new GameData();
        dispatcher = new GameEventsDispatcher(this);

        // game Events
        Jail jail = new Jail();

        GameStartEvent gameStartEvent = new GameStartEvent();
        NextPlayerEvent nextPlayerEvent = new NextPlayerEvent();
        RollEvent rollEvent = new RollEvent();
        // turnCommand is copied here, so a later assignment on the Game does not reach the roll
        // event. The single Jail is given only to the roll event.
        rollEvent.turnCommand = turnCommand;
        rollEvent.setJail(jail);
        // The field-action event shares this game's board and data objects, so changes it makes
        // are seen by buyOperation and by the other events holding the same gameData.
        FieldActionEvent fieldActionEvent = new FieldActionEvent();
        fieldActionEvent.gameField = gameField;
        fieldActionEvent.gameData = gameData;
        fieldActionEvent.gamePlayerStatusCommand = gamePlayerStatusCommand;
        CircleEndEvent circleEndEvent = new CircleEndEvent();
        circleEndEvent.gameData = gameData;

        dispatcher.addEvent(gameStartEvent);
        dispatcher.addEvent(nextPlayerEvent);
        dispatcher.addEvent(rollEvent);
        dispatcher.addEvent(fieldActionEvent);
        dispatcher.addEvent(circleEndEvent);
    }

    /**
     * setSize and initialize run before any setFieldData so the 40 slots exist, and each Field
     * gets its board index, 0 through 39, as its second argument. Fields with -1 as the third
     * argument are the ones given price data; the rest carry another number and no prices.
     */
    private void createGameField() {
        gameField = new GameField();
        gameField.setSize(GAME_CONSTANTS.FIELDS_COUNT);
        gameField.initialize();
        gameField.setFieldData(new Field("Start",0,0));
        // Each price chain passes three base values to FieldPrice and then adds level prices in
        // order. Ordinary fields get six levels, e.g. tekirdag from 2000 up to 250000.
        gameField.setFieldData(new Field("tekirdag",1,-1)).setPriceData(new FieldPrice(60000,50000,100000).addLevelPrice(2000).addLevelPrice(10000).addLevelPrice(30000).addLevelPrice(90000).addLevelPrice(160000).addLevelPrice(250000));
        gameField.setFieldData(new Field("Pay and go",2,11));
        gameField.setFieldData(new Field("canakkale",3,-1)).setPriceData(new FieldPrice(60000,50000,100000).addLevelPrice(4000).addLevelPrice(20000).addLevelPrice(60000).addLevelPrice(180000).addLevelPrice(320000).addLevelPrice(450000));
        gameField.setFieldData(new Field("Compass",4,8));
        // The four fields at 5, 15, 25 and 35 use base values with zeros in the last two places
        // and only four level prices, 25000 to 200000.
        gameField.setFieldData(new Field("kara yolu",5,-1)).setPriceData(new FieldPrice(200000,0,0).addLevelPrice(25000).addLevelPrice(50000).addLevelPrice(100000).addLevelPrice(200000));
        gameField.setFieldData(new Field("sivas",6,-1)).setPriceData(new FieldPrice(100000,50000,100000).addLevelPrice(6000).addLevelPrice(30000).addLevelPrice(90000).addLevelPrice(270000).addLevelPrice(400000).addLevelPrice(550000));
        gameField.setFieldData(new Field("erzurum",7,-1)).setPriceData(new FieldPrice(100000,50000,100000).addLevelPrice(6000).addLevelPrice(30000).addLevelPrice(90000).addLevelPrice(270000).addLevelPrice(400000).addLevelPrice(550000));
        gameField.setFieldData(new Field("Surprize",8,6));
        gameField.setFieldData(new Field("malatya",9,-1)).setPriceData(new FieldPrice(120000,50000,100000).addLevelPrice(8000).addLevelPrice(40000).addLevelPrice(100000).addLevelPrice(300000).addLevelPrice(450000).addLevelPrice(600000));
        gameField.setFieldData(new Field("cete reket",10,12));
        gameField.setFieldData(new Field("diyarbakir",11,-1)).setPriceData(new FieldPrice(140000,100000,200000).addLevelPrice(10000).addLevelPrice(50000).addLevelPrice(150000).addLevelPrice(450000).addLevelPrice(625000).addLevelPrice(750000));
        gameField.setFieldData(new Field("Borsa",12,4));
        gameField.setFieldData(new Field("sanliurfa",13,-1)).setPriceData(new FieldPrice(140000,100000,200000).addLevelPrice(10000).addLevelPrice(50000).addLevelPrice(150000).addLevelPrice(450000).addLevelPrice(625000).addLevelPrice(750000));
        gameField.setFieldData(new Field("mardin",14,-1)).setPriceData(new FieldPrice(160000,100000,200000).addLevelPrice(12000).addLevelPrice(60000).addLevelPrice(180000).addLevelPrice(500000).addLevelPrice(700000).addLevelPrice(900000));
        gameField.setFieldData(new Field("demir yolu",15,-1)).setPriceData(new FieldPrice(200000,0,0).addLevelPrice(25000).addLevelPrice(50000).addLevelPrice(100000).addLevelPrice(200000));
        gameField.setFieldData(new Field("kayseri",16,-1)).setPriceData(new FieldPrice(180000,100000,200000).addLevelPrice(14000).addLevelPrice(70000).addLevelPrice(200000).addLevelPrice(550000).addLevelPrice(750000).addLevelPrice(950000));
        gameField.setFieldData(new Field("kahve fali",17,5));
        gameField.setFieldData(new Field("eskisehir",18,-1)).setPriceData(new FieldPrice(180000,100000,200000).addLevelPrice(14000).addLevelPrice(70000).addLevelPrice(200000).addLevelPrice(550000).addLevelPrice(750000).addLevelPrice(950000));
        gameField.setFieldData(new Field("konya",19,-1)).setPriceData(new FieldPrice(200000,100000,200000).addLevelPrice(16000).addLevelPrice(80000).addLevelPrice(220000).addLevelPrice(600000).addLevelPrice(800000).addLevelPrice(1000000));
        gameField.setFieldData(new Field("para agaci",20,13));
        gameField.setFieldData(new Field("mersin",21,-1)).setPriceData(new FieldPrice(220000,150000,300000).addLevelPrice(18000).addLevelPrice(90000).addLevelPrice(250000).addLevelPrice(700000).addLevelPrice(875000).addLevelPrice(1050000));
        gameField.setFieldData(new Field("adana",22,-1)).setPriceData(new FieldPrice(220000,150000,300000).addLevelPrice(18000).addLevelPrice(90000).addLevelPrice(250000).addLevelPrice(700000).addLevelPrice(875000).addLevelPrice(1050000));
        gameField.setFieldData(new Field("Bonus",23,3));
        gameField.setFieldData(new Field("antalya",24,-1)).setPriceData(new FieldPrice(240000,150000,300000).addLevelPrice(20000).addLevelPrice(100000).addLevelPrice(300000).addLevelPrice(750000).addLevelPrice(925000).addLevelPrice(1100000));
        gameField.setFieldData(new Field("deniz yolu",25,-1)).setPriceData(new FieldPrice(200000,0,0).addLevelPrice(25000).addLevelPrice(50000).addLevelPrice(100000).addLevelPrice(200000));
        gameField.setFieldData(new Field("denizli",26,-1)).setPriceData(new FieldPrice(260000,150000,300000).addLevelPrice(22000).addLevelPrice(110000).addLevelPrice(330000).addLevelPrice(800000).addLevelPrice(975000).addLevelPrice(1100000));
        gameField.setFieldData(new Field("Surprize",27,6));
        gameField.setFieldData(new Field("manisa",28,-1)).setPriceData(new FieldPrice(260000,150000,300000).addLevelPrice(22000).addLevelPrice(110000).addLevelPrice(330000).addLevelPrice(800000).addLevelPrice(975000).addLevelPrice(1100000));
        gameField.setFieldData(new Field("izmir",29,-1)).setPriceData(new FieldPrice(280000,150000,300000).addLevelPrice(24000).addLevelPrice(120000).addLevelPrice(360000).addLevelPrice(850000).addLevelPrice(1025000).addLevelPrice(1200000));
        // Index 30 is the field that Jail.jailPlayer moves a player to, FIELDS_COUNT-10.
        gameField.setFieldData(new Field("Prison",30,15));
        gameField.setFieldData(new Field("giresun",31,-1)).setPriceData(new FieldPrice(300000,200000,400000).addLevelPrice(26000).addLevelPrice(130000).addLevelPrice(390000).addLevelPrice(900000).addLevelPrice(1100000).addLevelPrice(1275000));
        gameField.setFieldData(new Field("mafya",32,10));
        gameField.setFieldData(new Field("rize",33,-1)).setPriceData(new FieldPrice(300000,200000,400000).addLevelPrice(26000).addLevelPrice(130000).addLevelPrice(390000).addLevelPrice(900000).addLevelPrice(1100000).addLevelPrice(1275000));
        gameField.setFieldData(new Field("trabzon",34,-1)).setPriceData(new FieldPrice(320000,200000,400000).addLevelPrice(28000).addLevelPrice(150000).addLevelPrice(450000).addLevelPrice(1000000).addLevelPrice(1200000).addLevelPrice(1400000));
        gameField.setFieldData(new Field("hava yolu",35,-1)).setPriceData(new FieldPrice(200000,0,0).addLevelPrice(25000).addLevelPrice(50000).addLevelPrice(100000).addLevelPrice(200000));
        gameField.setFieldData(new Field("ask",36,14));
        gameField.setFieldData(new Field("ankara",37,-1)).setPriceData(new FieldPrice(350000,250000,500000).addLevelPrice(35000).addLevelPrice(175000).addLevelPrice(500000).addLevelPrice(1100000).addLevelPrice(1300000).addLevelPrice(1700000));
        gameField.setFieldData(new Field("vergi daires",38,9));
        gameField.setFieldData(new Field("istanbul",39,-1)).setPriceData(new FieldPrice(200000,250000,500000).addLevelPrice(50000).addLevelPrice(200000).addLevelPrice(600000).addLevelPrice(1400000).addLevelPrice(1700000).addLevelPrice(2000000));


        // Each group lists board indices, and every group is given 1 as its second argument. Eight
        // groups of two or three priced fields follow board order, and the last joins the four
        // fields at 5, 15, 25 and 35.
        gameField.addGroup(new Integer[]{1, 3},1);
        gameField.addGroup(new Integer[]{6,7,9},1);
        gameField.addGroup(new Integer[]{11,13,14},1);
        gameField.addGroup(new Integer[]{16,18,19},1);
        gameField.addGroup(new Integer[]{21,22,24},1);
        gameField.addGroup(new Integer[]{26,28,29},1);
        gameField.addGroup(new Integer[]{31,33,34},1);
        gameField.addGroup(new Integer[]{37,39},1);
        gameField.addGroup(new Integer[]{5,15,25,35},1);
    }

    /**
     * The match list is cloned because the controller calls match.clear() as soon as game creation
     * returns, so the game keeps its own list. Each PlayerData gets the connection and id but not
     * the seat. gameData must already exist, so initialize comes first.
     */
    public void initGame(Match match) {
        playersList = (Vector<PlayerConnection>) (match.getPlayersList().clone());
        for (PlayerConnection player:
             playersList) {
            PlayerData playerData = new PlayerData();
            playerData.userData = player;
            playerData.playerId = player.id;
            gameData.addPlayer(playerData);

        }
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
