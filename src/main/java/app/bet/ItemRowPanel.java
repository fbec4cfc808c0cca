package app.bet;

import f.b.a.y.a.a;
import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.j.m_2;

import app.ui.GameView;
import app.reward.DiceGameScreen;
import app.reward.SlotScreen;
import app.reward.WheelScreen;

/**
 * Holds the three mode screens, exactly one of which is opened per round by refreshForMode.
 */
public class ItemRowPanel extends e_2 {
    public static int screenWidth = GameView.viewportWidth;
    public static int screenHeight = GameView.viewportHeight;
    public static ItemRowPanel instance;

    public float centerX = screenWidth / 2;
    public float paddingX = 20;
    public float paddingY = 30;
    public float startY = screenHeight - 400;

    public ItemRowPanel(e_2 parent) {
        instance = this;

        parent.C0(this);
        C0(new DiceGameScreen());
        C0(new SlotScreen());
        C0(new WheelScreen());
    }

    /**
     * After the delay, this runs once (it returns true) and animates bet boxes 0–5. BetScene must
     * therefore provide six boxes.
     */
    public void playEntrance(float duration) {
        a fadeInAction = f.b.a.y.a.j.a.d(duration, new a() {
            @Override
            public boolean a(float delta) {
                for (int i = 0; i < 6; i++) {
                    b_2 betBox = BetScene.instance.getBetBox(i);
                    betBox.i0(1);

                    m_2 popupAction = new m_2(
                            createSquashAction(0.1f),
                            f.b.a.y.a.j.a.n(moveToRight(betBox), createShrinkAction()),
                            moveToLeft(betBox),
                            createScaleAction(1.1f, 0.7f, 0.05f),
                            createGrowAction(0.05f)
                    );

                    betBox.k(popupAction);
                }
                return true;
            }
        });

        k(fadeInAction);
    }

    public a createShrinkAction() {
        return f.b.a.y.a.j.a.w(0.9f, 1.2f, 0.05f);
    }

    public a createGrowAction(float duration) {
        return f.b.a.y.a.j.a.w(1, 1, duration);
    }

    public a createSquashAction(float duration) {
        return f.b.a.y.a.j.a.w(1, 0.8f, duration);
    }

    public a createScaleAction(float scaleX, float scaleY, float duration) {
        return f.b.a.y.a.j.a.w(scaleX, scaleY, duration);
    }

    public a moveToLeft(b_2 sprite) {
        // Only the second coordinate is fixed. The first is taken from the sprite as it is when
        // the action is built.
        return f.b.a.y.a.j.a.m(sprite.K(1), 83.5f, 1, 0.15f, f.b.a.w.e_2.h);
    }

    public a moveToRight(b_2 sprite) {
        return f.b.a.y.a.j.a.m(sprite.K(1), 143.5f, 1, 0.1f, f.b.a.w.e_2.h);
    }

    /**
     * All three screens are closed first so a mode change never leaves two open. A null mode opens
     * none.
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
