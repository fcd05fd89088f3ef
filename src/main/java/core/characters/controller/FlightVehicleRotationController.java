package core.characters.controller;

import core.WorldStep;
import core.characters.Actor;
import core.geom.Vector3D;

/**
 * Turns the actor's heading about rotationNormal at a steady rate.
 */
public class FlightVehicleRotationController implements IController {

    /**
     * radians a second
     */
    public double rotationSpeed = 1;
    public Vector3D rotationNormal;

    @Override
    public void update(Actor actor, WorldStep worldStep) {
        if (rotationNormal != null) {
            actor.heading = actor.heading.rotate(rotationNormal, rotationSpeed * worldStep.deltaTime / 1000);
        }
    }
}
