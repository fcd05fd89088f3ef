package core.characters.controller;

import core.WorldStep;
import core.characters.Actor;

/**
 * Moves an actor for one world step.
 */
public interface IController {

    void update(Actor actor, WorldStep worldStep);
}
