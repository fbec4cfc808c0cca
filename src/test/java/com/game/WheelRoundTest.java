/*
 * Plays the wheel mode from the menu: bets on two of the four buttons, spins, and checks the
 * stopping segment, the payout and the reset after OK. Other tests check each segment's prize
 * table, pay a chosen segment without a spin, and check that backing out refunds a bet and leaves
 * the spin disabled. Each tap on a bet button stakes 10 from the 100 a new launch holds.
 */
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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import game.LevelController;

/** The wheel round (mode3) from the main menu's wheel button. */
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
        assertTrue(wheel.isVisible());
        assertTrue(FirebaseAnalytics.events.contains("inGame_VongQuay"));
        // Unlike the slot mode, entering the wheel keeps the loss count.
        assertEquals(5, LevelController.instance.lossCount);
        for (Actor button : betButtons()) assertTrue(button.isVisible());
        // The four wheel buttons replace the bet boxes, whose group is hidden.
        assertFalse(BetScene.instance.getBetBox(0).getParent().isVisible());

        Actor spin = spinIcon();
        float start = spin.getRotation();
        tap(spin); // no bet yet: the wheel stays
        assertEquals(WheelScreen.WheelState.datcuoc, WheelScreen.state);
        assertEquals(start, spin.getRotation(), 0);

        tap(betButtons().get(1));
        tap(betButtons().get(2));
        assertEquals(80, GameBoard.money);
        assertTrue(wheel.spinEnabled);
        assertTrue(GameBoard.instance.handImage.isVisible());

        tap(spin);
        assertEquals(WheelScreen.WheelState.quay, WheelScreen.state);
        assertFalse(BetScene.instance.bettingEnabled);
        advance(2);
        tap(spin); // a second tap during the spin starts nothing more
        advance(6.5);
        float end = spin.getRotation();
        assertTrue(end >= 0 && end < 360);
        // There are twelve segments of 30 degrees, so a rotation of 95 stops on segment 3.
        assertEquals((int) (end / 30), wheel.segment);
        advance(2);
        assertEquals(end, spin.getRotation(), 0);
        assertTrue(GameResultScreen.instance.isVisible());
        int type = wheel.prizeType();
        // Buttons 1 and 2 each stake 10. A type of 1 or 2 pays the matching button amount times 10
        // plus its stake back; other types pay nothing. Segment 3 (type 2, amount 3) ends on 80 +
        // 40 = 120.
        long won = type == 1 || type == 2 ? 10L * wheel.prizeAmount() + 10 : 0;
        assertEquals(80 + won, GameBoard.money);

        tap(GameResultScreen.instance.okButton);
        advance(1);
        assertTrue(wheel.isVisible());
        assertFalse(wheel.spinEnabled);
        assertEquals(WheelScreen.WheelState.datcuoc, WheelScreen.state);
        assertTrue(BetScene.instance.bettingEnabled);
    }

    @Test
    public void segmentsGivePrizeTypesAndAmounts() {
        WheelScreen wheel = openWheel();
        // Segment 0 is type 0 worth 20, and segment 6 is type 3 worth 10. Segments 1 to 5 are type
        // 2 and 7 to 11 are type 1, both with amounts 1, 2, 3, 2, 1.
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
        // Two taps on button 3 stake 20 and one on button 0 stakes 10: 100 − 30 = 70.
        assertEquals(70, GameBoard.money);
        wheel.segment = 6; // type 3, value 10
        // Pays out for the segment set above without a spin.
        LevelController.instance.applyStartEffects();
        advance(2);
        // Type 3 matches button 3, so its 20 stake pays 20 × 10 plus the 20 back, taking 70 to
        // 290. The score is that 200, against a target of the 10 lost on button 0.
        assertEquals(70 + 20 * 10 + 20, GameBoard.money);
        assertEquals(200, LevelController.instance.playerScore);
        assertEquals(10, LevelController.instance.targetScore);
        assertEquals(0, app.ui.GameUtils.childCount(BetScene.instance.getActiveBetGroups()[0]));
        assertTrue(GameResultScreen.instance.isVisible());
        assertEquals(GameResultScreen.Outcome.win, GameResultScreen.result);
    }

    @Test
    public void backingOutOfABetLeavesNoSpinForTheNextVisit() {
        openWheel();
        tap(betButtons().get(0));
        assertTrue(WheelScreen.instance.spinEnabled);
        tap(backButton());
        advance(1);
        // Leaving with the back button returns the 10 staked.
        assertEquals(100, GameBoard.money);
        tap(menuButton(2));
        advance(1);
        WheelScreen wheel = WheelScreen.instance;
        Actor spin = spinIcon();
        float start = spin.getRotation();
        tap(spin);
        advance(9);
        assertEquals(WheelScreen.WheelState.datcuoc, WheelScreen.state);
        // After returning, a tap on the wheel starts no spin, so the spin enabled by the bet did
        // not outlast the visit.
        assertEquals(start, spin.getRotation(), 0);
        assertFalse(GameResultScreen.instance.isVisible());
        assertTrue(wheel.isVisible());
    }

    /** The four mode3 bet buttons: 0 left, 1 top, 2 bottom, 3 right. */
    private static List<Actor> betButtons() {
        List<Actor> list = new ArrayList<>();
        // Takes BetScene's direct Image children that have a listener, in child order.
        for (Actor a : BetScene.instance.getChildren()) if (a instanceof Image && !a.getListeners().isEmpty()) list.add(a);
        return list;
    }

    private static Actor spinIcon() {
        // Returns the first Image under wheelRoot that has a listener, or null if there is none.
        for (Actor a : WheelScreen.instance.wheelRoot.getChildren()) if (a instanceof Image && !a.getListeners().isEmpty()) return a;
        return null;
    }
}
