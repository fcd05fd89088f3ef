package core;

/**
 * Keeps the world's clock: each updateTime puts the time since lastTime into worldStep.
 */
public class WorldTimeController {

    public long lastTime = System.currentTimeMillis();
    public WorldStep worldStep = new WorldStep();

    public void updateTime() {
        long now = System.currentTimeMillis();
        worldStep.deltaTime = now - lastTime;
        lastTime = now;
    }
}
