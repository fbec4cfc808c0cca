package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.menu.MainMenuScreen;
import app.reward.DiceGameScreen;
import app.screen.SettingsPopup;
import game.LevelController;

/** The board's buttons, the bet limit, too little money, and taps on a busy table. */
public class DiceBetChecksTest extends GameTestBase {

    @Test
    public void boardButtonsLimitMoneyAndBusy() {
        launch();
        enterDiceRound();
        // the last money may still go in (fewer than 10 would remain); then nothing is left to bet
        tap(chip(2));
        tap(BetScene.instance.getBetBox(2));
        assertEquals(50, GameBoard.money);
        tap(BetScene.instance.getBetBox(2));
        assertEquals(0, GameBoard.money);
        tap(BetScene.instance.getBetBox(3));
        assertEquals(0, GameBoard.money);
        assertTrue(boardLabels().contains("Có đủ tiền đâu mà đặt"));
        // back while betting refunds the open bets; settings opens its popup
        tap(GameBoard.instance.settingsButton);
        assertTrue(SettingsPopup.instance.isVisible());
        SettingsPopup.instance.hide();
        advance(0.5);
        tap(backButton());
        advance(1);
        assertEquals(100, GameBoard.money);
        assertTrue(MainMenuScreen.instance.isVisible());
        assertEquals(0, BetScene.instance.totalBet);

        // the limit counts placed chips
        enterDiceRound();
        for (int i = 0; i < 8; i++) tap(BetScene.instance.getBetBox(0));
        assertEquals("0/8", GameBoard.instance.betLabel.getText());
        tap(BetScene.instance.getBetBox(0));
        assertEquals(20, GameBoard.money);
        assertTrue(boardLabels().contains("Chỉ được đặt tối đa 8 xu"));
        // the limit holds for the last money too
        tap(chip(5));
        tap(BetScene.instance.getBetBox(3));
        assertEquals(20, GameBoard.money);
        assertEquals("0/8", GameBoard.instance.betLabel.getText());

        // an open table takes no more taps
        long bet = BetScene.instance.totalBet;
        tap(DiceGameScreen.instance.diskGroup);
        List<Integer> dice = new ArrayList<>(LevelController.instance.topIndices);
        dice.sort(null); // the layout sorts a pair together
        tap(DiceGameScreen.instance.diskGroup);
        tap(BetScene.instance.getBetBox(2));
        assertEquals(bet, BetScene.instance.totalBet);
        advance(4);
        List<Integer> after = new ArrayList<>(LevelController.instance.topIndices);
        after.sort(null);
        assertEquals(dice, after);
        assertFalse(BetScene.instance.usedSlots.contains(2));
    }
}
