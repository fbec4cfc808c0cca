/*
 * Hosts the three reward mini-game screens as children and switches which one is active for the
 * current GameBoard.mode. It also plays a one-time bounce on BetScene's six bet boxes after a
 * delay. The single panel is kept in the static instance field, which GameBoard uses to call
 * refreshForMode.
 */
package app.bet;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.ui.GameView;
import app.reward.DiceGameScreen;
import app.reward.SlotScreen;
import app.reward.WheelScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ItemRowPanel extends Group {
    public static int screenWidth = GameView.viewportWidth;
    public static int screenHeight = GameView.viewportHeight;
    public static ItemRowPanel instance;

    public float centerX = screenWidth / 2;
    public float paddingX = 20;
    public float paddingY = 30;
    public float startY = screenHeight - 400;

    public ItemRowPanel(Group parent) {
        instance = this;

        parent.addActor(this);
        addActor(new DiceGameScreen());
        addActor(new SlotScreen());
        addActor(new WheelScreen());
    }

    public void playEntrance(float delay) {
        // The inner action returns true, so it runs once, after the delay, just to start the box
        // animations.
        Action entranceAction = Actions.delay(delay, new Action() {
            @Override
            public boolean act(float delta) {
                // Assumes BetScene provides bet boxes for indices 0 to 5.
                for (int i = 0; i < 6; i++) {
                    Actor betBox = BetScene.instance.getBetBox(i);
                    betBox.setOrigin(1);

                    // Squash for 0.1 s, rise to y 143.5 while stretching, drop to 83.5 in 0.15 s,
                    // squash to 1.1×0.7, then return to 1; about 0.45 s in all.
                    SequenceAction popupAction = new SequenceAction(
                            createSquashAction(0.1f),
                            Actions.parallel(moveUpAction(betBox), createStretchAction()),
                            moveDownAction(betBox),
                            createScaleAction(1.1f, 0.7f, 0.05f),
                            createGrowAction(0.05f)
                    );

                    betBox.addAction(popupAction);
                }
                return true;
            }
        });

        addAction(entranceAction);
    }

    public Action createStretchAction() {
        return Actions.scaleTo(0.9f, 1.2f, 0.05f);
    }

    public Action createGrowAction(float duration) {
        return Actions.scaleTo(1, 1, duration);
    }

    public Action createSquashAction(float duration) {
        return Actions.scaleTo(1, 0.8f, duration);
    }

    public Action createScaleAction(float scaleX, float scaleY, float duration) {
        return Actions.scaleTo(scaleX, scaleY, duration);
    }

    /**
     * The target x is read when the action is built, so each box stays in its own column while
     * moving.
     */
    public Action moveDownAction(Actor sprite) {
        return Actions.moveToAligned(sprite.getX(1), 83.5f, 1, 0.15f, Interpolation.smooth);
    }

    public Action moveUpAction(Actor sprite) {
        return Actions.moveToAligned(sprite.getX(1), 143.5f, 1, 0.1f, Interpolation.smooth);
    }

    /**
     * All three screens are reset or hidden first, so only the current mode's screen ends up
     * active; a null mode leaves none shown.
     */
    public void refreshForMode() {
        DiceGameScreen.instance.resetTable();
        SlotScreen.instance.hide();
        WheelScreen.instance.hide();

        if (GameBoard.mode == GameBoard.GameMode.mode1) {
            DiceGameScreen.instance.resetGame();
        } else if (GameBoard.mode == GameBoard.GameMode.mode2) {
            SlotScreen.instance.show();
        } else if (GameBoard.mode == GameBoard.GameMode.mode3) {
            WheelScreen.instance.show();
        }
    }
}
