// Stand-in for the engine's ParticleEffect (libGDX ParticleEffect): timing from the classic .p file; draws nothing.
package f.b.a.u.s;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** Per emitter: delay and duration in ms, and whether it runs forever. */
    private static class Emitter {
        float delay, duration;
        boolean continuous;
    }

    private final List<Emitter> emitters = new ArrayList<>();
    private float elapsedMs;
    public float scale = 1, x, y;

    public g_2(f.b.a.t.a effectFile) {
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
        if (emitters.isEmpty()) throw new RuntimeException("Error loading effect: " + effectFile.n());
    }

    /** Copy constructor. */
    public g_2(g_2 effect) {
        emitters.addAll(effect.emitters);
        scale = effect.scale;
    }

    /** scaleEffect */
    public void R(float scaleFactor) {
        scale *= scaleFactor;
    }

    /** setPosition */
    public void T(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** start */
    public void U() {
        elapsedMs = 0;
    }

    /** update(delta seconds) */
    public void V(float delta) {
        elapsedMs += delta * 1000;
    }

    /** isComplete: every emitter has passed its delay and duration (continuous ones never complete). */
    public boolean i() {
        for (Emitter e : emitters) if (e.continuous || elapsedMs < e.delay + e.duration) return false;
        return true;
    }

    /** reset: restarts the effect. */
    public void P() {
        elapsedMs = 0;
    }

    /** draw: nothing is rendered. */
    public void h(b_2 batch) {
    }
}
