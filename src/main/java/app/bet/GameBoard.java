/*
 * Builds the main betting board and holds the player's balance in static fields, so other screens
 * reach it through GameBoard.instance, money and moneyLabel. The constructor loads the saved
 * balance (default 100) and adds itself to the view's bottom layer. It then stacks the background,
 * money box, bet panel, item row, bet scene and level controller on the shared boardLayer, in that
 * order. Later code drives a round through onRoundStart, addMoney, showProfit and the hand hint
 * methods. Alignment arguments are libGDX Align bits: 1 center, 2 top, 4 bottom, 8 left, 16 right,
 * so 10 is top-left and 18 is top-right.
 */
package app.bet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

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
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Main betting screen containing gameplay UI.
 */
public class GameBoard extends Group {
    /**
     * These are copied once when the class loads, so they keep the viewport size from that moment.
     */
    public static int screenWidth = GameView.viewportWidth;
    public static int screenHeight = GameView.viewportHeight;

    /**
     * Set by the constructor, so the last GameBoard built replaces any earlier one.
     */
    public static GameBoard instance;
    public static GameMode mode;

    public Group betGroup = new Group();
    /**
     * Static and created once per class load, so a second GameBoard would move this same layer
     * under itself rather than create a new one.
     */
    public static Group boardLayer = new Group();
    public static Label moneyLabel;

    public Image moneyBox;
    public Image moneyIcon;
    public Image settingsButton;
    public Image handImage;

    public Label betLabel;
    /**
     * Balance in stored units; GameResultScreen multiplies it by 1000 when it shows or submits it.
     */
    public static long money = 0;

    public enum GameMode {
        mode1, mode2, mode3
    }

    public GameBoard() {
        instance = this;
        money = GameUtils.getPrefLong("money", 100);

        GameView.addToBottomLayer(this);
        addActor(boardLayer);

        // The background fills the viewport, centered, and its edges anchor the two corner buttons
        // and the hand hint.
        Actor background = WidgetFactory.createImageByName("bgGame", screenWidth / 2, screenHeight / 2, 1, screenWidth, screenHeight, boardLayer);

        // moneyBox must exist before buildBetPanel runs, because that method places betGroup from
        // the box's right edge.
        moneyBox = WidgetFactory.createImageSized("boxMoney", screenWidth / 2 - 165+10, screenHeight / 2 - 50, 1, boardLayer);
        moneyIcon = WidgetFactory.createImageSized("iconMoney", moneyBox.getX(8), moneyBox.getY(1) + 5, 8, boardLayer);
        moneyIcon.setOrigin(1);

        moneyLabel = WidgetFactory.createLabelAt("0", Color.WHITE, 0.5f,
        		 moneyBox.getX(1)+ 30,
                moneyBox.getY(1),
                1,
                moneyBox.getWidth() - 90,
                moneyBox.getHeight(),
                boardLayer);

        // The bet panel is built here so betGroup has its final position before EffectSpawner
        // reads it at the end of the constructor.
        buildBetPanel();
        new ItemRowPanel(boardLayer);
        new BetScene(boardLayer);
        new LevelController();

        String[] buttonNames = {"btBack", "btSettingGame"};

        // Index 0 is the back button at the top-left corner and index 1 the settings button at the
        // top-right; buttonIndex copies i so each listener keeps its own index.
        for (int i = 0; i < 2; i++) {
            final int buttonIndex = i;
            Image button = WidgetFactory.createImageSized(buttonNames[i],
                    background.getX(i == 0 ? 8 : 16),
                    background.getY(i == 0 ? 10 : 18),
                    i == 0 ? 10 : 18,
                    boardLayer);

            button.addListener(new PressListener() {
                @Override
                public void clicked(InputEvent inputEvent, float x, float y) {
                    SoundManager.playClickSound();
                    // Settings always opens, but back returns to the menu only while BetScene
                    // allows betting, so it is ignored at other times.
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
                background.getX(16) - 50,
                background.getY(1) + 150,
                8, this);
        // The hand stays hidden until moveHand shows it.
        handImage.setVisible(false);
        GameUtils.animateHint(handImage, 40);

        EffectSpawner.spawn(betGroup.getX(16) + 140,
                betGroup.getY(2) + 30,
                20, boardLayer, 0.4f);
    }

    /**
     * Captures the old balance first so the label counts from old to new over 0.3 s, then adds
     * amount and saves the new total under "money". A negative amount counts down the same way.
     */
    public static void addMoney(long amount) {
        long start = money;
        long end = start + amount;

        ActionUtils.animateMoneyCounter(moneyLabel, start, end, 0.3f);
        GameUtils.saveLong("money", money += amount);
    }

    public void pulseMoneyIcon() {
        // Clearing first makes rapid repeated calls restart the pulse instead of stacking scale
        // sequences.
        moneyIcon.clearActions();
        moneyIcon.addAction(new SequenceAction(Actions.scaleTo(1.5f, 1.5f, 0.05f), Actions.scaleTo(1, 1, 0.1f)));
    }

    public void showProfit() {
        Group popup = new Group();
        float centerX = screenWidth / 2;
        float centerY = screenHeight / 2;

        popup.setSize(720, 150);
        popup.setPosition(centerX, centerY, 1);
        boardLayer.addActor(popup);

        Actor icon = WidgetFactory.createImageSized("iconMoney", popup.getWidth() / 2 - 160, popup.getHeight() / 2, 1, popup);

        // The shown profit is playerScore minus targetScore; the popup then rises 300 units in 0.5
        // s and fades out over 0.3 s.
        WidgetFactory.createAlignedLabel("+" + GameUtils.formatWithCommas(LevelController.instance.playerScore - LevelController.instance.targetScore),
                8, Color.GOLD, 1,
                icon.getX(16) + 15,
                icon.getY(1),
                8, 300, 100, popup);

        popup.addAction(new SequenceAction(Actions.moveToAligned(centerX, centerY + 300, 1, 0.5f), Actions.fadeOut(0.3f)));
        SoundManager.playSound("sfx_win");
    }

    public void hideHand() {
        handImage.setVisible(false);
        // Clearing actions also stops the looping motion that moveHand adds.
        handImage.clearActions();
    }

    /**
     * Shows bets left: 3 placed of 10 gives "7/10".
     */
    public void updateBetCounter(int placed, int total) {
        betLabel.setText((total - placed) + "/" + total);
    }

    /**
     * Reads moneyBox, so it must run after the money box is created.
     */
    public final void buildBetPanel() {
        boardLayer.addActor(betGroup);
        betGroup.setPosition(moneyBox.getX(16) + 165, moneyBox.getY(1));

        Actor betBox = WidgetFactory.createImageSized("boxAddBet", 0, 0, 1, betGroup);

        Image shopButton = WidgetFactory.createImageSized("btShop", betBox.getX(16) + 15, betBox.getY(1), 16, betGroup);
        shopButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent inputEvent, float x, float y) {
                BetTurnShop.instance.show();
            }
        });

        // The label shows "0/10" until updateBetCounter sets the real count.
        betLabel = WidgetFactory.createLabelAt("0/10", Color.WHITE, 0.5f,
                betBox.getX(1) + 18,
                betBox.getY(1) - 1,
                1,
                betBox.getWidth(), betBox.getHeight(), betGroup);
    }

    public void onRoundStart() {
        // Tops up by 100 only when the balance is below 10; otherwise addMoney(0) still refreshes
        // the label and saves the balance.
        addMoney(GameBoard.money < 10? 100 : 0);
        ItemRowPanel.instance.refreshForMode();
        BetScene.instance.startRound();
        // Zero placed bets makes the counter show the full BetScene.betLimit remaining.
        updateBetCounter(0, BetScene.betLimit);
    }

    public void moveHand(float targetX, float targetY, int align) {
        handImage.setVisible(true);
        handImage.setPosition(targetX, targetY, align);

        // Read after setPosition, so the loop runs between the new target and a point offset by 50 in each
        // axis, 0.4 s per leg.
        float currentX = handImage.getX(1);
        float currentY = handImage.getY(1);

        handImage.addAction(Actions.forever(new SequenceAction(
                Actions.moveToAligned(currentX - 50, currentY - 50, 1, 0.4f),
                Actions.moveToAligned(currentX, currentY, 1, 0.4f)
        )));
    }
}
