/*
 * Wraps scene2d actions in one-call helpers for moving, scaling, rotating, fading and looping
 * actor animations, plus floating reward text. Most helpers take an optional follow-up Action:
 * when it is null only the animation is added, otherwise both run in a SequenceAction so the
 * follow-up starts after the animation ends. The numeric alignment 1 is libGDX's Align.center, so
 * many helpers position or pivot around the actor's center. showRewardPopup combines the label
 * helpers with crediting money and a win sound.
 */
package app.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.bet.BetTurnShop;
import app.bet.GameBoard;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ActionUtils {

    /**
     * Rotates to an absolute angle, not by a relative amount, and runs alongside any actions
     * already on the actor.
     */
    public static void rotateTo(Actor actor, float rotation, float duration) {
        actor.addAction(Actions.rotateTo(rotation, duration, Interpolation.linear));
    }
    /**
     * x stays at the actor's current center, so the motion is vertical.
     */
    public static void shake(Actor actor, float fromY, float toY, float duration) {
        // Loops forever, so it only stops when the actor's actions are cleared; each leg lasts
        // duration, so one full up-and-down cycle takes twice duration.
        actor.addAction(Actions.forever(new SequenceAction(Actions.moveToAligned(actor.getX(1), fromY, 1, duration), Actions.moveToAligned(actor.getX(1), toY, 1, duration))));
    }

    /**
     * Linear form of moveToEasedAction; alignment picks which point of the actor lands on (x, y).
     */
    public static void moveToDefault(Actor actor, float x, float y, int alignment, float duration, Action action) {
        moveToEasedAction(actor, x, y, alignment, duration, Interpolation.linear, action);
    }

    public static void spin(Actor actor, float rotation, float duration, Interpolation interpolation,Action action) {
        if(action == null) actor.addAction(Actions.rotateTo(rotation, duration, interpolation));
        else actor.addAction(new SequenceAction(Actions.rotateTo(rotation, duration, interpolation),action));
    }

    /**
     * Fixes alignment 1, so the scale pivots around the actor's center.
     */
    public static void scaleToEased(Actor actor, float scaleX, float scaleY, float duration,Interpolation interpolation, Action action) {
        scaleToAligned(actor, scaleX, scaleY, 1,duration, interpolation,action);
    }

    /**
     * setOrigin changes the actor's origin for good, which also moves the pivot of later rotations
     * and scalings on the same actor.
     */
    public static void scaleToAligned(Actor actor, float scaleX, float scaleY, int alignment, float duration,Interpolation interpolation, Action action) {
        actor.setOrigin(alignment);
        if(action == null) actor.addAction(Actions.scaleTo(scaleX, scaleY, duration, interpolation));
        else actor.addAction(new SequenceAction(Actions.scaleTo(scaleX, scaleY, duration, interpolation),action));
    }

    public static void scaleToThen(Actor actor, float scaleX, float scaleY, float duration,Action action) {
        scaleToEased(actor, scaleX, scaleY, duration, Interpolation.linear,action);
    }

    public static void scaleTo(Actor actor, float scaleX, float scaleY, float duration) {
        scaleToThen(actor, scaleX, scaleY, duration,null);
    }

    public static void moveToEasedAction(Actor actor, float x, float y, int alignment, float duration,Interpolation interpolation,Action action) {
        if(action == null) actor.addAction(Actions.moveToAligned(x, y, alignment, duration, interpolation));
        else actor.addAction(new SequenceAction(Actions.moveToAligned(x, y, alignment, duration, interpolation),action));
    }

    /**
     * Unlike moveToEasedAction, this always puts the actor's center on (x, y) and takes no
     * follow-up action.
     */
    public static void moveToEased(Actor actor, float x, float y, float duration,Interpolation interpolation) {
        actor.addAction(Actions.moveToAligned(x, y, 1, duration, interpolation));
    }

    /**
     * The first leg animates from the current scale to fromScale, then the loop alternates between
     * the two scales around the center forever.
     */
    public static void pulseScale(Actor actor, float fromScale, float toScale, float duration) {
        actor.setOrigin(1);
        actor.addAction(Actions.forever(new SequenceAction(Actions.scaleTo(fromScale, fromScale, duration), Actions.scaleTo(toScale, toScale, duration))));
    }



    public static void fadeIn(Actor actor, float duration) {
        fadeInWithAction(actor,duration,null);
    }

    /**
     * Eases alpha with Interpolation.fade; the follow-up runs only once alpha reaches 1.
     */
    public static void fadeInWithAction(Actor actor, float duration,Action action) {
        if(action == null) actor.addAction(Actions.fadeIn(duration, Interpolation.fade));
        else actor.addAction(new SequenceAction(Actions.fadeIn(duration, Interpolation.fade),action));
    }

    /**
     * The follow-up runs only after alpha reaches 0.
     */
    public static void fadeOutWithAction(Actor actor, float duration,Action action) {
        if(action == null) actor.addAction(Actions.fadeOut(duration, Interpolation.fade));
        else actor.addAction(new SequenceAction(Actions.fadeOut(duration, Interpolation.fade),action));
    }

    public static void fadeOut(Actor actor, float duration) {
        fadeOutWithAction(actor, duration,null);
    }

    /**
     * Alternates between two absolute angles around the center forever, each leg lasting duration.
     */
    public static void swing(Actor actor, float fromRotation, float toRotation, float duration) {
        actor.setOrigin(1);
        actor.addAction(Actions.forever(new SequenceAction(Actions.rotateTo(fromRotation, duration), Actions.rotateTo(toRotation, duration))));
    }

    /**
     * Alternates alpha to 1 and to 0 forever with no easing, each half lasting duration.
     */
    public static void blink(Actor actor, float duration) {
        actor.addAction(Actions.forever(new SequenceAction(Actions.fadeIn(duration), Actions.fadeOut(duration))));
    }

    /**
     * Each burst rotates left, right, then back to 0, repeated cycleCount times, then waits
     * pauseDelay, and the whole burst loops forever. Example: cycleCount 2, duration 0.1 and
     * pauseDelay 1 give 0.6 s of motion and then a 1 s pause in each loop.
     */
    public static void wobble(int cycleCount, Actor actor, float leftAngle, float rightAngle, float duration, float pauseDelay) {
        actor.setOrigin(1);
        actor.addAction(Actions.forever(new SequenceAction(
                Actions.repeat(cycleCount, Actions.sequence(
                        Actions.rotateTo(leftAngle, duration),
                        Actions.rotateTo(rightAngle, duration),
                        Actions.rotateTo(0.0F, duration))),
                Actions.delay(pauseDelay))));
    }

    /**
     * Counts the label from fromAmount to toAmount at a constant rate of (toAmount - fromAmount) /
     * duration per second. It clears earlier actions first so two counters never write the same
     * label. Example: 1000 to 4000 over 2 s rises 1500 per second, so a 0.1 s frame adds 150.
     */
    public static void animateMoneyCounter(Label moneyLabel, long fromAmount, long toAmount, float duration) {
        moneyLabel.clearActions();
        moneyLabel.addAction(new Action() {
            float count = duration;
            float realTimeCount = fromAmount;
            @Override
            public boolean act(float delta) {
                // Ends when the time budget is used up or the float lands exactly on toAmount; the
                // final branch then snaps to the exact target, which hides overshoot from the last
                // frame and float rounding on large amounts.
                if(count > 0 && realTimeCount != toAmount ) {
                    // Both branches of the conditional give the signed difference toAmount -
                    // fromAmount.
                    realTimeCount = realTimeCount + ( (fromAmount > toAmount ? -(fromAmount - toAmount)
                            : toAmount-fromAmount ) / duration)*delta;
                    WidgetFactory.setTextFitted(moneyLabel,"$"+GameUtils.formatWithCommas((long) realTimeCount) ,false);
                    count-=delta;
                    return false;
                }
                // Clearing all actions also detaches this action from the label.
                moneyLabel.clearActions();
                realTimeCount = toAmount;
                WidgetFactory.setTextFitted(moneyLabel, "$"+GameUtils.formatWithCommas(toAmount),false);
                return true;
            }
        });
    }

    /**
     * Shows the heading at the viewport center. For each positive amount it adds a rising icon row
     * and credits the amount at once, through GameBoard.addMoney or BetTurnShop.addNganLuong. The
     * ngl row drops to centerY - 150 when a money row already sits at centerY - 50. With both
     * amounts zero or less, only the heading and the sound remain.
     */
    public static void showRewardPopup(long money, int ngl, Group parent) {

        int vW = GameView.viewportWidth, vH = GameView.viewportHeight;
        String moneyText = money > 0 ? GameUtils.formatWithCommas(money) :"";
        String nganLuongText = ngl > 0 ? ngl + "" : "";

        Color color = Color.GOLD;
        // vW / 2 and vH / 2 are integer divisions, so an odd viewport size puts the center half a
        // unit low.
        float centerX = vW/ 2, centerY = vH/ 2;

        addTextLabel(null, "Bạn vừa nhận được",color, 1, centerX, centerY + 50, 1, parent);

        if(money > 0) {
            addLabelWithIcon(null, "iconMoney", moneyText,  color, 1, centerX, centerY-50, 8, parent);
            GameBoard.addMoney(money);
        }
        if(ngl > 0) {
            addLabelWithIcon(null, "iconNganLuong", nganLuongText,  color, 1, centerX, centerY-(money > 0 ? 150 :50), 8, parent);
            BetTurnShop.addNganLuong(ngl);
        }

        SoundManager.playSound("sfx_win");
    }

    /**
     * With an actor, x and y are offsets from that actor's center; without one they are absolute.
     * The label rises 200 units over 1 s, then fades over 1 s and removes itself from its parent.
     */
    public static void addTextLabel(Actor actor, String text, Color color, float fontScale, float x, float y, int alignment, Group parent) {
        if(actor != null) {
            x = actor.getX(1) + x;
            y = actor.getY(1) + y;
        }
        var label = WidgetFactory.createLabelSimple(text,color,fontScale,x,y,alignment,parent);
        //add action & remove label
        moveToDefault(label, label.getX(1), label.getY(1) + 200, 1, 1f, new Action() {
            @Override
            public boolean act(float delta) {
                // The fade starts from the move's follow-up, so it begins only after the rise;
                // returning true ends the follow-up while the fade keeps running.
                fadeOutWithAction(label,1, new Action() {
                    @Override
                    public boolean act(float delta) {
                        label.remove();
                        return true;
                    }
                });
                return true;
            }
        });
    }

    /**
     * Puts icon and text in a new group so they rise and fade as one. The icon's center sits 130
     * units left of x, and icon.getX(16) is its right edge (Align.right). With the left alignment
     * 8 used by showRewardPopup, the text starts where the icon ends.
     */
    public static void addLabelWithIcon(Actor actor, String iconName, String text,
                                        Color color, float fontScale, float x, float y, int alignment, Group parent) {
        var group = new Group();
        parent.addActor(group);
        if(actor != null) {
            x = actor.getX(1) + x;
            y = actor.getY(1) + y;
        }
        var icon = WidgetFactory.createImageSized(iconName, x - 130, y, 1, group);
        WidgetFactory.createLabelSimple(text, color, fontScale, icon.getX(16), icon.getY(1), alignment, group);
        //add action & remove group
        moveToDefault(group, group.getX(1), group.getY(1) + 200, 1, 1f, new Action() {
            @Override
            public boolean act(float delta) {
                fadeOutWithAction(group,1, new Action() {
                    @Override
                    public boolean act(float delta) {
                        group.remove();
                        return true;
                    }
                });

                return true;
            }
        });
    }

    /**
     * Runs action once after delay seconds.
     */
    public static void addDelayedAction(float delay, Actor actor, Action action) {
        actor.addAction(Actions.delay(delay, action));
    }


}
