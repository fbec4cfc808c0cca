/*
 * Wins a dice round three times and checks the result screen each way: the profit label and
 * leaderboard score, the x2 video with and without its reward, then the OK button's interstitial
 * and the rating popup. A fourth win checks that neither the interstitial nor the popup comes
 * back. The steps share one result screen and the static ad flags, so they must run in this order.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import app.ads.DefaultAdProvider;
import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.screen.ChoicePopup;
import app.ui.GameUtils;
import game.LevelController;
import game.SessionManager;

/** Wins with the x2 video (reward earned, then not), the score, the interstitial and its gap, the rating prompt's "Để sau". */
public class ResultScreenTest extends GameTestBase {

    @After
    public void resetAds() {
        // The test turns this static flag off partway through. Setting it back gives later tests a
        // rewarded video again.
        RewardedAd.rewardEarned = true;
    }

    @Test
    public void winsWithX2InterstitialAndRatingLater() {
        launch();
        enterDiceRound();
        winDiceRound();
        GameResultScreen result = GameResultScreen.instance;
        long profit = LevelController.instance.playerScore - LevelController.instance.targetScore;
        long money = GameBoard.money, score = LevelController.instance.playerScore;
        assertEquals(GameResultScreen.Outcome.win, GameResultScreen.result);
        assertTrue(result.isVisible());
        assertEquals("+" + GameUtils.formatWithCommas(profit), result.scoreLabel.getText());
        // The leaderboard gets the money times 1000, the same scale the shop uses for its labels.
        assertEquals(Long.valueOf(money * 1000), LeaderboardsClient.scores.get("High Score"));
        assertTrue(result.doubleButton.isVisible());

        tap(result.doubleButton);
        assertFalse(result.doubleButton.isVisible());
        assertTrue(FirebaseAnalytics.events.contains("videoX2"));
        advance(1);
        // The rewarded x2 adds the round's whole player score to the money, on top of what the win
        // already left.
        assertEquals(money + score, GameBoard.money);
        assertFalse(result.isVisible());
        assertTrue(boardLabels().contains("+" + GameUtils.formatWithCommas(profit)));

        // no reward: the round just resets
        RewardedAd.rewardEarned = false;
        advance(1);
        winDiceRound();
        money = GameBoard.money;
        tap(result.doubleButton);
        advance(1);
        // With no reward the money stays where the win left it, but the result screen still
        // closes.
        assertEquals(money, GameBoard.money);
        assertFalse(result.isVisible());

        // third win in a row: OK shows an interstitial, then the rating prompt; "Để sau" only marks it done
        FullScreenAd.shown.clear();
        advance(1);
        winDiceRound();
        tap(result.okButton);
        advance(1);
        assertEquals(Arrays.asList(DefaultAdProvider.INTERSTITIAL_ID), FullScreenAd.shown);
        assertFalse(result.isVisible());
        assertTrue(ChoicePopup.instance.isVisible());
        tap(ChoicePopup.instance.buttons[0]);
        advance(1);
        assertTrue(SessionManager.isDoneRate);
        assertTrue(GameUtils.getPrefBoolean("isDoneRate", false));
        // No activity is started, so the first choice opens nothing and only saves the flag.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // no second interstitial within fullscreenTime
        winDiceRound();
        tap(result.okButton);
        advance(1);
        // The shown list still holds only the first interstitial. The popup stays hidden now that
        // isDoneRate is set.
        assertEquals(1, FullScreenAd.shown.size());
        assertFalse(ChoicePopup.instance.isVisible());
    }
}
