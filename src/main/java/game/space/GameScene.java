/*
 * Creates ships, each with a rotation controller and a move controller, and keeps every spawned
 * actor in one list.
 */
package game.space;

import core.characters.Actor;
import core.characters.controller.FlightVehicleMoveController;
import core.characters.controller.FlightVehicleRotationController;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * The actors of the space scene.
 */
public class GameScene {
    private static Logger log = Logger.getLogger(GameScene.class.getName());

    public ArrayList<Actor> actors = new ArrayList<>();

    /**
     * Registers the controllers under the names that HelloJava3Db looks up.
     */
    public Actor spawnShip(int id) {
        Actor ship = new Actor(id);
        // Added first, so in each Actor.update the heading turns before the move controller uses
        // it.
        ship.addController("FlightVehicleRotationController", new FlightVehicleRotationController());
        ship.addController("FlightVehicleController", new FlightVehicleMoveController());
        actors.add(ship);
        log.debug("spawnShip " + id);
        return ship;
    }
}
