package core.characters.controller;

import core.WorldStep;
import core.characters.Actor;

/**
 * Once launched, moves the actor along its heading at a steady speed.
 */
public class FlightVehicleMoveController implements IController {

    /**
     * units a second
     */
    public double speed = 10;
    private boolean isLaunched = false;

    public void launch() {
        isLaunched = true;
    }

    @Override
    public void update(Actor actor, WorldStep worldStep) {
        if (isLaunched) {
            actor.position = actor.position.add(actor.heading.multiply(speed * worldStep.deltaTime / 1000));
        }
    }
}
