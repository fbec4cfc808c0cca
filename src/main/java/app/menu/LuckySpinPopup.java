package app.menu;

import app.ads.GameEngine;
import resource.ResourceUtil;
import game.SessionManager;
import app.screen.BaseScreen;
import app.screen.GiftBoxScreen;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Lucky Spin screen — a wheel of {@link #spinValues} entries (money and gem
 * amounts) and a spin button that uses up a turn (free or via video) before
 * showing the prize. A countdown label counts down the cooldown between free
 * spins and persists the remaining time to prefs.
 */
public class LuckySpinPopup extends BaseScreen {

    public static LuckySpinPopup instance;

    public float waitMinutes;
    /** False while the wheel is spinning. */
    public boolean canSpin = true;

    public float remainingSeconds;
    /** True while a free turn is available; false during the cooldown. */
    public boolean spinReady;
    /** True while a turn for watching a video is available. */
    public boolean videoSpinReady;
    /** Slot index (0..9) the wheel landed on for the current spin. */
    public int spinSlot;

    // Prize per wheel slot: odd slots give money, even slots give gems.
    // Falls back to defaults when the config can't be parsed.
    public int[] spinValues;

    public Image closeButton;
    public Group wheelGroup;

    public Image wheelImage;
    public AnimatedActor waitAnim;
    public AnimatedActor victoryAnim;
    public Label countdownLabel;
    public Image pointerIcon;      // pointer that swings while the wheel spins
    public Image spinButton;
    public Label hintLabel;

    public LuckySpinPopup() {
        wheelGroup = new Group();
        spinReady = GameUtils.getPrefBoolean("isSpin_Lucky", true);
        videoSpinReady = GameUtils.getPrefBoolean("isSpin_Video_Lucky", true);
        // This is the cooldown between free spins, in minutes. The default 240 gives 14400
        // seconds.
        waitMinutes = (float) GameEngine.bridge.getConfigDouble("minutes_Wait_Spin", 240D);
        instance = this;
        try {
            // Ten entries are expected. The wheel has ten 36-degree slots, and spinSlot indexes
            // this array directly.
            spinValues = ResourceUtil.getIntArray("arrValue_LuckySpin",
                "[5, 5000, 10, 10000, 5, 20000, 10, 30000, 20, 1000]");
        } catch (Exception e) {
            spinValues = new int[] { 5, 5000, 10, 10000, 5, 20000, 10, 30000, 20, 1000 };
        }

        closeButton = WidgetFactory.createImageSized("btX", width - 50, height - 200, 18, contentGroup);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.playClickSound();
                LuckySpinPopup.this.hide();
            }
        });
        GameUtils.setActorScale(closeButton, 1.2f);

        contentGroup.addActor(wheelGroup);
        wheelGroup.setSize(GameUtils.regionWidthByName("boxWheel"), GameUtils.regionHeightByName("boxWheel"));
        wheelGroup.setPosition(width / 2, height / 2, 1);

        // Wheel box and the wheel, turned to a random start angle.
        Actor wheelBox = WidgetFactory.createImageSized("boxWheel", 0, 0, 12, wheelGroup);
        Image wheel = WidgetFactory.createImageSized("wheelLucky", wheelBox.getX(1), wheelBox.getY(1) + 2, 1, wheelGroup);
        GameUtils.setActorRotation(wheel, GameUtils.randomFloat(0, 360));

        // Decorative wheel-wait animation to the left of the wheel.
        new AnimatedActor("wheel_wait", (wheelBox.getX(1) - wheelBox.getWidth() / 2) - 77,
                wheelBox.getY(1) + 35, 1.56f, true, true, wheelGroup);
        victoryAnim = new AnimatedActor("victory2", wheelBox.getX(1), wheelBox.getY(1), 2, true, true, wheelGroup);
        victoryAnim.toBack();

        // Title panel above the wheel; the pointer sits at its lower edge.
        Actor infoBox = WidgetFactory.createCenteredButton(
                "Vòng xoay may mắn", Color.WHITE, 1, "boxInfoLucky", wheelBox.getX(1), wheelBox.getY(2) + 25, 1, wheelGroup);
        pointerIcon = WidgetFactory.createImageSized("iconKim", wheelBox.getX(1), infoBox.getY(4) + 5, 1, wheelGroup);
        pointerIcon.setOrigin(1);

        // The clickable spin button + the persistent "lượt quay" hint label.
        spinButton = WidgetFactory.createImageSized("btSpinLucky", wheel.getX(1), wheel.getY(1), 1, wheelGroup);
        // 360 / 10 = 36 degrees per slot. This has to agree with the length of spinValues.
        spinButton.addListener(new SpinButtonListener(this, wheel, 360 / 10));

        hintLabel = WidgetFactory.createLabelAt("lượt quay", Color.WHITE, 0.8f,
                wheel.getX(1), wheel.getY(4) - 100, 2, 600, 100, wheelGroup);
    }

    /** Hides the popup and stops the victory animation. */
    @Override
    public void hide() {
        victoryAnim.playing = false;
        super.hide();
    }

    /** Re-shows and refreshes the wheel state (hint text + wait animation). */
    @Override
    public void show() {
        victoryAnim.playing = true;
        updateHintText();
        super.show();
    }

    /** Wheel animates only while a turn is available; otherwise it idles. */
    public final void updateWheelSpin() {
        waitAnim.playing = spinReady || videoSpinReady;
        if (waitAnim.playing) {
            // Earlier loops are cleared first, so each call leaves one running.
            wheelImage.clearActions();
            wheelImage.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-360, 15), Actions.rotateTo(0))));
        } else {
            wheelImage.clearActions();
        }
    }

    /** Takes the wheel image, countdown label and wait animation to drive, then loads the spin state. */
    public void setWheelParts(Image wheelImage, Label countdownLabel, AnimatedActor waitAnim) {
        // The fields are set before loadSpinState because startCountdown drives countdownLabel and
        // updateHintText drives waitAnim and wheelImage. show() also needs this method to have run
        // first.
        this.wheelImage = wheelImage;
        this.waitAnim = waitAnim;
        this.countdownLabel = countdownLabel;
        loadSpinState();
        updateHintText();
    }

    // ----------------------------------------------------------------
    // Internals.
    // ----------------------------------------------------------------

    private void onSpinResult(int prizeMoney, int prizeGems) {
        ActionUtils.showRewardPopup(prizeMoney, prizeGems, contentGroup);
        closeButton.setVisible(true);
        updateHintText();
    }

    public final void loadSpinState() {
        // Time spent logged out is subtracted. 3600 saved and 1000 seconds away leaves 2600.
        remainingSeconds = GameUtils.getPrefFloat("secondsVideoLucky", 0);
        remainingSeconds -= (SessionManager.currentTimeSec - SessionManager.logoutTimeSec);
        // Ten seconds or less counts as finished, and the free spin is restored at once.
        if ((int) remainingSeconds > 10) {
            startCountdown();
        } else {
            remainingSeconds = 0;
            spinReady = true;
            GameUtils.saveBoolean("isSpin_Lucky", true);
        }
    }

    public final void showSpinPayment() {
        int amount, gems;
        // Odd slots pay money and even slots pay gems. With the defaults, slot 3 gives 10000 money
        // and slot 4 gives 5 gems.
        if (spinSlot % 2 != 0) {
            amount = spinValues[spinSlot];
            gems = 0;
        } else {
            amount = 0;
            gems = spinValues[spinSlot];
        }
        final int capturedAmount = amount;
        final int capturedGems = gems;
        Runnable onFinish = new Runnable() {
            public void run() {
                onSpinResult(capturedAmount, capturedGems);
            }
        };
        // Empty text tells the gift box to leave that reward kind out.
        GiftBoxScreen.instance.showSingleGift(
                amount > 0 ? GameUtils.formatWithCommas(amount) : "",
                gems > 0 ? gems + "" : "",
                onFinish);
    }

    public final void startCountdown() {
        // A resumed remainder is kept. A full cooldown starts only from zero, e.g. 240 minutes
        // gives 14400 seconds.
        if ((int) remainingSeconds <= 0) remainingSeconds = waitMinutes * 60;
        countdownLabel.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                // Returning true ends the countdown. The video turn is re-read from whether a
                // video is loaded right now.
                if ((int) remainingSeconds <= 0) {
                    remainingSeconds = 0;
                    countdownLabel.setText("");
                    countdownLabel.clearActions();
                    spinReady = true;
                    GameUtils.saveBoolean("isSpin_Lucky", spinReady);
                    videoSpinReady = GameEngine.bridge.isVideoReady();
                    GameUtils.saveBoolean("isSpin_Video_Lucky", videoSpinReady);
                    updateHintText();
                    return true;
                }
                remainingSeconds -= delta;
                // The remainder is saved every frame, so loadSpinState can resume it after a
                // restart.
                GameUtils.saveFloat("secondsVideoLucky", remainingSeconds);
                // Example: 3725 seconds shows 01:02:05. Hours wrap at 60.
                int hours = (int) (remainingSeconds / 3600 % 60);
                int mins  = (int) (remainingSeconds / 60 % 60);
                int secs  = (int) (remainingSeconds % 60);
                String hText = hours < 10 ? "0" + hours + ":" : hours + ":";
                String mText = mins  < 10 ? "0" + mins  + ":" : mins  + ":";
                String sText = secs  < 10 ? "0" + secs  + ""  : secs  + "";
                countdownLabel.setText(hText + mText + sText);
                return false;
            }
        });
    }

    public final void updateHintText() {
        String text;
        // A free turn takes priority over a video turn in the hint.
        if (spinReady) text = "Bạn có 1 lượt quay miễn phí";
        else if (videoSpinReady) text = "Xem video để nhận lượt quay miễn phí";
        else text = "Đã hết lượt quay";
        hintLabel.setText(text);
        updateWheelSpin();
    }
}
