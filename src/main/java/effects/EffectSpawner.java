package effects;

import effect.EffectFactory;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Places an effect in a group; the same effect EffectFactory builds.
 */
public class EffectSpawner {
    public static Image spawn(float x, float y, int align, Group parent, float scale) {
        return EffectFactory.createEffect(x, y, align, parent, scale);
    }
}
