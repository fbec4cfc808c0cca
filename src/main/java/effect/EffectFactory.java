package effect;

import app.ui.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Builds the "effect" image at a point, scaled about its centre.
 */
public class EffectFactory {
    public static Image createEffect(float x, float y, int align, Group parent, float scale) {
        Image effect = WidgetFactory.createImageSized("effect", x, y, align, parent);
        effect.setOrigin(1);
        effect.setScale(scale);
        return effect;
    }
}
