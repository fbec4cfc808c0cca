/*
 * Plays one dice round from the main menu and checks each stage. It opens the mode1 table, places
 * two bets of 20 and opens the disk. The balance is then compared with a payout worked out from
 * the dice drawn, and the OK button returns the table to its waiting state.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.menu.DailyGiftPopup;
import app.menu.MainMenuScreen;
import app.reward.DiceGameScreen;
import app.ui.GameUtils;
import app.ui.GameView;
import game.LevelController;

/** A dice round (mode1) from the main menu. */
public class DiceRoundTest extends GameTestBase {

    @Test
    public void playsRoundFromMenu() {
        launch();
        // The daily gift popup covers the menu at launch, so it is hidden before the menu button
        // is tapped.
        DailyGiftPopup.instance.hide();
        advance(0.5);
        long start = GameBoard.money;
        tapAt(120, GameView.viewportHeight / 2 - 100); // btLacBauCua
        advance(1);
        assertFalse(MainMenuScreen.instance.isVisible());
        assertTrue(DiceGameScreen.instance.isVisible());
        assertEquals(GameBoard.GameMode.mode1, GameBoard.mode);
        assertTrue(FirebaseAnalytics.events.contains("inGame_XiNgau"));
        // The label counts chips still allowed under the limit of 8; it drops by one for each bet
        // placed.
        assertEquals("8/8", GameBoard.instance.betLabel.getText());

        tap(chip(1)); // 20
        assertEquals(1, BetScene.betIndex);
        tap(BetScene.instance.getBetBox(2));
        advance(1);
        assertEquals(start - 20, GameBoard.money);
        assertEquals(start - 20, GameUtils.getPrefLong("money", 0));
        assertEquals("7/8", GameBoard.instance.betLabel.getText());
        // The first bet starts the round: the state moves to mo and three dice are already drawn
        // before the disk is opened.
        assertEquals(DiceGameScreen.DiceState.mo, DiceGameScreen.state);
        assertEquals(3, LevelController.instance.topIndices.size());
        tap(BetScene.instance.getBetBox(4));
        advance(1);
        assertEquals(start - 40, GameBoard.money);
        assertEquals("6/8", GameBoard.instance.betLabel.getText());

        // The drawn dice are copied now, since topIndices is cleared when the round ends.
        java.util.List<Integer> dice = new java.util.ArrayList<>(LevelController.instance.topIndices);
        tap(DiceGameScreen.instance.diskGroup);
        advance(4);
        long expected = start - 40;
        // A box with hits pays its 20 back plus 20 per matching die. For example, dice [2, 2, 5]
        // give box 2 20 + 40 = 60 and box 4 nothing, so the result is start − 40 + 60 = start +
        // 20.
        for (int box : new int[] {2, 4}) {
            int hits = java.util.Collections.frequency(dice, box);
            if (hits > 0) expected += 20 + 20L * hits;
        }
        assertEquals(expected, GameBoard.money);
        assertTrue(GameResultScreen.instance.isVisible());
        assertEquals("$" + GameUtils.formatWithCommas(expected), GameBoard.moneyLabel.getText());
        // Breaking even counts as a win, yet lossCount stays 0 only when the player ends strictly
        // ahead; otherwise it is 1.
        assertEquals(expected >= start ? GameResultScreen.Outcome.win : GameResultScreen.Outcome.lose,
                GameResultScreen.result);
        assertEquals(expected > start ? 0 : 1, LevelController.instance.lossCount);

        waitForCoins();
        tap(GameResultScreen.instance.okButton);
        advance(1);
        assertFalse(GameResultScreen.instance.isVisible());
        // OK resets the table: the state goes back to chuacuoc, the full 8/8 limit returns and the
        // dice are cleared.
        assertEquals(DiceGameScreen.DiceState.chuacuoc, DiceGameScreen.state);
        assertEquals("8/8", GameBoard.instance.betLabel.getText());
        assertEquals(0, LevelController.instance.topIndices.size());
    }
}
