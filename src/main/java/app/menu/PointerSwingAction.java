package app.menu;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Drives the small pointer icon that swings side-to-side while the wheel is
 * rotating. The decay factor (driven off the spin amount) shrinks the swing
 * speed over time, and the sign of the speed flips every time the pointer
 * reaches its left or right limit.
 */
public class PointerSwingAction extends Action {
    public final SpinButtonListener listener;
    public final float spinAngle;
    public float offset = 0;
    public float speed = 150;
    public float decay;

    public PointerSwingAction(SpinButtonListener listener, float spinAngle) {
        this.listener = listener;
        this.spinAngle = spinAngle;
        // With spinAngle 6000, decay starts at 7.5. It falls by one per second until under 0.2, then
        // holds.
        this.decay = spinAngle / 800.0f;
    }

    @Override
    public boolean act(float delta) {
        if (decay >= 0.2f) decay -= delta;
        offset -= delta * speed * decay;

        // The offset stays within -sliceAngle..0, i.e. -36..0, and the speed flips sign at either
        // edge.
        if (offset <= -listener.sliceAngle) offset = -listener.sliceAngle;
        if (offset >= 0) offset = 0;
        if (offset <= -listener.sliceAngle || offset >= 0) speed = -speed;

        listener.popup.pointerIcon.setRotation(offset);
        // Returning false means the swing never ends by itself.
        return false;
    }
}
