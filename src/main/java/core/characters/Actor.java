/*
 * Holds an actor's id, position and heading and runs its named controllers on each world step. The
 * two flight controllers replace position or heading with new vectors, and each controller sees
 * what the earlier ones left.
 */
package core.characters;

import core.WorldStep;
import core.characters.controller.IController;
import core.geom.Vector3D;

import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

/**
 * A thing in the world: its position, its heading and the controllers that move it.
 */
public class Actor {
    private static Logger log = Logger.getLogger(Actor.class.getName());

    public int id;
    public Vector3D position = new Vector3D(0, 0, 0);
    public Vector3D heading = new Vector3D(0, 0, 1);
    /**
     * Keeps insertion order, so update runs the controllers in the order they were first added.
     * Adding again under the same name swaps the controller but keeps its place.
     */
    private LinkedHashMap<String, IController> controllers = new LinkedHashMap<>();

    public Actor(int id) {
        this.id = id;
    }

    public void addController(String name, IController controller) {
        controllers.put(name, controller);
    }

    public IController getController(String name) {
        return controllers.get(name);
    }

    public void update(WorldStep worldStep) {
        for (IController controller : controllers.values()) {
            controller.update(this, worldStep);
        }
        log.debug("actor " + id + " step " + worldStep.deltaTime + " ms, position " + position + ", heading " + heading);
    }
}
