/*
 * Runs a short flight demo. It creates a time controller and a scene, spawns a ship actor, gets
 * its move and rotation controllers by name, launches the ship with a starting rotation normal,
 * and then advances the actor five times by the controller's worldStep, about 33 ms apart.
 */
package main;

import core.WorldTimeController;
import core.characters.Actor;
import core.characters.controller.FlightVehicleMoveController;
import core.characters.controller.FlightVehicleRotationController;
import core.geom.Vector3D;

import game.space.GameScene;

import org.apache.log4j.Logger;

public class HelloJava3Db {
    static Logger log = Logger.getLogger(HelloJava3Db.class.getName());

    public HelloJava3Db() {

        WorldTimeController worldTimeController = new WorldTimeController();
        GameScene scene = new GameScene();
        //add ship to scene
        Actor actor = scene.spawnShip(1);
        FlightVehicleRotationController rotationController = (FlightVehicleRotationController) actor.getController("FlightVehicleRotationController");
        // Controllers are looked up by these string keys, and the cast fails if another controller
        // type is stored under the key.
        FlightVehicleMoveController moveController = (FlightVehicleMoveController) actor.getController("FlightVehicleController");
        moveController.launch();
        rotationController.rotationNormal = new Vector3D(0.9, 0.5, 0.5);//start rotation
        // Sets lastTime just before the loop, so the first updateTime measures from a moment one
        // millisecond ago.
        worldTimeController.lastTime = System.currentTimeMillis() - 1;
        for (int i = 0; i < 5; i++) {
            worldTimeController.updateTime();
            actor.update(worldTimeController.worldStep);
            try {
                // Paces the steps at roughly 30 per second. An interrupt only prints its stack
                // trace, and the loop keeps going.
                Thread.sleep(33);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static void main(String[] args) {
        new HelloJava3Db();
    }

}
