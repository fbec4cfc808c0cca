/*
 * Shows the end-of-round win or lose result and routes the player to the next round, a video
 * reward, or a low-balance refill. The caller sets the static result before calling show. show
 * picks the logo and counts the score difference up on scoreLabel; on a win it may run fireworks,
 * coin rain and the doubling-video offer. Every reward and OK path ends in resetRound, which hides
 * the screen, stops the fireworks and resets LevelController. Config amounts share
 * GameBoard.money's stored unit and are multiplied by 1000 only when shown.
 */
package app.bet;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.ads.GameEngine;
import app.screen.BaseScreen;
import app.screen.ChoicePopup;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;
import resource.ResourceUtil;
import game.LevelController;
import game.SessionManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GameResultScreen extends BaseScreen {

    public enum Outcome {
        win,
        lose
    }

    public static GameResultScreen instance;
    public static Outcome result;

    /**
     * Both amounts come from the "value_KhiHetTien" resource, written as "limit:bonus".
     */
    public long lowMoneyLimit;
    public long videoBonusAmount;

    public AnimatedActor victoryEffect;
    public Label scoreLabel;
    public Group okButton;
    public Group doubleButton;
    public Image resultLogo;

    public String summaryText;
    public String totalPrefix = "BẠN ĐƯỢC TẶNG ";
    public Runnable restartAction;
    public Runnable videoRestartAction;

    public Group coins = new Group();
    /**
     * Counts consecutive wins in a 1, 2, 3 cycle; a loss resets it to 0.
     */
    public int winCount = 0;

    public GameResultScreen() {
        instance = this;

        int offset = 250;
        try {
            // If the entry has no colon, parts[1] throws, and both values fall back to 500 and
            // 5000; any exception from toLong falls back the same way.
            String config = ResourceUtil.getString("value_KhiHetTien", "500:5000");
            String[] parts = config.split(":");
            lowMoneyLimit = GameUtils.toLong(parts[0]);
            videoBonusAmount = GameUtils.toLong(parts[1]);
        } catch (Exception ex) {
            lowMoneyLimit = 500;
            videoBonusAmount = 5000;
        }

        // The victory effect and the result logo share one spot, 250 above center.
        victoryEffect = new AnimatedActor("victory", width / 2, height / 2 + offset, 1.3f, true, false, contentGroup);
        resultLogo = WidgetFactory.createImageSized("logoWin", width / 2, height / 2 + offset, 1, contentGroup);

        Actor scorePanel = WidgetFactory.createImageSized("boxMoneyEnd", width / 2, height / 2 - 50, 1, contentGroup);
        scoreLabel = WidgetFactory.createLabelAt("+100,000", Color.WHITE, 1,
                scorePanel.getX(1),
                scorePanel.getY(1),
                1, 200, 60, contentGroup);

        offset = 250;
        okButton = WidgetFactory.createCenteredButton("OK", Color.WHITE, 0.8f, "btOrange",
                width / 2, height / 2 - offset, 1, contentGroup);
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent inputEvent, float x, float y) {
                GameEngine.bridge.showInterstitialAd();

                // winCount is 3 only on the third straight win, because show restarts the cycle
                // after that, so the rating check runs once per three consecutive wins.
                if (winCount >= 3) {
                    SessionManager.showRateIfPending();
                }

                // A balance under 10 leads to the refill flow instead of the next round.
                if(GameBoard.money< 10){
                    onLowMoneyOk();
                }else{
                    resetRound();
                }
            }
        });

        offset = 160;
        doubleButton = WidgetFactory.createCenteredButton("x2 Tiền", Color.WHITE, 0.8f, "btVideo1",
                width / 2, okButton.getY(1) - offset, 1, contentGroup);
        // Scaling from the center origin doubles the button around its own middle.
        doubleButton.setOrigin(1);
        doubleButton.setScale(2.0f);
        doubleButton.getChild(1).moveBy(10, -5);

        doubleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent inputEvent, float x, float y) {
                GameEngine.bridge.logEvent("videoX2");

                // The first callback leads to no reward and the second to the reward, the same
                // order that showVideoOffer uses.
                SessionManager.instance.runAfterRewardedVideo(()->{
                    onVideoWatchResult(true);
                }, ()->{
                    onVideoWatchResult(false);
                });

                // The button hides at once, so the offer can be taken only once per result.
                doubleButton.setVisible(false);
            }
        });

        initTexts();
    }

    public final void onLowMoneyOk() {
        // One readiness check decides both the wording and whether a yes/no or a single-choice
        // dialog appears.
        boolean videoReady = GameEngine.bridge.isVideoReady();
        String message;
        if (videoReady) {
            // The offered bonus is shown in display units, videoBonusAmount × 1000.
            message = "BẠN CÓ MUỐN XEM VIDEO ĐỂ NHẬN " + GameUtils.formatCompact(videoBonusAmount * 1000);
        } else {
            message = summaryText;
        }
        if (videoReady) {
            ChoicePopup.instance.showYesNo("HẾT TIỀN!\n" + message, restartAction, videoRestartAction);
        } else {
            // Without a ready video, only the standard refill of lowMoneyLimit is offered.
            showDialog("HẾT TIỀN!\n" + message, lowMoneyLimit);
        }
    }

    /**
     * true goes straight to the next round; false credits playerScore, shows the profit popup,
     * then resets.
     */
    private void onVideoWatchResult(boolean skipped) {
        if (skipped) {
            resetRound();
        } else {
            GameBoard.addMoney(LevelController.instance.playerScore);
            GameBoard.instance.showProfit();
            resetRound();
        }
    }

    @Override
    public void show() {
        boolean won = result == Outcome.win;

        if (won) {
            if (GameBoard.mode != GameBoard.GameMode.mode3) {
                int firstPlace = LevelController.instance.topIndices.get(0);
                int secondPlace = LevelController.instance.topIndices.get(1);
                int thirdPlace = LevelController.instance.topIndices.get(2);

                // isTriple implies isDouble, so the test passes when any two of the top three
                // match: 4,4,1 spawns coins, 4,1,2 does not. mode3 never spawns them.
                boolean isDouble = firstPlace == secondPlace || firstPlace == thirdPlace || secondPlace == thirdPlace;
                boolean isTriple = firstPlace == secondPlace && firstPlace == thirdPlace;

                if (isDouble || isTriple) {
                    spawnCoins();
                }
            }

            // Wins run winCount through 1, 2, 3, 1, and so on.
            if (winCount >= 3) {
                winCount = 0;
            }
            winCount++;
        } else {
            winCount = 0;
        }

        victoryEffect.playing = won;

        String logoRegion = won ? "logoWin" : "logoLose";
        GameUtils.setImageAt(resultLogo, logoRegion,
                resultLogo.getX(1), resultLogo.getY(1), 1,
                GameUtils.regionWidthByName(logoRegion),
                GameUtils.regionHeightByName(logoRegion));

        String prefix = won ? "+" : "";
        // Counts from 0 to playerScore minus targetScore in 0.8 s; a loss gets no "+" prefix.
        animateCounter(scoreLabel, prefix, 0, LevelController.instance.playerScore - LevelController.instance.targetScore, 0.8f);

        // Hidden by default; it is shown again below only for a win above target with a video
        // ready.
        doubleButton.setVisible(false);

        SoundManager.playSound(won ? "sfx_win" : "sfx_lose");

        if (won) {
            final float spawnInterval = 0.8f;
            // This action never returns true, so it spawns a firework every 0.8 s at a random x,
            // 100–400 above center, until resetRound clears resultLogo's actions.
            resultLogo.addAction(new Action() {
                float timer = spawnInterval;
                float delay = spawnInterval;

                @Override
                public boolean act(float dt) {
                    timer -= dt;
                    if (timer <= 0) {
                        timer = delay;
                        new AnimatedActor("firework",
                                GameUtils.randomFloat(0, width),
                                height / 2 + GameUtils.randomFloat(100, 400), 3,
                                false, true, contentGroup);
                    }
                    return false;
                }
            });

            if (LevelController.instance.playerScore > LevelController.instance.targetScore) {
                doubleButton.setVisible(GameEngine.bridge.isVideoReady());
                doubleButton.setScale(2.0f);
            }
        }

        // The score is submitted in display units, balance × 1000.
        GameEngine.bridge.submitScore("High Score", GameBoard.money * 1000);

        // The parent show runs last, after the logo, label and button state are set.
        super.show();
    }

    /**
     * Moves linearly from startValue to targetValue, adding (target − start) / duration per second
     * of frame time, and formats each step with commas.
     */
    public static void animateCounter(final Label label, final String prefix, long startValue, final long targetValue,
            final float duration) {
        label.clearActions();
        label.addAction(new Action() {
            float remaining = duration;
            float current = startValue;

            @Override
            public boolean act(float dt) {
                // Accumulating float steps rarely hit the target exactly, so the timer usually
                // ends the count; either way the final text is snapped to the exact target.
                if (remaining <= 0 || current == targetValue) {
                    label.clearActions();
                    current = targetValue;
                    WidgetFactory.setTextFitted(label, prefix + GameUtils.formatWithCommas(targetValue), false);
                    return true;
                }

                // Both branches equal targetValue − startValue, which is negative when counting
                // down.
                long delta = startValue > targetValue ? -(startValue - targetValue) : targetValue - startValue;
                // Example: 0 to 1000 over 0.8 s with dt 0.1 adds 125 per frame; after 8 frames
                // remaining is 0, and the next call shows exactly 1,000.
                current += delta / duration * dt;

                WidgetFactory.setTextFitted(label, prefix + GameUtils.formatWithCommas((long) current), false);
                remaining -= dt;
                return false;
            }
        });
    }

    /**
     * Needs lowMoneyLimit and videoBonusAmount set already, which is why the constructor calls it
     * last; the texts stay fixed after that.
     */
    public final void initTexts() {
        long limitAmount = lowMoneyLimit * 1000;
        summaryText = totalPrefix + GameUtils.formatCompact(limitAmount);

        long bonusAmount = videoBonusAmount * 1000;
        String bonusText = totalPrefix + GameUtils.formatCompact(bonusAmount);

        restartAction = () -> restartWithNormalBet();
        videoRestartAction = () -> showVideoOffer(bonusText);
    }

    private void restartWithNormalBet() {
        showDialog(summaryText, lowMoneyLimit);
    }

    private void showVideoOffer(final String bonusText) {
         // On the first (no-reward) path only the standard refill is offered; on the second the
         // bonus is granted.
         SessionManager.instance.runAfterRewardedVideo(() -> {
                showVideoFailed();
            }, () -> {
                restartWithBonus(bonusText);
            });
    }

    private void restartWithBonus(String bonusText) {
        showDialog(bonusText, videoBonusAmount);
    }

    private void showVideoFailed() {
        showDialog("XEM VIDEO KHÔNG THÀNH CÔNG\n" + summaryText, lowMoneyLimit);
    }

    /**
     * Pressing OK collects rewardAmount in stored units.
     */
    public final void showDialog(String message, long rewardAmount) {
        ChoicePopup.instance.showOneChoice(message, () -> collectReward(rewardAmount), "OK");
    }

    private void collectReward(long amount) {
        // Shows the reward popup on the board, then starts the next round.
        ActionUtils.showRewardPopup(amount, 0, GameBoard.instance);
        resetRound();
    }

    public final void resetRound() {
        hide();
        // Clearing resultLogo's actions is what stops the firework spawner that show added.
        resultLogo.clearActions();
        LevelController.instance.resetState();
    }

    /**
     * The coin group is attached again on each call so a group replaced by clearCoins is shown.
     * Each of 30–45 coins waits 0–3 s, travels for 2–4 s to -200, then runs coin.remove() in a final
     * step that returns true.
     */
    public void spawnCoins() {
        contentGroup.addActor(coins);
        int coinCount = GameUtils.randomInt(30, 45);

        for (int i = 0; i < coinCount; i++) {
            // Bottom-aligned at the top edge, each coin starts just above the visible area.
            final Image coin = WidgetFactory.createImageSized("iconMoney", GameUtils.randomFloat(0, width), height,
                    4, coins);
            float delay = GameUtils.randomFloat(0, 3);
            float duration = GameUtils.randomFloat(2, 4);
            float coinX = coin.getX(1);

            Action moveAction = Actions.moveToAligned(coinX, -200, 1, duration);
            Action removeAction = Actions.delay(delay, new SequenceAction(moveAction, new Action() {
                @Override
                public boolean act(float dt) {
                    coin.remove();
                    return true;
                }
            }));

            coin.addAction(removeAction);
        }
    }

    /**
     * Does nothing when no coins remain; otherwise it detaches the group and replaces it, so coins
     * still falling disappear, and spawnCoins attaches the new group.
     */
    public void clearCoins() {
        if (GameUtils.childCount(coins) <= 0)
            return;

        coins.remove();
        coins = new Group();
    }
}
