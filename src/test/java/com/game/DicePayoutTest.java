package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.reward.DiceGameScreen;
import game.LevelController;

/** Payout per matching die, and the losing-streak rule. */
public class DicePayoutTest extends GameTestBase {

    @Test
    public void pairTripleAndLosingStreak() {
        launch();
        LevelController.instance.lossCount = 9;
        enterDiceRound();
        // mode1 resets the loss counters
        assertEquals(0, LevelController.instance.lossCount);
        assertTrue(LevelController.instance.maxLosses >= 2 && LevelController.instance.maxLosses <= 3);

        // stake back plus one stake per matching die: pair 3x, single 2x
        assertEquals(100 - 20 + 30 + 20, playRound(new int[] {1, 5}, 1, 1, 5));
        assertEquals(GameResultScreen.Outcome.win, GameResultScreen.result);
        // triple 4x, the other bet is collected
        assertEquals(130 - 20 + 40, playRound(new int[] {1, 5}, 1, 1, 1));
        assertEquals("+20,000", GameResultScreen.instance.scoreLabel.getText());

        // at the streak limit the dice become the three most-bet boxes
        for (int box : new int[] {5, 5, 5, 0, 0, 3}) tap(BetScene.instance.getBetBox(box));
        LevelController.instance.lossCount = LevelController.instance.maxLosses;
        tap(DiceGameScreen.instance.diskGroup);
        advance(4);
        assertEquals(Arrays.asList(5, 0, 3), LevelController.instance.topIndices);
    }

    /** Bets 10 on each box, sets the drawn dice, opens the disk, and returns the new balance. */
    long playRound(int[] boxes, Integer... dice) {
        for (int box : boxes) tap(BetScene.instance.getBetBox(box));
        LevelController.instance.topIndices.clear();
        Collections.addAll(LevelController.instance.topIndices, dice);
        tap(DiceGameScreen.instance.diskGroup);
        advance(4);
        long money = GameBoard.money;
        waitForCoins();
        tap(GameResultScreen.instance.okButton);
        advance(1);
        return money;
    }
}
