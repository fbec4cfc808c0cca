/*
 * Drives the lucky spin popup from the main menu through the base class's launches and taps,
 * checking a free spin and what it pays, the cooldown saved across restarts, and the video path to
 * an extra turn. The payout is read back from the wheel: its final angle divided by 36 gives the
 * slot, and the slot's parity picks money or ngân lượng. The cooldown lives in the prefs
 * secondsVideoLucky and timeLogOut, so tests write those before a launch, or before calling the
 * load methods directly, to set the time away. RewardedAd.rewardEarned is static and is reset
 * after each test.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Test;

import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.menu.LuckySpinPopup;
import app.menu.MainMenuScreen;
import app.screen.ChoicePopup;
import app.screen.GiftBoxScreen;
import app.ui.GameUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import game.SessionManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The lucky spin popup. */
public class LuckySpinTest extends GameTestBase {
    /**
     * Exact hint texts, one for a free spin that is ready and one for a turn that must be earned
     * by a video; assertEquals on them fails if the popup's wording changes.
     */
    static final String FREE = "Bạn có 1 lượt quay miễn phí", VIDEO = "Xem video để nhận lượt quay miễn phí";

    /**
     * The ad stub's flag is static, so a test that leaves it false would make rewarded videos fail
     * in later tests of the same JVM.
     */
    @After
    public void resetAds() {
        RewardedAd.rewardEarned = true;
    }

    /**
     * The popup is a singleton, read after the menu's static lucky button is tapped.
     */
    private LuckySpinPopup open() {
        tap(MainMenuScreen.luckyButton);
        return LuckySpinPopup.instance;
    }

    /**
     * libGDX's Label.getText returns a StringBuilder, so toString is needed before comparing with
     * a String.
     */
    private static String text(Label label) {
        return label.getText().toString();
    }

    @Test
    public void freeSpinPaysTheSlotItStopsOn() {
        launch();
        claimDailyGift();
        LuckySpinPopup popup = open();
        assertTrue(popup.isVisible());
        assertEquals(FREE, text(popup.hintLabel));
        // the title is centred on its box, its scale stepped down by tenths until the text fits
        Group title = Find.image(popup.wheelGroup, "boxInfoLucky").getParent();
        // getX(1) is the label's centre; it must equal half the title group's width within half a
        // unit.
        assertEquals(title.getWidth() / 2, GameUtils.firstLabel(title).getX(1), 0.5);
        // 0.8 is two tenths below full scale, so the text did not fit at 1.0 or at 0.9.
        assertEquals(0.8f, GameUtils.firstLabel(title).getFontScaleX(), 0.001);
        // one turning loop on the menu's wheel: once the current turn ends, a new one starts from 0
        advance(16);
        assertTrue(popup.wheelImage.getRotation() > -40);
        // Balances are taken just before the spin so the payout can be checked as a difference.
        long money = GameBoard.money;
        int ngl = BetTurnShop.nganLuong;

        // The first tap starts the spin. The pref is read with a default of true, so false proves
        // it was written. The countdown shows four hours less the seconds already ticked.
        tap(popup.spinButton);
        assertFalse(GameUtils.getPrefBoolean("isSpin_Lucky", true));
        assertFalse(popup.closeButton.isVisible());
        assertTrue(text(popup.countdownLabel).startsWith("03:59:5"));
        advance(1);
        float swing = 0; // the pointer swings within -36..0, touching 0 on single frames
        // Five samples 10 ms apart keep the lowest rotation; since 0 is reached only on single
        // frames, a minimum below zero shows the pointer is swinging.
        for (int i = 0; i < 5; i++, advance(0.01)) swing = Math.min(swing, popup.pointerIcon.getRotation());
        assertTrue(swing < 0);
        // A second tap while the wheel turns must not bring up the choice popup.
        tap(popup.spinButton);
        assertFalse(ChoicePopup.instance.isVisible());

        advance(8);
        GiftBoxScreen box = GiftBoxScreen.instance;
        assertTrue(box.isVisible());
        // The turning wheel is reached through the spin button's second listener.
        float angle = ((app.menu.SpinButtonListener) popup.spinButton.getListeners().get(1)).wheel.getRotation();
        assertTrue(angle >= 0 && angle < 360);
        // Each slot spans 36 degrees; for example, an angle of 250 truncates to slot 6.
        int slot = (int) (angle / 36);
        assertEquals(slot, popup.spinSlot);
        tap(box.okButton);
        int prize = popup.spinValues[slot];
        // Odd slots add their spinValues entry to money and even slots add it to ngân lượng; slot
        // 3 changes only money, slot 4 only ngân lượng.
        assertEquals(money + (slot % 2 == 1 ? prize : 0), GameBoard.money);
        assertEquals(ngl + (slot % 2 == 0 ? prize : 0), BetTurnShop.nganLuong);
        assertTrue(popup.closeButton.isVisible());
        assertEquals(VIDEO, text(popup.hintLabel));
        // Once paid, the popup saves the remaining cooldown to secondsVideoLucky.
        assertEquals(popup.remainingSeconds, GameUtils.getPrefFloat("secondsVideoLucky", 0), 0.1);
    }

    @Test
    public void oddSlotsPayMoneyEvenSlotsGems() {
        launch();
        LuckySpinPopup popup = LuckySpinPopup.instance;
        GiftBoxScreen box = GiftBoxScreen.instance;
        // Setting spinSlot directly skips the wheel and tests only the payment screen.
        popup.spinSlot = 3;
        popup.showSpinPayment();
        assertTrue(box.currentMoneyIcon.isVisible());
        assertFalse(box.currentNganLuongIcon.isVisible());
        assertEquals("10,000,000", text(GameUtils.labelAt(box.currentMoneyIcon, 0)));
        // The gift box is hidden so the second payment opens it from a closed state.
        box.hide();
        popup.spinSlot = 4;
        popup.showSpinPayment();
        assertFalse(box.currentMoneyIcon.isVisible());
        assertEquals("5", text(GameUtils.labelAt(box.currentNganLuongIcon, 0)));
    }

    @Test
    public void cooldownCarriesAcrossRestartsMinusTimeAway() throws Exception {
        launch();
        claimDailyGift();
        tap(open().spinButton);
        advance(9);
        tap(GiftBoxScreen.instance.okButton);
        // Waiting over a real second lets the next check tell whether timeLogOut was written at
        // this pause rather than earlier; it is in wall-clock seconds.
        Thread.sleep(1100);
        long pausedAt = System.currentTimeMillis() / 1000;
        float saved = GameUtils.getPrefFloat("secondsVideoLucky", 0);

        // Saved at pause; an hour away is taken off the cooldown on the next start.
        controller.pause().stop().destroy();
        long logout = GameUtils.getPrefLong("timeLogOut", 0);
        assertTrue(logout >= pausedAt);
        // Moving the saved logout back 3600 s makes the next launch see an hour away.
        prefs().edit().putLong("timeLogOut", logout - 3600).commit();
        launch();
        long away = System.currentTimeMillis() / 1000 - logout + 3600;
        LuckySpinPopup popup = LuckySpinPopup.instance;
        // Loading and the start run the countdown a few more seconds (the old menu's stays on the stage).
        assertTrue(popup.remainingSeconds < saved - 3600 - 2 && popup.remainingSeconds > saved - away - 9);
        assertFalse(popup.spinReady);

        // Away all but 40 s of the cooldown: it ends in this session and the turns come back.
        controller.pause().stop().destroy();
        saved = GameUtils.getPrefFloat("secondsVideoLucky", 0);
        // Moving logout back by the saved seconds less 40 leaves 40 s of cooldown for this
        // session.
        prefs().edit().putLong("timeLogOut", GameUtils.getPrefLong("timeLogOut", 0) - (long) saved + 40).commit();
        launch();
        popup = LuckySpinPopup.instance;
        assertFalse(popup.spinReady);
        assertTrue(text(popup.countdownLabel).startsWith("00:00:"));
        // After the last 40 s, both the free turn and the video turn return and the countdown text
        // clears.
        advance(40);
        assertTrue(popup.spinReady);
        assertTrue(popup.videoSpinReady);
        assertEquals("", text(popup.countdownLabel));
        assertEquals(FREE, text(popup.hintLabel));

        // On start, 10 s or less left counts as finished (read as the restart path reads it).
        for (int awayFor : new int[] {988, 990}) {
            // With a 1000 s cooldown, 988 s away leaves 12 s, which stays running; 990 s away
            // leaves 10 s, which the start counts as finished and sets to 0.
            prefs().edit().putFloat("secondsVideoLucky", 1000)
                    .putLong("timeLogOut", System.currentTimeMillis() / 1000 - awayFor).commit();
            // The session's time state is loaded before the popup derives its remaining seconds
            // from it.
            SessionManager.loadTimeState();
            popup.loadSpinState();
            assertEquals(awayFor == 990, popup.remainingSeconds == 0);
        }
    }

    @Test
    public void videoTurnGivesFreeSpinOnlyWhenRewarded() {
        // Two passes run in one test: the first launches, and the second restarts the running
        // activity so the prefs written just before it are read again.
        for (boolean rewarded : new boolean[] {true, false}) {
            RewardedAd.rewardEarned = rewarded;
            // These prefs mark the free spin as used and the video turn as open, with a 1000 s
            // cooldown and a logout of now, so hardly any time counts as away.
            prefs().edit().putBoolean("isSpin_Lucky", false).putBoolean("isSpin_Video_Lucky", true).putFloat("secondsVideoLucky", 1000)
                    .putLong("timeLogOut", System.currentTimeMillis() / 1000).commit();
            if (rewarded) launch(); else restart();
            claimDailyGift();
            LuckySpinPopup popup = open();
            assertEquals(VIDEO, text(popup.hintLabel));
            tap(popup.spinButton);
            assertTrue(ChoicePopup.instance.isVisible());
            assertEquals("Xem video để được\nthêm 1 lượt quay", text(ChoicePopup.instance.messageLabel));
            // buttons[1] is the answer that plays the video.
            tap(ChoicePopup.instance.buttons[1]);
            advance(0.5);
            // The video turn is used up whether or not the reward comes; only a rewarded video
            // makes a spin ready.
            assertEquals(rewarded, popup.spinReady);
            assertFalse(popup.videoSpinReady);
            assertFalse(GameUtils.getPrefBoolean("isSpin_Video_Lucky", true));
            assertEquals(rewarded ? FREE : "Đã hết lượt quay", text(popup.hintLabel));
        }
    }
}
