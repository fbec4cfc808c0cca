/*
 * Shows a prize wheel inside wheelRoot: a frame image, the rotating wheel, two looping animations
 * and a pointer image. show locks the wheel, showHint unlocks it, and a click then spins it a
 * random 5000 to 7000 degrees while a custom action wobbles the pointer, slowing as the wheel
 * does. When the spin ends, the rotation is folded into 0 to 360, turned into a segment index and
 * LevelController.applyStartEffects is called; prizeType and prizeAmount translate that segment.
 * The static instance and state are shared with other classes.
 */
package app.reward;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.GameUtils;
import app.ui.GameView;
import app.ui.SoundManager;
import app.ui.WidgetFactory;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import game.LevelController;

public class WheelScreen extends Group {

    public static WheelScreen instance;
    public static int screenWidth = GameView.viewportWidth, screenHeight = GameView.viewportHeight;
    public static WheelState state;
    public AnimatedActor mainWheel, waitWheel;
    public Image kimImage;
    public Group wheelRoot;
    /**
     * True only between showHint and a click; the click clears it so a running spin cannot be
     * restarted.
     */
    public boolean spinEnabled = false;
    /**
     * Segment under the pointer after the last spin; prizeType and prizeAmount read it.
     */
    public int segment = 0;

    public WheelScreen() {
        wheelRoot = new Group();
        instance = this;
        addActor(wheelRoot);
        wheelRoot.setSize(GameUtils.regionWidthByName("boxWheel"), GameUtils.regionHeightByName("boxWheel"));
        wheelRoot.setPosition(screenWidth / 2, screenHeight / 2 + 215, 1);
        GameUtils.setActorScale(wheelRoot, 0.97f);

        Image boxWheel = WidgetFactory.createImageSized("boxWheel", 0, 0, 12, wheelRoot);
        GameUtils.setActorScale(boxWheel, 0.94f);
        Image wheel = WidgetFactory.createImageSized("wheelMode3", boxWheel.getX(1), boxWheel.getX(1) + 3, 1, wheelRoot);
        // A random start angle, so the wheel does not always begin the same way up.
        GameUtils.setActorRotation(wheel, (GameUtils.randomFloat(0, 360)));

        wheel.addListener( new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!spinEnabled) return;

                SoundManager.playSound("sfx_spin2");
                BetScene.instance.bettingEnabled = false;
                spinEnabled = false;
                state = WheelState.quay;
                GameBoard.instance.hideHand();
                mainWheel.visible = true;
                waitWheel.visible = false;
                // 5000 to 7000 degrees is about 14 to 19 turns, spread over 6 to 8 s and slowing
                // with pow2Out.
                float spinAngle = GameUtils.randomFloat(5000, 7000);
                float spinDuration = GameUtils.randomFloat(6,8);
                ActionUtils.spin(wheel,spinAngle,spinDuration, Interpolation.pow2Out , new Action() {
                    @Override
                    public boolean act(float delta) {
                        mainWheel.visible = false;
                        waitWheel.visible = true;
                        kimImage.clearActions();
                        ActionUtils.rotateTo(kimImage, 0, 0.1f);
                        // For example, if the rotation ends at 6135, folding leaves 15, segment 0,
                        // which prizeType maps to 0 and prizeAmount to 20.
                        float rot = wheel.getRotation() % 360.0f;
                        wheel.setRotation(rot);
                        // twelve segments of 30 degrees
                        segment = (int) ( rot/ 30);
                        LevelController.instance.applyStartEffects();
                        return true;
                    }
                });
                // the pointer ticks back and forth, slowing down as the wheel does
                kimImage.addAction(new Action() {
                    float offset = 0, step = 150;
                    // spinAngle between 5000 and 7000 gives a starting limit of 6.25 to 8.75. limit
                    // shrinks by the elapsed time until it drops under 0.2.
                    float limit = spinAngle / 800;

                    @Override
                    public boolean act(float delta) {
                        if (limit >= 0.2f) limit -= delta;
                        // For spinAngle 6000, limit starts at 7.5 and the first 1/60 s frame tilts
                        // the pointer about 19 degrees; offset is then kept in -30 to 0 and step
                        // flips at either bound.
                        offset -= step * delta * limit;
                        if (offset <= -30) offset = -30;
                        if (offset >= 0) offset = 0;
                        if (offset <= -30 || offset >= 0) {
                            step = -step;
                        }
                        kimImage.setRotation(offset);
                        return false;
                    }
                });
            }
        });
        float fx = boxWheel.getX(1) - boxWheel.getWidth() / 2 - 55;
        float fy = boxWheel.getY(1) + 32;
        // Both animations share a spot left of the box; mainWheel is shown only while the wheel
        // turns.
        waitWheel = new AnimatedActor("wheel_wait",fx ,fy, 1.47f, true, true, wheelRoot);
        mainWheel = new AnimatedActor("wheel",fx ,fy, 1.47f, true, false, wheelRoot);

        kimImage = WidgetFactory.createImageSized("kim", boxWheel.getX(8) + 40, boxWheel.getY(1), 1, wheelRoot);
        // A centred origin makes the pointer tilt about its middle.
        kimImage.setOrigin(1);
        GameUtils.setActorScale(kimImage, 1.2f);

    }
    /**
     * Arms the wheel's click and points the hand at it; ignored mid-spin.
     */
    public void showHint() {
        if (state == WheelState.quay) return;
        spinEnabled = true;
        GameBoard.instance.moveHand(wheelRoot.getX(16) - 100, wheelRoot.getY(1)+200, 8);
    }
    /**
     * Segments 1 to 5 give type 2, segment 6 type 3, 7 to 11 type 1, and 0 type 0.
     */
    public int prizeType(){
        if (segment == 0) return 0;
        if (segment <= 5 & segment >= 1) return 2;
        else if (segment == 6) return 3;
        return 1;
    }
    /**
     * Amounts mirror around segments 0 and 6: 1, 5, 7 and 11 pay 1; 2, 4, 8 and 10 pay 2; 3 and 9
     * pay 3; 0 pays 20 and 6 falls through to 10.
     */
    public int prizeAmount(){
        if (segment == 0)return 20;
        if (segment == 1|segment == 5|segment == 7|segment == 11 ) return 1;
        if (segment == 2|segment == 4|segment == 8|segment == 10 ) return 2;
        if (segment == 3|segment == 9) return 3;
        return 10;
    }
    public void hide() {
        setVisible(false);
        GameBoard.instance.hideHand();
    }

    /**
     * Resets to betting; the wheel stays locked until showHint arms it.
     */
    public void show() {
        setVisible(true);

        state = WheelState.datcuoc;
        spinEnabled = false;
    }

    public enum WheelState {datcuoc, quay}
}
