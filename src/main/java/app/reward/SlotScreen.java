/*
 * Runs a three-reel slot round as a scene2d group: the constructor builds a dim overlay, the
 * clipped reels, an invisible lever hit area over the frame and a dark highlight band. show resets
 * the round, showHint reveals the lever, and a click on it calls spin, which has LevelController
 * fill topIndices and then animates each reel down to the row for its icon. Each reel that comes
 * to rest bumps stoppedReels, and the last one schedules showResult and
 * LevelController.applyStartEffects. showResult pops the three icons up and merges matching ones.
 * The static instance and state fields are shared with the rest of the game.
 */
package app.reward;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.bet.ItemRowPanel;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.ClipGroup;
import app.ui.GameUtils;
import app.ui.GameView;
import app.ui.SoundManager;
import app.ui.WidgetFactory;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import game.LevelController;

import java.util.ArrayList;
import java.util.Collections;

public class SlotScreen extends Group {

    /**
     * Set by the constructor, so the last SlotScreen built is the one that reel actions call back
     * into.
     */
    public static SlotScreen instance;
    public static int screenWidth = GameView.viewportWidth, screenHeight = GameView.viewportHeight;
    /**
     * datcuoc between rounds, quay while spinning; showHint ignores calls while in quay.
     */
    public static SpinState state;

    public Group lever;
    public Image frame, overlay, winLight;
    public Table[] reels = new Table[3];
    /**
     * Height of one reel row; reelBaseY and every stop offset are built from it.
     */
    public int symbolHeight = 200;
    /**
     * Counts reels that have come to rest in the current round; spin compares it with reels.length
     * to know when all three are done.
     */
    public int stoppedReels = 0;

    /**
     * Holds one Group per result icon; show empties and detaches it, and showResult adds it back
     * on top of the screen.
     */
    public Group resultLayer = new Group();

    public SlotScreen() {
        instance = this;

        // overlay must exist before showOverlay(false) on the next line uses it.
        overlay = WidgetFactory.createImage(GameUtils.createColor(0, 0.4f), screenWidth / 2, screenHeight / 2, 1, screenWidth, screenHeight, this);
        // Keeps the overlay hidden from the start; it becomes visible only when showResult calls
        // showOverlay(true).
        showOverlay(false);

        // Must run before winLight is made, because buildReels creates frame, whose centre y
        // places the band.
        buildReels();

        // A 370-high dark band centred on the frame, shown only while a result is on screen.
        winLight = WidgetFactory.createImage(GameUtils.createColor(0, 0.7f), screenWidth / 2, frame.getY(1), 1, screenWidth, 370, this);
    }

    public void showHint() {
        // Ignored mid-spin, so the lever cannot start a second spin on top of running reel
        // actions.
        if (state == SpinState.quay) return;
        lever.setVisible(true);
        // Points the hand 200 left of the frame's right edge and 100 above its centre.
        GameBoard.instance.moveHand(frame.getX(16) - 200, frame.getY(1) + 100, 8);

    }

    /**
     * Each reel gets a random start delay, a short bounce and a roll of 3 to 5 seconds before it
     * snaps to its result row. stoppedReels is not reset here, only in show().
     */
    public final void spin() {
        GameBoard.instance.hideHand();
        addAction(Actions.delay(0.3f, new Action() {
            @Override
            public boolean act(float delta) {
                SoundManager.playSound("sfx_spin1");
                return true;
            }
        }));
        // Betting is switched off and state set to quay before any reel moves; nothing in this
        // class turns betting back on.
        BetScene.instance.bettingEnabled = false;
        state = SpinState.quay;
        lever.setVisible(false);
        LevelController.instance.refreshIfDue();
        LevelController.instance.fillRandomIndices();
        for (int i = 0; i < reels.length; i++) {
            final Table reel = reels[i];
            // Drops any leftover roll or settle action so it does not keep moving this reel
            // alongside the new one.
            reel.clearActions();
            // After fillRandomIndices, topIndices must hold at least three entries, one per reel.
            final int stopRow = rowForIcon(LevelController.instance.topIndices.get(i));
            // A random 0 to 0.3 s per reel so the three reels do not start in lockstep.
            DelayAction startDelay = Actions.delay(GameUtils.randomFloat(0, 0.3f));
            // Lifts the reel 100 up and back over 0.3 s, then swaps every symbol to its blurred
            // image; the target positions are read once, when spin runs.
            SequenceAction bounce = new SequenceAction(Actions.moveTo(reel.getX(), reel.getY() + 100, 0.15f), Actions.moveTo(reel.getX(), reel.getY(), 0.15f), new Action() {
                @Override
                public boolean act(float delta) {
                    setReelIcons(reel, "blur");
                    return true;
                }
            });
            // Waits the same 0.3 s as the bounce, then scrolls the reel down at 2000 units per
            // second for a random 3 to 5 seconds; returning false keeps it running every frame.
            SequenceAction roll = new SequenceAction(Actions.delay(0.3f, new Action() {
                float speed = 2000;
                float remaining = GameUtils.randomFloat(3, 5);

                @Override
                public boolean act(float delta) {
                    float distance = speed * delta;
                    reel.setY(reel.getY() - distance);
                    // wrap the strip back once it has scrolled past the frame
                    if (reel.getY(2) <= frame.getY(2)) {
                        // Jumping back to reelBaseY keeps the strip under the clip window however
                        // long the roll lasts.
                        reel.setY(reelBaseY());
                    }
                    if ((remaining -= delta) <= 0) {
                        setReelIcons(reel, "icon");
                        // Each row lowers the strip by symbolHeight; for icon 2, rowForIcon gives
                        // row 4 and stopY is reelBaseY() minus 800.
                        float stopY = reelBaseY() - stopRow * symbolHeight;
                        reel.setY(stopY);
                        // After the snap the reel settles with a 100-unit dip and return over 0.3
                        // s.
                        reel.addAction(new SequenceAction(Actions.moveTo(reel.getX(), stopY - 100, 0.15f), Actions.moveTo(reel.getX(), stopY, 0.15f)));
                        stoppedReels++;
                        SoundManager.playSound("sfx_stop777");
                        // Whichever reel stops last triggers the end of the round.
                        if (stoppedReels >= reels.length) {
                            SoundManager.stopSound("sfx_spin1");
                            // Both delays run on the screen rather than on a reel: showResult
                            // fires after 0.5 s and the start effects after 1.8 s, so the icons
                            // are already up when the effects begin.
                            instance.addAction(Actions.delay(1.8f, new Action() {
                                @Override
                                public boolean act(float delta) {
                                    LevelController.instance.applyStartEffects();
                                    return true;
                                }
                            }));
                            instance.addAction(Actions.delay(0.5f, new Action() {
                                @Override
                                public boolean act(float delta) {
                                    showResult();
                                    return true;
                                }
                            }));
                        }
                        return true;
                    }
                    return false;
                }
            }));
            reel.addAction(new SequenceAction(startDelay, Actions.parallel(bounce, roll)));
        }
    }

    /**
     * Pops the three chosen icons up from above the frame into a row and, if two or three share a
     * value, slides the matches together and fades one copy away. Reads
     * LevelController.topIndices, so spin must have filled it first.
     */
    public final void showResult() {
        showOverlay(true);
        winLight.setVisible(true);
        addActor(resultLayer);
        ArrayList<Integer> icons = LevelController.instance.topIndices;
        if(icons.size() <= 0)for(int i = 0; i < LevelController.instance.topIndices.size(); i++)icons.set(i, (int)LevelController.instance.topIndices.get(i));
        int icon1 = icons.get(0), icon2 = icons.get(1), icon3 = icons.get(2);
        // Sorting the shared list in place puts equal values side by side, so the pair test
        // further down only compares neighbours; for example 4, 1, 4 becomes 1, 4, 4.
        if(icon1 == icon2 ||icon1 == icon3 ||icon2 == icon3) Collections.sort(icons);

        float[] x = new float[3];
        for (int i = 0; i < icons.size(); i++) {
            int index = icons.get(i);
            // Every item starts at the same point, 350 above the screen centre, at scale 0.
            int itemX = screenWidth / 2;
            int itemY = screenHeight / 2 + 350;
            Group item = new Group();
            resultLayer.addActor(item);
            String iconName = "icon" + index;
            item.setSize(GameUtils.regionWidthByName(iconName), GameUtils.regionHeightByName(iconName));
            item.setPosition(itemX, itemY, 1);
            GameUtils.setActorScale(item, 0);

            Actor iconImage = WidgetFactory.createImageSized(iconName, item.getWidth() / 2, item.getHeight() / 2, 1, item);
            // Final x is 200 left, centre or 200 right by position i; final y is 130 lower, which
            // is the frame centre's height.
            final int xF = (i == 0) ? (itemX - 200) : ((i == 2) ? (itemX + 200) : itemX);
            final int yF = (itemY - 130);
            x[i] = xF;
            // toFront on the next line keeps the icon drawn over this animated effect.
            new AnimatedActor("effLogo", iconImage.getX(1), iconImage.getY(1), 0.9f, true, true, item);
            iconImage.toFront();
            // Items appear 0.2 s apart, each growing to 1.2 and moving into place over 0.5 s with
            // a swing overshoot.
            item.addAction(Actions.delay(i * 0.2f, Actions.parallel(
                    Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.swingOut),
                    Actions.moveToAligned(xF, yF, 1, 0.5f, Interpolation.swingOut)
            )));
            ActionUtils.swing(iconImage, -10, 10, 2.5f);
        }
        int indices[] = new int[3];
        Group groups[] = new Group[3];
        // Assumes the first three children of resultLayer are the items just added, in order.
        for (int i = 0; i < icons.size(); i++) {
            indices[i] = icons.get(i);
            groups[i] = (Group) resultLayer.getChild(i);
        }
        // Matches the y the items landed on, so merging items only move sideways.
        float targetY = (screenHeight / 2 + 220);
        // All three equal: items 0 and 2 slide onto the middle item after 1 s and then item 2
        // disappears.
        boolean kima = indices[0] == indices[1] && indices[0] == indices[2];
        if(kima) {
            float xTarget = x[1];
            groups[0].addAction(new SequenceAction(
                    Actions.delay(1f, Actions.moveToAligned(xTarget, targetY, 1, 0.4f, new Interpolation.Swing(3))),
                    Actions.scaleTo(1.4f, 1.4f, 0.2f)
            ));
            groups[2].addAction(new SequenceAction(
                    Actions.delay(1f, Actions.moveToAligned(xTarget, targetY, 1, 0.4f, new Interpolation.Swing(3))),
                    Actions.scaleTo(1.4f, 1.4f, 0.2f)
            ));

            // After 1.5 s it hides the item's first child at once, while the actor running it,
            // child 1 as set below, grows to 1.8 and fades out over 0.7 s.
            DelayAction fall = Actions.delay(1.5f, Actions.parallel(new Action() {
                @Override
                public boolean act(float f) {
                    groups[2].getChild(0).setVisible(false);
                    return true;
                }
            }, Actions.scaleTo(1.8f, 1.8f, 0.7f), Actions.fadeOut(0.7f)));

            // When the fade finishes the whole of item 2 is hidden, leaving items 0 and 1 stacked
            // in the centre.
            groups[2].getChild(1).addAction(new SequenceAction(fall, new Action() {
                @Override
                public boolean act(float f) {
                    groups[2].setVisible(false);
                    return true;
                }
            }));

            groups[1].addAction(new SequenceAction(
                    Actions.delay(1.4f, Actions.scaleTo(1.2f, 1.2f, 0.2f))
            ));
            // Returning keeps the pair branch below from also acting on the same items.
            return;
        }
        // After the sort, a pair can only sit at positions 0 and 1 or 1 and 2; with no match
        // nothing more is animated.
        boolean dimcap = indices[0] == indices[1] || indices[1] == indices[2];
        if (dimcap) {
            int[] pair = new int[]{0, 1};
            if (indices[1] == indices[2]) pair = new int[]{1, 2};
            // The meeting point is the midpoint of the pair; for pair 0 and 1 that is screenWidth
            // / 2 minus 100.
            float xTarget = (x[pair[0]] + x[pair[1]]) / 2;

            for (int i = pair[0]; i <= pair[1]; i++) {
                SequenceAction move = new SequenceAction(
                        Actions.delay(1f, Actions.moveToAligned(xTarget, targetY, 1, 0.4f, new Interpolation.Swing(3))),
                        Actions.scaleTo(1.4f, 1.4f, 0.2f)
                );
                groups[i].addAction(move);
            }
            // pair is reassigned above, so the inner classes need this unchanged copy.
            int[] matched = pair;
            DelayAction fall = Actions.delay(1.5f, Actions.parallel(new Action() {
                @Override
                public boolean act(float f) {
                    groups[matched[1]].getChild(0).setVisible(false);
                    return true;
                }
            }, Actions.scaleTo(1.8f, 1.8f, 0.7f), Actions.fadeOut(0.7f)));

            // The second item of the pair fades out as in the three-of-a-kind case, leaving the
            // first alone at the meeting point.
            groups[pair[1]].getChild(1).addAction(new SequenceAction(fall, new Action() {
                @Override
                public boolean act(float f) {
                    groups[matched[1]].setVisible(false);
                    return true;
                }
            }));

        }
    }

    /**
     * Stops any running fade, sets visibility and, when active, ramps alpha from 0 up to 0.5.
     */
    public final void showOverlay(boolean active) {
        overlay.clearActions();
        ActionUtils.fadeOut(overlay, 0);
        overlay.setVisible(active);
        if (active) {
            // Raises alpha by the frame time each frame, so it reaches 0.5 after about half a
            // second; alpha is written before t grows, so the first frame shows 0.
            overlay.addAction(new Action() {
                float t, limit = 0.5f;

                @Override
                public boolean act(float delta) {
                    if (t >= limit) {
                        t = limit;
                        overlay.getColor().a = t;
                        return true;
                    }
                    overlay.getColor().a = t;
                    t += delta;
                    return false;
                }
            });
        }
    }

    /**
     * Half a symbol below frame.getY(4), which is 100 units with symbolHeight 200.
     */
    public final float reelBaseY() {
        return frame.getY(4) - symbolHeight / 2;
    }

    /**
     * Builds the frame image, a clip window 330 high starting 55 above screen centre, the three
     * reel tables inside it and the lever hit area.
     */
    public final void buildReels() {
        ClipGroup clip = new ClipGroup();
        clip.setClipBounds(0, screenHeight / 2 + 55, screenWidth, 330);

        frame = WidgetFactory.createImageSized("box777", screenWidth / 2, screenHeight / 2 + 220, 1, this);
        addActor(clip);
        for (int i = 0; i < reels.length; i++) {
            reels[i] = new Table();
            // Reels sit 225 apart starting at x 30, each symbolHeight * 8 tall for its eight rows,
            // and start up to 700 below reelBaseY so their first rows differ.
            reels[i] = WidgetFactory.createTable(30 + i * 225, reelBaseY() + GameUtils.randomFloat(-700, 0), 12, 210, symbolHeight * 8, clip);
            for (int j = 0; j < 8; j++) {
                // The strip reads icons 0 to 5 and then 0 and 1 again; rowForIcon only picks among
                // the first six rows.
                Symbol icon = new Symbol(j % 6, 170, symbolHeight);
                reels[i].add(icon).row();
            }
            // Reels take no input, so clicks over the frame go to the lever.
            reels[i].setTouchable(Touchable.disabled);
        }
        // An empty group centred on the frame and 50 shorter than it acts as the lever: a click
        // anywhere on it starts spin, once showHint has made it visible.
        addActor(lever = new Group());
        lever.setSize(frame.getWidth(), frame.getHeight() - 50);
        lever.setPosition(frame.getX(1), frame.getY(1), 1);
        lever.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SlotScreen.this.spin();
            }
        });
    }

    public void hide() {
        setVisible(false);
        GameBoard.instance.hideHand();
    }

    /**
     * Swaps each Symbol to prefix plus its own index, such as blur3 while rolling and icon3 at
     * rest; other children are skipped.
     */
    public final void setReelIcons(Table reel, String prefix) {
        for (Actor actor : reel.getChildren()) {
            if (actor instanceof Symbol) {
                ((Symbol) actor).setIcon(prefix + ((Symbol) actor).index);
            }
        }
    }

    /**
     * Starts a betting round: stoppedReels goes back to 0 so spin counts from scratch, the lever
     * stays hidden until showHint, and the previous result, overlay and highlight are removed.
     */
    public void show() {
        state = SpinState.datcuoc;
        stoppedReels = 0;
        lever.setVisible(false);
        setVisible(true);
        ItemRowPanel.instance.playEntrance(0.2f);

        resultLayer.remove();
        resultLayer.clearChildren();
        removeActor(resultLayer);
        showOverlay(false);
        winLight.setVisible(false);
    }

    // row of the reel strip at which the given icon comes to rest
    public final int rowForIcon(int i) {
        if (i == 0) return 0;
        if (i == 1) return 5;
        if (i == 2) return 4;
        if (i == 3) return 3;
        if (i == 4) return 2;
        // Icons 0 to 4 take rows 0, 5, 4, 3 and 2 above; any other value, 5 included, ends on row
        // 1.
        return 1;
    }

    /**
     * One cell of a reel strip: index keeps its icon number and image sits centred in the cell;
     * setIcon keeps that centre while resizing to the new region.
     */
    public class Symbol extends Group {
        public int index;
        public Image image;

        public Symbol(int value, float width, float height) {
            setSize(width, height);
            index = value;
            image = WidgetFactory.createImageSized("icon" + index, width / 2, height / 2, 1, this);
        }

        public void setIcon(String iconName) {
            GameUtils.setImageAt(image, iconName, image.getX(1), image.getY(1), 1, GameUtils.regionWidthByName(iconName), GameUtils.regionHeightByName(iconName));
        }
    }


    public enum SpinState {datcuoc, quay}
}
