package app.menu;

import app.ads.GameEngine;
import game.SessionManager;
import app.screen.ChoicePopup;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.PressListener;
import app.ui.SoundManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Listener wired to the spin button. Logic flow:
 * <ol>
 *   <li>If a free spin is available → use it up, spin the wheel and swing the
 *       pointer; the prize is picked when the wheel stops.</li>
 *   <li>Else if a video spin is available → ask whether to watch a video for
 *       another turn and run the video flow on confirmation.</li>
 *   <li>Else nothing happens.</li>
 * </ol>
 */
public class SpinButtonListener extends PressListener {
    public final LuckySpinPopup popup;
    public final Image wheel;
    public final int sliceAngle;

    public SpinButtonListener(LuckySpinPopup popup, Image wheel, int sliceAngle) {
        this.popup = popup;
        this.wheel = wheel;
        this.sliceAngle = sliceAngle;
    }

    /**
     * The first choice callback clears both turns, so no spin is left until the cooldown ends.
     */
    private void declineVideoSpin() {
        popup.spinReady = false;
        popup.videoSpinReady = false;
        GameUtils.saveBoolean("isSpin_Video_Lucky", popup.videoSpinReady);
        popup.updateHintText();
    }

    /**
     * The second choice callback trades the video turn for a free turn, which the next tap uses.
     */
    private void confirmVideoSpin() {
        popup.spinReady = true;
        popup.videoSpinReady = false;
        GameUtils.saveBoolean("isSpin_Video_Lucky", popup.videoSpinReady);
        popup.updateHintText();
    }

    private void offerVideoSpin() {
        SessionManager.instance.runAfterRewardedVideo(new Runnable() {
            public void run() { declineVideoSpin(); }
        }, new Runnable() {
            public void run() { confirmVideoSpin(); }
        });
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Taps are ignored while the wheel is still spinning.
        if (!popup.canSpin) return;

        if (popup.spinReady) {
            // The turn is used up and saved before the spin, so closing the app mid-spin does not
            // give it back.
            popup.spinReady = false;
            GameUtils.saveBoolean("isSpin_Lucky", popup.spinReady);
            popup.canSpin = false;
            popup.closeButton.setVisible(false);
            SoundManager.playSound("sfx_spin2");
            popup.hintLabel.setText("");

            // Start the cooldown unless it is already running.
            if ((int) popup.remainingSeconds <= 0) popup.startCountdown();

            // This value also drives the pointer swing. 5000..7000 gives a starting decay of
            // 6.25..8.75.
            float spinAngle = GameUtils.randomFloat(5000, 7000);
            ActionUtils.spin(wheel, spinAngle, GameUtils.randomFloat(6.0f, 8.0f),
                    Interpolation.pow2Out, new SpinStopAction(this));
            popup.pointerIcon.addAction(new PointerSwingAction(this, spinAngle));
            popup.updateWheelSpin();
        } else if (!popup.videoSpinReady || !GameEngine.bridge.isVideoReady()) {
            // No turn left: nothing to do.
        } else {
            ChoicePopup.instance.showYesNo("Xem video để được\nthêm 1 lượt quay", null,
                new Runnable() {
                    public void run() { offerVideoSpin(); }
                });
        }
    }
}
