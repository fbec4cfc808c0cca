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
import f.b.a.y.a.j.a;
import f.b.a.y.a.j.m_2;
import game.LevelController;

import java.util.Collections;

public class DiceGameScreen extends f.b.a.y.a.e_2 {

    /**
     * Round flow: chuacuoc, then dacuoc once placeBet runs, then mo after the shake; resetGame
     * returns to chuacuoc. The state is static and shared by every instance.
     */
    public enum DiceState {
        chuacuoc,
        dacuoc,
        mo
    }

    public static int w = GameView.viewportWidth;
    public static int h = GameView.viewportHeight;
    /**
     * Gate for rollDice: true lets a roll start, and it is cleared while one runs. After the table
     * opens in mo it stays false until resetGame.
     */
    public boolean busy = true;
    public f.b.a.y.a.k.d_2 bowl;
    public f.b.a.y.a.k.d_2 background;
    public static DiceState state = DiceState.chuacuoc;
    public f.b.a.y.a.e_2 diskGroup = new f.b.a.y.a.e_2();
    public f.b.a.y.a.k.d_2[] dice = new f.b.a.y.a.k.d_2[3];
    public float centerX = w / 2;
    public float offsetX = 20;
    public float offsetY = 30;
    public float centerY = h - 450;
    public static DiceGameScreen instance;
    public f.b.a.y.a.e_2 iconLayer = new f.b.a.y.a.e_2();

    public void moveBowl(float x, float y) {
        bowl.k(new m_2(a.l(x, y, 1, 0.3f), new f.b.a.y.a.a() {
            @Override
            public boolean a(float delta) {
                diskGroup.k(new m_2(squashAction(), restoreScaleAction()));
                return true;
            }
        }));
        ItemRowPanel.instance.playEntrance(0.2f);
    }

    public final void arrangeResults() {
        try {
            C0(iconLayer);
            setBowlVisible(true);
            // Needs at least three results. With fewer, the throw lands in the empty catch and the
            // icons stay unarranged.
            int idx0 = LevelController.instance.topIndices.get(0);
            int idx1 = LevelController.instance.topIndices.get(1);
            int idx2 = LevelController.instance.topIndices.get(2);
            // Sorting puts matching results next to each other
            if (idx0 == idx1 || idx0 == idx2 || idx1 == idx2)
                Collections.sort(LevelController.instance.topIndices);
            float[] xs = new float[3];
            for (int i = 0; i < LevelController.instance.topIndices.size(); i++) {
                f.b.a.y.a.e_2 group = new f.b.a.y.a.e_2();
                iconLayer.C0(group);
                int index = LevelController.instance.topIndices.get(i);
                int targetX = w / 2;
                int targetY = h / 2 + 300;
                String iconImageName = "icon" + index;
                group.p0(GameUtils.regionHeightByName(iconImageName), GameUtils.regionWidthByName(iconImageName));
                group.l0(targetX, targetY, 1);
                GameUtils.setActorScale(group, 0);
                f.b.a.y.a.b_2 iconImage = WidgetFactory.createImageSized(iconImageName, group.I() / 2, group.y() / 2, 1, group);
                // targetX becomes w/2 − 200, w/2 or w/2 + 200 for i = 0, 1, 2; xs keeps these for
                // the merge step below.
                if (i == 0)
                    targetX = w / 2 - 200;
                else if (i == 2)
                    targetX = w / 2 + 200;
                targetY = h / 2 + 350;
                xs[i] = targetX;
                new AnimatedActor("effLogo", iconImage.K(1), iconImage.M(1), 0.9f, true, true, group);
                iconImage.B0();
                f.b.a.w.e_2.c0 interp = f.b.a.w.e_2.O;
                group.k(a.d(i * 0.2f, a.n(a.x(1.2f, 1.2f, 0.5f, interp),
                        a.m(targetX, targetY, 1, 0.5f, interp))));
                ActionUtils.swing(iconImage, -10, 10, 2.5f);
            }
            int[] indices = new int[3];
            f.b.a.y.a.e_2[] groups = new f.b.a.y.a.e_2[3];
            for (int i = 0; i < LevelController.instance.topIndices.size(); i++) {
                indices[i] = LevelController.instance.topIndices.get(i);
                groups[i] = (f.b.a.y.a.e_2) iconLayer.M0(i);
            }
            float rowY = h / 2 + 350;

            boolean allSame = (indices[0] == indices[1]) & (indices[0] == indices[2]);
            // Three of a kind: both outer icons converge on xs[1]. The middle one pulses at 1.9 s,
            // after the 1 s delay and 0.7 s effect on the third group.
            if (allSame) {
                float x = xs[1];
                groups[0].k(
                        new m_2(a.d(0.5f, a.m(x, rowY, 1, 0.4f, new f.b.a.w.e_2.b0(3.0f))), a.w(1.4f, 1.4f, 0.2f))
                );
                groups[2].k(
                        new m_2(a.d(0.5f, a.m(x, rowY, 1, 0.4f, new f.b.a.w.e_2.b0(3.0f))), a.w(1.4f, 1.4f, 0.2f))
                );
                f.b.a.y.a.j.c_2 fall = a.d(1, a.o(new f.b.a.y.a.a() {
                    @Override
                    public boolean a(float delta) {
                        groups[2].M0(0).s0(false);
                        return true;
                    }
                }, a.w(1.8f, 1.8f, 0.7f), a.g(0.7f)));
                groups[2].M0(1).k(new m_2(fall, new f.b.a.y.a.a() {
                    @Override
                    public boolean a(float delta) {
                        groups[2].s0(false);
                        return true;
                    }
                }));
                groups[1].k(new m_2(a.d(1.9f, a.w(1.4f, 1.4f, 0.2f))));
            } else if (indices[0] == indices[1] || indices[1] == indices[2]) {
                int[] pair = {0, 1};
                if (indices[1] == indices[2])
                    pair = new int[]{1, 2};
                // Matched icons meet halfway. For pair {0,1}: (w/2 − 200 + w/2) / 2 = w/2 − 100.
                float x = (xs[pair[0]] + xs[pair[1]]) / 2;
                int start = pair[0];
                int end = pair[1];
                for (int i = start; i <= end; i++) {
                    m_2 move = new m_2(
                            a.d(0.5f, a.m(x, rowY, 1, 0.4f, new f.b.a.w.e_2.b0(3.0f))),
                            a.w(1.4f, 1.4f, 0.2f)
                    );
                    groups[i].k(move);
                }
                // A copy that is never reassigned. The anonymous actions below can capture only
                // effectively final locals, and pair is reassigned above.
                int[] matched = pair;
                f.b.a.y.a.j.c_2 fall = a.d(1, a.o(new f.b.a.y.a.a() {
                    @Override
                    public boolean a(float delta) {
                        groups[matched[1]].M0(0).s0(false);
                        return true;
                    }
                }, a.w(1.8f, 1.8f, 0.7f), a.g(0.7f)));
                groups[pair[1]].M0(1).k(new m_2(fall, new f.b.a.y.a.a() {
                    @Override
                    public boolean a(float delta) {
                        groups[matched[1]].s0(false);
                        return true;
                    }
                }));
            }
        } catch (Exception ex) {
        }
    }

    public final void setBowlVisible(boolean visible) {
        background.o();
        ActionUtils.fadeOut(background, 0);
        background.s0(visible);
        if (visible)
            // Fades the backdrop alpha up to the limit
            background.k(new f.b.a.y.a.a() {
                public float progress = 0;
                public float limit = 0.5f;

                @Override
                public boolean a(float delta) {
                    if (progress >= limit) {
                        progress = limit;
                        background.w().M = progress;
                        return true;
                    }
                    progress = (background.w().M = progress) + delta;
                    return false;
                }
            });
    }

    public void placeBet() {
        // No new bet once the table is open. Setting dacuoc first makes the delayed rollDice take
        // the shake path.
        if (state == DiceState.mo) {
            return;
        }
        state = DiceState.dacuoc;
        moveBowl(200, 170);
        k(a.d(0.2f, new f.b.a.y.a.a() {
            @Override
            public boolean a(float delta) {
                rollDice();
                return true;
            }
        }));
    }

    public void resetTable() {
        s0(false);
        GameBoard.instance.hideHand();
    }

    public final void buildTable() {
        C0(diskGroup);
        diskGroup.p0(400, 300);
        diskGroup.l0(w / 2, centerY, 1);
        WidgetFactory.createImageSized("disk", diskGroup.I() / 2, diskGroup.y() / 2 - 30, 1, diskGroup);
        // Tapping the disk shakes in dacuoc and opens in mo, always subject to the busy gate.
        diskGroup.m(new f.b.a.y.a.l.c_2() {
            @Override
            public void l(f.b.a.y.a.f_2 event, float x, float y) {
                if (state == DiceState.dacuoc) {
                    rollDice();
                    state = DiceState.mo;
                } else {
                    rollDice();
                }
            }
        });
        for (int i = 0; i < dice.length; i++) {
            float baseX = diskGroup.I() / 2 + 25;
            float baseY = diskGroup.y() / 2;
            f.b.a.w.l_2 pos = new f.b.a.w.l_2(baseX, baseY - 60);
            if (i == 0)
                pos.b(baseX - 80, baseY + 20);
            else if (i == 1)
                pos.b(baseX + 80, baseY + 20);
            dice[i] = WidgetFactory.createImageSized("dice0", pos.e, pos.f_4, 1, diskGroup);
        }
        // The bowl starts at the same point it returns to when the table opens.
        bowl = WidgetFactory.createImageSized("bowl", -400, 1000, 1, diskGroup);
    }

    /**
     * Shake pattern: left, drop, right, drop, each paired with a squash or restore. Moves take 0.2
     * s and drops 0.1 s.
     */
    public f.b.a.y.a.a buildRollActions() {
        return new m_2(
                a.n(leftMoveAction(), squashAction()),
                a.n(bowlDropAction(), restoreScaleAction()),
                a.n(rightMoveAction(), squashAction()),
                a.n(bowlDropAction(), restoreScaleAction())
        );
    }

    public f.b.a.y.a.a leftMoveAction() {
        return a.l(centerX - offsetX, centerY - offsetY, 1, 0.2f);
    }

    public f.b.a.y.a.a centerMoveAction() {
        return a.l(centerX, centerY, 1, 0.2f);
    }

    public f.b.a.y.a.a rightMoveAction() {
        return a.l(centerX + offsetX, centerY - offsetY, 1, 0.2f);
    }

    public f.b.a.y.a.a bowlDropAction() {
        return a.l(centerX, centerY + offsetY, 1, 0.1f);
    }

    public f.b.a.y.a.a restoreScaleAction() {
        return a.w(1, 1, 0.15f);
    }

    public f.b.a.y.a.a squashAction() {
        return a.w(1, 0.8f, 0.15f);
    }

    public void updateDiceImages() {
        // dice has three slots, so topIndices must hold at most three entries.
        for (int i = 0; i < LevelController.instance.topIndices.size(); i++) {
            GameUtils.setImage(dice[i], "dice" + LevelController.instance.topIndices.get(i));
        }
    }

    public final void rollDice() {
        if (!busy) {
            return;
        }
        busy = false;
        // Opening with no results falls back to a shake first. busy is restored so the nested call
        // is not turned away.
        if (state == DiceState.mo & LevelController.instance.topIndices.size() <= 0) {
            state = DiceState.dacuoc;
            busy = true;
            rollDice();
            return;
        }
        // Opening: squash the disk, send the bowl back to its start at (-400, 1000), then lay out
        // the results; start effects follow 0.2 s later. busy is not restored here.
        if (state == DiceState.mo) {
            GameBoard.instance.hideHand();
            LevelController.instance.refreshIfDue();
            BetScene.instance.bettingEnabled = false;
            diskGroup.k(new m_2(squashAction(), restoreScaleAction(), new f.b.a.y.a.a() {
                @Override
                public boolean a(float delta) {
                    bowl.k(new m_2(
                            a.l(-400, 1000, 1, 0.4f),
                            new f.b.a.y.a.a() {
                                @Override
                                public boolean a(float delta) {
                                    instance.k(a.d(0.2f, new f.b.a.y.a.a() {
                                        @Override
                                        public boolean a(float delta) {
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
                // busy returns only when the squash finishes, so taps during the animation are
                // dropped.
                diskGroup.k(new m_2(squashAction(), restoreScaleAction(), new f.b.a.y.a.a() {
                    @Override
                    public boolean a(float delta) {
                        busy = true;
                        return true;
                    }
                }));
            } else if (state == DiceState.dacuoc) {
                SoundManager.playSound("sfx_diceshake");
                diskGroup.k(new m_2(bowlDropAction(), buildRollActions(),
                        a.n(centerMoveAction(), squashAction()), restoreScaleAction()));
                // New results are drawn before the 0.3 s delayed face update, so the dice change
                // mid-shake.
                LevelController.instance.fillRandomIndices();
                k(a.d(0.3f, new f.b.a.y.a.a() {
                    @Override
                    public boolean a(float delta) {
                        for (int i = 0; i < LevelController.instance.topIndices.size(); i++) {
                            GameUtils.setImage(dice[i], "dice" + LevelController.instance.topIndices.get(i));
                        }
                        return true;
                    }
                }));
                // Set at once, so the next accepted tap opens even while the shake is still
                // playing.
                state = DiceState.mo;
                busy = true;
                GameBoard.instance.moveHand(diskGroup.K(16) - 50, diskGroup.M(1) + 150, 8);
            }
        }
    }

    public void resetGame() {
        state = DiceState.chuacuoc;
        busy = true;
        s0(true);
        setBowlVisible(false);
        // arrangeResults calls C0(iconLayer) again for the next results.
        iconLayer.Y();
        iconLayer.G0();
        P0(iconLayer);
    }

    public DiceGameScreen() {
        instance = this;
        s0(false);
        background = WidgetFactory.createImage(GameUtils.createColor(0, 0.4f), w / 2, h / 2, 1, w, h, this);
        setBowlVisible(false);
        buildTable();
    }
}
