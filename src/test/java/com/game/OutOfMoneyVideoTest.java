/*
 * Goes broke three times in one launch and answers the out-of-money question differently each
 * time. buttons[0] grants 500. buttons[1] with the reward not earned also grants 500, with a
 * failure message. buttons[1] with the reward earned grants 5000. brokeThenChoose runs each cycle
 * and returns the new balance; the static RewardedAd.rewardEarned flag picks the video's outcome
 * and is reset after the test.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.reward.DiceGameScreen;
import app.screen.ChoicePopup;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** OK with less than 10 money and a video ready: "Không", "Có" without the reward, "Có" with it. */
public class OutOfMoneyVideoTest extends GameTestBase {

    @After
    public void resetAds() {
        RewardedAd.rewardEarned = true;
    }

    @Test
    public void outOfMoneyWithVideo() {
        // Money 10 is saved before launch so the first all-in round empties it.
        RuntimeEnvironment.getApplication().getSharedPreferences("save", 0).edit().putLong("money", 10).commit();
        launch();
        enterDiceRound();
        ChoicePopup popup = ChoicePopup.instance;

        // The first answer declines the video.
        assertEquals(500, brokeThenChoose(popup.buttons[0], "BẠN ĐƯỢC TẶNG 500K"));

        RewardedAd.rewardEarned = false;
        assertEquals(500, brokeThenChoose(popup.buttons[1], "XEM VIDEO KHÔNG THÀNH CÔNG\nBẠN ĐƯỢC TẶNG 500K"));

        RewardedAd.rewardEarned = true;
        assertEquals(5000, brokeThenChoose(popup.buttons[1], "BẠN ĐƯỢC TẶNG 5M"));
    }

    /** Loses all, taps OK, answers the yes/no dialog, checks the reward dialog and taps its OK; returns the new money. */
    long brokeThenChoose(Actor answer, String rewardText) {
        // Lets the previous dialog finish closing before a new round is played.
        advance(1);
        loseAllDiceRound();
        assertEquals(0, GameBoard.money);
        tap(GameResultScreen.instance.okButton);
        advance(1);
        ChoicePopup popup = ChoicePopup.instance;
        assertTrue(popup.isVisible());
        // Both buttons show, so this is the question, not yet the reward dialog.
        assertTrue(popup.buttons[1].isVisible());
        assertTrue(popup.messageLabel.getText().startsWith("HẾT TIỀN!"));
        tap(answer);
        advance(1);
        assertTrue(popup.isVisible());
        // The reward dialog has one button.
        assertFalse(popup.buttons[1].isVisible());
        assertEquals(rewardText, popup.messageLabel.getText());
        tap(popup.buttons[0]);
        advance(1);
        assertFalse(GameResultScreen.instance.isVisible());
        // The round is back to its state before any bet, ready for the next cycle.
        assertEquals(DiceGameScreen.DiceState.chuacuoc, DiceGameScreen.state);
        return GameBoard.money;
    }
}
