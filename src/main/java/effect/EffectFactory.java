package effect;

import app.ui.WidgetFactory;

import f.b.a.y.a.e_2;
import f.b.a.y.a.k.d_2;

/**
 * Builds the "effect" image at a point, scaled about its centre.
 */
public class EffectFactory {
    public static d_2 createEffect(float x, float y, int align, e_2 parent, float scale) {
        d_2 effect = WidgetFactory.createImageSized("effect", x, y, align, parent);
        effect.i0(1);
        effect.n0(scale);
        return effect;
    }
}
