package effects;

import effect.EffectFactory;

import f.b.a.y.a.e_2;
import f.b.a.y.a.k.d_2;

/**
 * Places an effect in a group; the same effect EffectFactory builds.
 */
public class EffectSpawner {
    public static d_2 spawn(float x, float y, int align, e_2 parent, float scale) {
        return EffectFactory.createEffect(x, y, align, parent, scale);
    }
}
