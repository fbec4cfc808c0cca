package app.menu;

import app.ui.ActionUtils;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Runs once the wheel stops. Stops the pointer swing and resets it, keeps the
 * wheel's landing angle within one turn, pays out the slot it landed on and
 * allows the next spin.
 */
public class SpinStopAction extends Action {
    public final SpinButtonListener listener;

    public SpinStopAction(SpinButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean act(float delta) {
        listener.popup.pointerIcon.clearActions();
        ActionUtils.rotateTo(listener.popup.pointerIcon, 0, 0.1f);

        // This reduces the total rotation to one turn. 2530 degrees becomes 10, which is slot 0;
        // 200 degrees is slot 5.
        float landingAngle = listener.wheel.getRotation() % 360;
        listener.wheel.setRotation(landingAngle);
        listener.popup.spinSlot = (int) (landingAngle / listener.sliceAngle);
        listener.popup.showSpinPayment();
        listener.popup.canSpin = true;
        // Returning true makes this run only once.
        return true;
    }
}
