package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.reward.WheelScreen;
import f.b.a.y.a.b_2;
import f.b.a.y.a.k.d_2;
import game.LevelController;

/** Issue 5: the wheel round (mode3) from the main menu's wheel button. */
public class WheelRoundTest extends GameTestBase {

    private WheelScreen openWheel() {
        launchToMenu();
        tap(menuButton(2));
        advance(1);
        return WheelScreen.instance;
    }

    @Test
    public void playsWheelRoundFromMenu() {
        launchToMenu();
        LevelController.instance.lossCount = 5;
        FirebaseAnalytics.events.clear();
        tap(menuButton(2));
        advance(1);
        WheelScreen wheel = WheelScreen.instance;
        assertEquals(GameBoard.GameMode.mode3, GameBoard.mode);
        assertTrue(wheel.P());
        assertTrue(FirebaseAnalytics.events.contains("inGame_VongQuay"));
        assertEquals(5, LevelController.instance.lossCount);
        for (b_2 button : betButtons()) assertTrue(button.P());
        assertFalse(BetScene.instance.getBetBox(0).getParent().P());

        b_2 spin = spinIcon();
        float start = spin.D();
        tap(spin); // no bet yet: the wheel stays
        assertEquals(WheelScreen.WheelState.datcuoc, WheelScreen.state);
        assertEquals(start, spin.D(), 0);

        tap(betButtons().get(1));
        tap(betButtons().get(2));
        assertEquals(80, GameBoard.money);
        assertTrue(wheel.spinEnabled);
        assertTrue(GameBoard.instance.handImage.P());

        tap(spin);
        assertEquals(WheelScreen.WheelState.quay, WheelScreen.state);
        assertFalse(BetScene.instance.bettingEnabled);
        advance(2);
        tap(spin); // a second tap during the spin starts nothing more
        advance(6.5);
        float end = spin.D();
        assertTrue(end >= 0 && end < 360);
        assertEquals((int) (end / 30), wheel.segment);
        advance(2);
        assertEquals(end, spin.D(), 0);
        assertTrue(GameResultScreen.instance.P());
        int type = wheel.prizeType();
        long won = type == 1 || type == 2 ? 10L * wheel.prizeAmount() + 10 : 0;
        assertEquals(80 + won, GameBoard.money);

        tap(GameResultScreen.instance.okButton);
        advance(1);
        assertTrue(wheel.P());
        assertFalse(wheel.spinEnabled);
        assertEquals(WheelScreen.WheelState.datcuoc, WheelScreen.state);
        assertTrue(BetScene.instance.bettingEnabled);
    }

    @Test
    public void segmentsGivePrizeTypesAndAmounts() {
        WheelScreen wheel = openWheel();
        int[] types = {0, 2, 2, 2, 2, 2, 3, 1, 1, 1, 1, 1};
        int[] amounts = {20, 1, 2, 3, 2, 1, 10, 1, 2, 3, 2, 1};
        for (int s = 0; s < 12; s++) {
            wheel.segment = s;
            assertEquals("type of " + s, types[s], wheel.prizeType());
            assertEquals("amount of " + s, amounts[s], wheel.prizeAmount());
        }
    }

    @Test
    public void matchingButtonPaysAmountTimesSegmentPlusStakeOthersAreCollected() {
        WheelScreen wheel = openWheel();
        tap(betButtons().get(3));
        tap(betButtons().get(3));
        tap(betButtons().get(0));
        assertEquals(70, GameBoard.money);
        wheel.segment = 6; // type 3, value 10
        LevelController.instance.applyStartEffects();
        advance(2);
        assertEquals(70 + 20 * 10 + 20, GameBoard.money);
        assertEquals(200, LevelController.instance.playerScore);
        assertEquals(10, LevelController.instance.targetScore);
        assertEquals(0, app.ui.GameUtils.childCount(BetScene.instance.getActiveBetGroups()[0]));
        assertTrue(GameResultScreen.instance.P());
        assertEquals(GameResultScreen.Outcome.win, GameResultScreen.result);
    }

    @Test
    public void backingOutOfABetLeavesNoSpinForTheNextVisit() {
        openWheel();
        tap(betButtons().get(0));
        assertTrue(WheelScreen.instance.spinEnabled);
        tap(backButton());
        advance(1);
        assertEquals(100, GameBoard.money);
        tap(menuButton(2));
        advance(1);
        WheelScreen wheel = WheelScreen.instance;
        b_2 spin = spinIcon();
        float start = spin.D();
        tap(spin);
        advance(9);
        assertEquals(WheelScreen.WheelState.datcuoc, WheelScreen.state);
        assertEquals(start, spin.D(), 0);
        assertFalse(GameResultScreen.instance.P());
        assertTrue(wheel.P());
    }

    /** The four mode3 bet buttons: 0 left, 1 top, 2 bottom, 3 right. */
    private static List<b_2> betButtons() {
        List<b_2> list = new ArrayList<>();
        for (b_2 a : BetScene.instance.N0()) if (a instanceof d_2 && !a.getListeners().isEmpty()) list.add(a);
        return list;
    }

    private static b_2 spinIcon() {
        for (b_2 a : WheelScreen.instance.wheelRoot.N0()) if (a instanceof d_2 && !a.getListeners().isEmpty()) return a;
        return null;
    }
}
