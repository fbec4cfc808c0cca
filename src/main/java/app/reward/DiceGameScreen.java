/*
 * Runs a three-dice shake-and-reveal table as a small state machine held in the static state
 * field. In the first state a tap only squashes the disk. placeBet lowers the bowl and switches to
 * the second state, where rollDice shakes the disk, calls fillRandomIndices and shows topIndices
 * on the dice, then moves to the third state. The next roll lifts the bowl away, and
 * arrangeResults animates the result icons and merges equal ones; resetGame returns to the first
 * state. canRoll blocks overlapping rolls, and the static instance field lets nested actions reach
 * the live screen.
 */
package app.reward;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.bet.ItemRowPanel;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.GameUtils;
import app.ui.GameView;
import app.ui.SoundManager;
import app.ui.WidgetFactory;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import game.LevelController;

import java.util.Collections;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class DiceGameScreen extends Group {

    /**
     * Stages are entered in the order chuacuoc, dacuoc, mo, and resetGame goes back to chuacuoc.
     */
    public enum DiceState {
        chuacuoc,
        dacuoc,
        mo
    }

    public static int w = GameView.viewportWidth;
    public static int h = GameView.viewportHeight;
    public boolean canRoll = true;
    public Image bowl;
    public Image background;
    /**
     * Static, so the stage is shared by all instances and survives hiding and showing the screen.
     */
    public static DiceState state = DiceState.chuacuoc;
    public Group diskGroup = new Group();
    public Image[] dice = new Image[3];
    /**
     * This is the rest position of diskGroup's centre; the shake actions shift it by offsetX
     * sideways and offsetY up or down, e.g. the left move targets (centerX - 20, centerY - 30).
     */
    public float centerX = w / 2;
    public float offsetX = 20;
    public float offsetY = 30;
    public float centerY = h - 450;
    public static DiceGameScreen instance;
    public Group iconLayer = new Group();

    /**
     * The bowl is a child of diskGroup, so x and y are local to the 400 by 300 disk group; when
     * the bowl lands, the disk squashes and springs back.
     */
    public void moveBowl(float x, float y) {
        bowl.addAction(new SequenceAction(Actions.moveToAligned(x, y, 1, 0.3f), new Action() {
            @Override
            public boolean act(float delta) {
                diskGroup.addAction(new SequenceAction(squashAction(), restoreScaleAction()));
                return true;
            }
        }));
        ItemRowPanel.instance.playEntrance(0.2f);
    }

    /**
     * Builds one icon group per result in iconLayer and flies each one from above the centre into
     * a row at x = w/2 - 200, w/2 and w/2 + 200, 0.2 s apart; equal results are then merged into
     * one icon.
     */
    public final void arrangeResults() {
        try {
            addActor(iconLayer);
            setBackdropVisible(true);
            int idx0 = LevelController.instance.topIndices.get(0);
            int idx1 = LevelController.instance.topIndices.get(1);
            int idx2 = LevelController.instance.topIndices.get(2);
            // Sorting puts matching results next to each other
            if (idx0 == idx1 || idx0 == idx2 || idx1 == idx2)
                Collections.sort(LevelController.instance.topIndices);
            float[] xs = new float[3];
            for (int i = 0; i < LevelController.instance.topIndices.size(); i++) {
                Group group = new Group();
                iconLayer.addActor(group);
                int index = LevelController.instance.topIndices.get(i);
                int targetX = w / 2;
                int targetY = h / 2 + 300;
                String iconImageName = "icon" + index;
                group.setSize(GameUtils.regionWidthByName(iconImageName), GameUtils.regionHeightByName(iconImageName));
                group.setPosition(targetX, targetY, 1);
                GameUtils.setActorScale(group, 0);
                Actor iconImage = WidgetFactory.createImageSized(iconImageName, group.getWidth() / 2, group.getHeight() / 2, 1, group);
                // The middle icon keeps targetX at w / 2, and the y target rises from h / 2 + 300
                // to h / 2 + 350, so the groups climb while they grow to 1.2.
                if (i == 0)
                    targetX = w / 2 - 200;
                else if (i == 2)
                    targetX = w / 2 + 200;
                targetY = h / 2 + 350;
                xs[i] = targetX;
                new AnimatedActor("effLogo", iconImage.getX(1), iconImage.getY(1), 0.9f, true, true, group);
                iconImage.toFront();
                Interpolation.SwingOut interp = Interpolation.swingOut;
                group.addAction(Actions.delay(i * 0.2f, Actions.parallel(Actions.scaleTo(1.2f, 1.2f, 0.5f, interp),
                        Actions.moveToAligned(targetX, targetY, 1, 0.5f, interp))));
                ActionUtils.swing(iconImage, -10, 10, 2.5f);
            }
            int[] indices = new int[3];
            Group[] groups = new Group[3];
            // Relies on iconLayer holding exactly these groups in order, which resetGame keeps
            // true by emptying the layer.
            for (int i = 0; i < LevelController.instance.topIndices.size(); i++) {
                indices[i] = LevelController.instance.topIndices.get(i);
                groups[i] = (Group) iconLayer.getChild(i);
            }
            float rowY = h / 2 + 350;

            // After the sort, equal results sit next to each other, so the all-equal case and the
            // pairs {0, 1} and {1, 2} cover every match.
            boolean allSame = (indices[0] == indices[1]) & (indices[0] == indices[2]);
            if (allSame) {
                // Three of a kind: after 0.5 s icons 0 and 2 slide onto the middle slot and grow
                // to 1.4. Icon 2 then bursts (child 0 is hidden while child 1 grows to 1.8 and
                // fades over 0.7 s) and is hidden, which leaves icons 0 and 1 stacked; icon 1
                // pulses to 1.4 at 1.9 s.
                float x = xs[1];
                groups[0].addAction(
                        new SequenceAction(Actions.delay(0.5f, Actions.moveToAligned(x, rowY, 1, 0.4f, new Interpolation.Swing(3.0f))), Actions.scaleTo(1.4f, 1.4f, 0.2f))
                );
                groups[2].addAction(
                        new SequenceAction(Actions.delay(0.5f, Actions.moveToAligned(x, rowY, 1, 0.4f, new Interpolation.Swing(3.0f))), Actions.scaleTo(1.4f, 1.4f, 0.2f))
                );
                DelayAction fall = Actions.delay(1, Actions.parallel(new Action() {
                    @Override
                    public boolean act(float delta) {
                        groups[2].getChild(0).setVisible(false);
                        return true;
                    }
                }, Actions.scaleTo(1.8f, 1.8f, 0.7f), Actions.fadeOut(0.7f)));
                groups[2].getChild(1).addAction(new SequenceAction(fall, new Action() {
                    @Override
                    public boolean act(float delta) {
                        groups[2].setVisible(false);
                        return true;
                    }
                }));
                groups[1].addAction(new SequenceAction(Actions.delay(1.9f, Actions.scaleTo(1.4f, 1.4f, 0.2f))));
            } else if (indices[0] == indices[1] || indices[1] == indices[2]) {
                int[] pair = {0, 1};
                if (indices[1] == indices[2])
                    pair = new int[]{1, 2};
                // Pair case: both icons meet at their midpoint. For example, pair {0, 1} gives
                // (w/2 - 200 + w/2) / 2 = w/2 - 100. The later icon of the pair then bursts and is
                // hidden in the same way, while the unmatched icon stays in its slot.
                float x = (xs[pair[0]] + xs[pair[1]]) / 2;
                int start = pair[0];
                int end = pair[1];
                for (int i = start; i <= end; i++) {
                    SequenceAction move = new SequenceAction(
                            Actions.delay(0.5f, Actions.moveToAligned(x, rowY, 1, 0.4f, new Interpolation.Swing(3.0f))),
                            Actions.scaleTo(1.4f, 1.4f, 0.2f)
                    );
                    groups[i].addAction(move);
                }
                // Copied into a local that is never reassigned so the anonymous actions can
                // capture it, because pair itself is reassigned above.
                int[] matched = pair;
                DelayAction fall = Actions.delay(1, Actions.parallel(new Action() {
                    @Override
                    public boolean act(float delta) {
                        groups[matched[1]].getChild(0).setVisible(false);
                        return true;
                    }
                }, Actions.scaleTo(1.8f, 1.8f, 0.7f), Actions.fadeOut(0.7f)));
                groups[pair[1]].getChild(1).addAction(new SequenceAction(fall, new Action() {
                    @Override
                    public boolean act(float delta) {
                        groups[matched[1]].setVisible(false);
                        return true;
                    }
                }));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * clearActions stops any ramp still running from an earlier call before a new one starts.
     */
    public final void setBackdropVisible(boolean visible) {
        background.clearActions();
        ActionUtils.fadeOut(background, 0);
        background.setVisible(visible);
        if (visible)
            // Fades the backdrop alpha up to the limit
            background.addAction(new Action() {
                // progress grows by each frame's delta but reaches alpha one frame late, so alpha
                // climbs at about 1 per second and settles at the 0.5 limit after roughly 0.5 s.
                public float progress = 0;
                public float limit = 0.5f;

                @Override
                public boolean act(float delta) {
                    if (progress >= limit) {
                        progress = limit;
                        background.getColor().a = progress;
                        return true;
                    }
                    progress = (background.getColor().a = progress) + delta;
                    return false;
                }
            });
    }

    /**
     * Ignored while the result is being opened. Otherwise the bowl drops to (200, 170) in disk
     * coordinates, just above the disk group's centre at (200, 150), and 0.2 s later rollDice runs
     * in the dacuoc state, shakes the disk and switches to mo.
     */
    public void placeBet() {
        if (state == DiceState.mo) {
            return;
        }
        state = DiceState.dacuoc;
        moveBowl(200, 170);
        addAction(Actions.delay(0.2f, new Action() {
            @Override
            public boolean act(float delta) {
                rollDice();
                return true;
            }
        }));
    }

    public void resetTable() {
        setVisible(false);
        GameBoard.instance.hideHand();
    }

    /**
     * diskGroup is 400 by 300, centred at (w/2, h - 450), with the disk image 30 units below its
     * middle. The dice sit at (145, 170), (305, 170) and (225, 90) in its coordinates, and the
     * bowl waits up and to the left at (-400, 1000) until moveBowl brings it in.
     */
    public final void buildTable() {
        addActor(diskGroup);
        diskGroup.setSize(400, 300);
        diskGroup.setPosition(w / 2, centerY, 1);
        WidgetFactory.createImageSized("disk", diskGroup.getWidth() / 2, diskGroup.getHeight() / 2 - 30, 1, diskGroup);
        // Tapping the disk shakes in dacuoc and opens in mo, always subject to the canRoll gate.
        diskGroup.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (state == DiceState.dacuoc) {
                    rollDice();
                    state = DiceState.mo;
                } else {
                    rollDice();
                }
            }
        });
        for (int i = 0; i < dice.length; i++) {
            float baseX = diskGroup.getWidth() / 2 + 25;
            float baseY = diskGroup.getHeight() / 2;
            Vector2 pos = new Vector2(baseX, baseY - 60);
            if (i == 0)
                pos.set(baseX - 80, baseY + 20);
            else if (i == 1)
                pos.set(baseX + 80, baseY + 20);
            dice[i] = WidgetFactory.createImageSized("dice0", pos.x, pos.y, 1, diskGroup);
        }
        bowl = WidgetFactory.createImageSized("bowl", -400, 1000, 1, diskGroup);
    }

    /**
     * Two side-to-side shakes: left with a squash, drop with a restore, right with a squash, drop
     * with a restore. Each parallel pair lasts as long as its longer half, so the sequence takes
     * 0.2 + 0.15 + 0.2 + 0.15 = 0.7 s.
     */
    public Action buildRollActions() {
        return new SequenceAction(
                Actions.parallel(leftMoveAction(), squashAction()),
                Actions.parallel(bowlDropAction(), restoreScaleAction()),
                Actions.parallel(rightMoveAction(), squashAction()),
                Actions.parallel(bowlDropAction(), restoreScaleAction())
        );
    }

    public Action leftMoveAction() {
        return Actions.moveToAligned(centerX - offsetX, centerY - offsetY, 1, 0.2f);
    }

    public Action centerMoveAction() {
        return Actions.moveToAligned(centerX, centerY, 1, 0.2f);
    }

    public Action rightMoveAction() {
        return Actions.moveToAligned(centerX + offsetX, centerY - offsetY, 1, 0.2f);
    }

    public Action bowlDropAction() {
        return Actions.moveToAligned(centerX, centerY + offsetY, 1, 0.1f);
    }

    public Action restoreScaleAction() {
        return Actions.scaleTo(1, 1, 0.15f);
    }

    public Action squashAction() {
        return Actions.scaleTo(1, 0.8f, 0.15f);
    }

    public void updateDiceImages() {
        for (int i = 0; i < LevelController.instance.topIndices.size(); i++) {
            GameUtils.setImage(dice[i], "dice" + LevelController.instance.topIndices.get(i));
        }
    }

    public final void rollDice() {
        if (!canRoll) {
            return;
        }
        // Closed before any branch, so each path must reopen it: the first state reopens when its
        // squash ends, the shake reopens right after queuing, and opening leaves it closed until
        // resetGame.
        canRoll = false;
        // Opening with no results falls back to a shake first. canRoll is restored so the nested call
        // is not turned away.
        if (state == DiceState.mo & LevelController.instance.topIndices.size() <= 0) {
            state = DiceState.dacuoc;
            canRoll = true;
            rollDice();
            return;
        }
        // Opening: squash the disk, send the bowl back to its start at (-400, 1000), then lay out
        // the results; start effects follow 0.2 s later. canRoll is not restored here.
        if (state == DiceState.mo) {
            GameBoard.instance.hideHand();
            LevelController.instance.refreshIfDue();
            BetScene.instance.bettingEnabled = false;
            diskGroup.addAction(new SequenceAction(squashAction(), restoreScaleAction(), new Action() {
                @Override
                public boolean act(float delta) {
                    bowl.addAction(new SequenceAction(
                            Actions.moveToAligned(-400, 1000, 1, 0.4f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    instance.addAction(Actions.delay(0.2f, new Action() {
                                        @Override
                                        public boolean act(float delta) {
                                            LevelController.instance.applyStartEffects();
                                            return true;
                                        }
                                    }));
                                    arrangeResults();
                                    return true;
                                }
                            }
                    ));

                    return true;
                }
            }));
        } else {
            SoundManager.vibrate();
            if (state == DiceState.chuacuoc) {
                ItemRowPanel.instance.playEntrance(0.1f);
                // canRoll returns only when the squash finishes, so taps during the animation are
                // dropped.
                diskGroup.addAction(new SequenceAction(squashAction(), restoreScaleAction(), new Action() {
                    @Override
                    public boolean act(float delta) {
                        canRoll = true;
                        return true;
                    }
                }));
            } else if (state == DiceState.dacuoc) {
                SoundManager.playSound("sfx_diceshake");
                // The whole shake takes 0.1 + 0.7 + 0.2 + 0.15 = 1.15 s, and the dice images are
                // swapped at 0.3 s, so the new faces appear while the disk is still moving.
                diskGroup.addAction(new SequenceAction(bowlDropAction(), buildRollActions(),
                        Actions.parallel(centerMoveAction(), squashAction()), restoreScaleAction()));
                LevelController.instance.fillRandomIndices();
                addAction(Actions.delay(0.3f, new Action() {
                    @Override
                    public boolean act(float delta) {
                        for (int i = 0; i < LevelController.instance.topIndices.size(); i++) {
                            GameUtils.setImage(dice[i], "dice" + LevelController.instance.topIndices.get(i));
                        }
                        return true;
                    }
                }));
                // The state and canRoll change at once rather than when the shake ends, so a tap
                // during the shake already starts the opening.
                state = DiceState.mo;
                canRoll = true;
                // Points the hand 50 units left of the disk group's right edge (libGDX align 16)
                // and 150 units above its centre (align 1).
                GameBoard.instance.moveHand(diskGroup.getX(16) - 50, diskGroup.getY(1) + 150, 8);
            }
        }
    }

    public void resetGame() {
        state = DiceState.chuacuoc;
        canRoll = true;
        setVisible(true);
        setBackdropVisible(false);
        // arrangeResults calls addActor(iconLayer) again for the next results.
        iconLayer.remove();
        iconLayer.clearChildren();
        removeActor(iconLayer);
    }

    /**
     * instance is set first because rollDice's nested actions reach the screen through it; the
     * backdrop covers the whole w by h viewport, and the screen starts hidden.
     */
    public DiceGameScreen() {
        instance = this;
        setVisible(false);
        background = WidgetFactory.createImage(GameUtils.createColor(0, 0.4f), w / 2, h / 2, 1, w, h, this);
        setBackdropVisible(false);
        buildTable();
    }
}
