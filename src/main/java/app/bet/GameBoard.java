package app.bet;

import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.f_2;
import f.b.a.y.a.j.a;
import f.b.a.y.a.j.m_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.k.g_2;
import f.b.a.y.a.l.c_2;

import app.menu.MainMenuScreen;
import app.screen.SettingsPopup;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.GameView;
import app.ui.PressListener;
import app.ui.SoundManager;
import app.ui.WidgetFactory;
import effects.EffectSpawner;
import game.LevelController;

/**
 * Main betting screen containing gameplay UI.
 */
public class GameBoard extends e_2 {
    public static int screenWidth = GameView.viewportWidth;
    public static int screenHeight = GameView.viewportHeight;

    public static GameBoard instance;
    public static GameMode mode;

    public e_2 betGroup = new e_2();
    public static e_2 stage = new e_2();
    public static g_2 moneyLabel;

    public d_2 moneyBox;
    public d_2 moneyIcon;
    public d_2 settingsButton;
    public d_2 handImage;

    public g_2 betLabel;
    public static long money = 0;

    public enum GameMode {
        mode1, mode2, mode3
    }

    public GameBoard() {
        instance = this;
        money = GameUtils.getPrefLong("money", 100);

        GameView.addToBottomLayer(this);
        C0(stage);

        // Everything below is positioned relative to the background or moneyBox, so those two must
        // be created first.
        b_2 background = WidgetFactory.createImageByName("bgGame", screenWidth / 2, screenHeight / 2, 1, screenWidth, screenHeight, stage);

        moneyBox = WidgetFactory.createImageSized("boxMoney", screenWidth / 2 - 165+10, screenHeight / 2 - 50, 1, stage);
        moneyIcon = WidgetFactory.createImageSized("iconMoney", moneyBox.K(8), moneyBox.M(1) + 5, 8, stage);
        moneyIcon.i0(1);

        moneyLabel = WidgetFactory.createLabelAt("0", f.b.a.u.b_2.a, 0.5f,
        		 moneyBox.K(1)+ 30,
                moneyBox.M(1),
                1,
                moneyBox.I() - 90,
                moneyBox.y(),
                stage);

        // Must come after moneyBox, which positions betGroup, and before EffectSpawner, which
        // reads betGroup's position. It also creates betLabel, which updateBetCounter needs.
        buildBetPanel();
        new ItemRowPanel(stage);
        new BetScene(stage);
        new LevelController();

        String[] buttonNames = {"btBack", "btSettingGame"};

        for (int i = 0; i < 2; i++) {
            final int buttonIndex = i;
            d_2 button = WidgetFactory.createImageSized(buttonNames[i],
                    background.K(i == 0 ? 8 : 16),
                    background.M(i == 0 ? 10 : 18),
                    i == 0 ? 10 : 18,
                    stage);

            button.m(new PressListener() {
                @Override
                public void l(f_2 inputEvent, float x, float y) {
                    SoundManager.playClickSound();
                    if (buttonIndex == 1) {
                        SettingsPopup.instance.show();
                    } else if (BetScene.instance.bettingEnabled) {
                        MainMenuScreen.instance.show();
                    }
                }
            });

            if (i == 1) {
                settingsButton = button;
            }
        }

        handImage = WidgetFactory.createImageSized("hand",
                background.K(16) - 50,
                background.M(1) + 150,
                8, this);
        handImage.s0(false);
        GameUtils.animateHint(handImage, 40);

        EffectSpawner.spawn(betGroup.K(16) + 140,
                betGroup.M(2) + 30,
                20, stage, 0.4f);
    }

    /**
     * The label animates from the old to the new total over 0.3 s, while money is updated and
     * saved immediately in the same statement. A negative amount subtracts.
     */
    public static void addMoney(long amount) {
        long start = money;
        long end = start + amount;

        ActionUtils.animateMoneyCounter(moneyLabel, start, end, 0.3f);
        GameUtils.saveLong("money", money += amount);
    }

    public void pulseMoneyIcon() {
        moneyIcon.o();
        moneyIcon.k(new m_2(a.w(1.5f, 1.5f, 0.05f), a.w(1, 1, 0.1f)));
    }

    public void showProfit() {
        e_2 popup = new e_2();
        float centerX = screenWidth / 2;
        float centerY = screenHeight / 2;

        // A 720×150 strip centred on screen that rises 300 units in 0.5 s while showing
        // playerScore - targetScore.
        popup.p0(720, 150);
        popup.l0(centerX, centerY, 1);
        stage.C0(popup);

        b_2 icon = WidgetFactory.createImageSized("iconMoney", popup.I() / 2 - 160, popup.y() / 2, 1, popup);

        WidgetFactory.createAlignedLabel("+" + GameUtils.formatWithCommas(LevelController.instance.playerScore - LevelController.instance.targetScore),
                8, f.b.a.u.b_2.t, 1,
                icon.K(16) + 15,
                icon.M(1),
                8, 300, 100, popup);

        f.b.a.y.a.a moveAction = a.l(centerX, centerY + 300, 1, 0.5f);

        popup.k(new m_2(moveAction, a.g(0.3f)));
        SoundManager.playSound("sfx_win");
    }

    public void hideHand() {
        handImage.s0(false);
        handImage.o();
    }

    /**
     * Shows bets used, not bets left. Remaining 3 of 10 gives "7/10".
     */
    public void updateBetCounter(int remaining, int total) {
        betLabel.M0((total - remaining) + "/" + total);
    }

    public final void buildBetPanel() {
        stage.C0(betGroup);
        betGroup.k0(moneyBox.K(16) + 165, moneyBox.M(1));

        b_2 betBox = WidgetFactory.createImageSized("boxAddBet", 0, 0, 1, betGroup);

        d_2 shopButton = WidgetFactory.createImageSized("btShop", betBox.K(16) + 15, betBox.M(1), 16, betGroup);
        shopButton.m(new c_2() {
            @Override
            public void l(f_2 inputEvent, float x, float y) {
                BetTurnShop.instance.show();
            }
        });

        betLabel = WidgetFactory.createLabelAt("0/10", f.b.a.u.b_2.a, 0.5f,
                betBox.K(1) + 18,
                betBox.M(1) - 1,
                1,
                betBox.I(), betBox.y(), betGroup);
    }

    public void onRoundStart() {
        // Gives 100 only when money is below 10, so a broke player can always start a round.
        // Otherwise it adds 0 and only refreshes the label.
        addMoney(GameBoard.money < 10? 100 : 0);
        ItemRowPanel.instance.refreshForMode();
        BetScene.instance.startRound();
        updateBetCounter(0, BetScene.betLimit);
    }

    public void moveHand(float targetX, float targetY, int align) {
        handImage.s0(true);
        handImage.l0(targetX, targetY, align);

        // Read after l0, so the loop runs between the new target and a point offset by 50 in each
        // axis, 0.4 s per leg.
        float currentX = handImage.K(1);
        float currentY = handImage.M(1);

        handImage.k(a.i(new m_2(
                a.l(currentX - 50, currentY - 50, 1, 0.4f),
                a.l(currentX, currentY, 1, 0.4f)
        )));
    }
}
