package core;

/**
 * The time of one update step.
 */
public class WorldStep {

    /**
     * milliseconds since the step before
     */
    public long deltaTime;
}
