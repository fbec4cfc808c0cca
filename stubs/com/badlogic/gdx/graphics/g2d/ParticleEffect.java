// Stand-in for libGDX's ParticleEffect: timing from the classic .p file; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.files.FileHandle;

/**
 * Reads only each emitter's delay, duration and continuous flag from the .p file, always taking
 * lowMin where libGDX picks a random value in each range, and loads no images; elapsed time alone
 * decides completion, with no particles spawned.
 */
public class ParticleEffect {
    /** Per emitter: delay and duration in ms, and whether it runs forever. */
    private static class Emitter {
        float delay, duration;
        boolean continuous;
    }

    private final List<Emitter> emitters = new ArrayList<>();
    private float elapsedMs;
    public float scale = 1, x, y;

    public ParticleEffect(FileHandle effectFile) {
        String[] lines = effectFile.readString().split("\r?\n");
        Emitter emitter = null;
        String section = "";
        boolean delayActive = false;
        for (int n = 0; n < lines.length; n++) {
            String line = lines[n].trim();
            if (line.startsWith("- ") && line.endsWith("-") && line.length() > 2) {
                section = line.substring(1, line.length() - 1).trim();
                if (section.equals("Delay")) {
                    emitter = new Emitter();
                    emitters.add(emitter);
                    delayActive = false;
                }
                continue;
            }
            if (emitter == null) continue;
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
            if (section.equals("Delay") && key.equals("active")) delayActive = Boolean.parseBoolean(value);
            else if (section.equals("Delay") && key.equals("lowMin") && delayActive) emitter.delay = Float.parseFloat(value);
            else if (section.equals("Duration") && key.equals("lowMin")) emitter.duration = Float.parseFloat(value);
            else if (section.equals("Options") && key.equals("continuous")) emitter.continuous = Boolean.parseBoolean(value);
        }
        if (emitters.isEmpty()) throw new RuntimeException("Error loading effect: " + effectFile.path());
    }

    /** Copy constructor. */
    public ParticleEffect(ParticleEffect effect) {
        emitters.addAll(effect.emitters);
        scale = effect.scale;
    }

    public void scaleEffect(float scaleFactor) {
        scale *= scaleFactor;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void start() {
        elapsedMs = 0;
    }

    /** Advances the effect by delta seconds. */
    public void update(float delta) {
        elapsedMs += delta * 1000;
    }

    /** True once every emitter has passed its delay and duration (continuous ones never complete). */
    public boolean isComplete() {
        for (Emitter e : emitters) if (e.continuous || elapsedMs < e.delay + e.duration) return false;
        return true;
    }

    /** Restarts the effect. */
    public void reset() {
        elapsedMs = 0;
    }

    /** Nothing is rendered. */
    public void draw(Batch batch) {
    }
}
