/*
 * Steps a freshly spawned, launched ship twice under a constant rotation. The test checks that the
 * heading turns first on each step and the ship then moves along the new heading.
 */
package game.space;

import static org.junit.Assert.assertEquals;

import core.WorldStep;
import core.characters.Actor;
import core.characters.controller.FlightVehicleMoveController;
import core.characters.controller.FlightVehicleRotationController;
import core.geom.Vector3D;

import org.junit.Test;

public class GameSceneTest {

    @Test
    public void launchedShipMovesAlongItsHeadingAndTurns() {
        Actor ship = new GameScene().spawnShip(1);
        ((FlightVehicleMoveController) ship.getController("FlightVehicleController")).launch();
        ((FlightVehicleRotationController) ship.getController("FlightVehicleRotationController")).rotationNormal = new Vector3D(0, 2, 0);
        // At deltaTime 500 and rotationNormal length 2, each step turns 0.5 rad, so two steps
        // reach 1 rad.
        WorldStep step = new WorldStep();
        step.deltaTime = 500;

        ship.update(step);
        ship.update(step);

        // each step turns the heading 0.5 rad about y, from (0, 0, 1), then flies 5 units along it
        assertEquals(Math.sin(1), ship.heading.x, 1e-9);
        assertEquals(Math.cos(1), ship.heading.z, 1e-9);
        // The position sums both steps. The first step moves along the heading at 0.5 rad and the
        // second along the heading at 1 rad.
        assertEquals(5 * (Math.sin(0.5) + Math.sin(1)), ship.position.x, 1e-9);
        assertEquals(5 * (Math.cos(0.5) + Math.cos(1)), ship.position.z, 1e-9);
    }
}
