/*
 * Tests the daily gift popup through real taps. Each test launches the game, claims a day through
 * the claim button, a day tile or the gift box, and checks money, the ngân-lượng count and the
 * saved preferences. restart() then stands for the next day's start. Shared static ad flags are
 * changed by the tests and restored after each one.
 */
package com.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Test;

import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.menu.DailyGiftPopup;
import app.screen.GiftBoxScreen;
import app.ui.GameUtils;
import game.SessionManager;

/** The daily gift popup. */
public class DailyGiftTest extends GameTestBase {

    /**
     * The ad flags are static, so without this a test that turns fill or reward off would leak
     * that into later tests in the same JVM.
     */
    @After
    public void resetAds() {
        FullScreenAd.available = true;
        RewardedAd.rewardEarned = true;
    }

    /**
     * A tick with alpha 1 marks a claimed day, and alpha 0 marks one still open.
     */
    private static float tickAlpha(int day) {
        return DailyGiftPopup.instance.daySlots[day].tick.getColor().a;
    }

    @Test
    public void claimsTodayThenShowsNextDayAfterRestart() {
        // Ads are turned off here, so no full-screen ad shows up during the launch or the claim.
        FullScreenAd.available = false;
        launch();
        DailyGiftPopup popup = DailyGiftPopup.instance;
        assertTrue(popup.isVisible());
        assertEquals(0, popup.dayIndex);
        assertEquals(0, tickAlpha(0), 0.01);
        long money = GameBoard.money;

        tap(popup.claimButton);
        // Day one pays 1000 money. The new total is also written to prefs, and idDay moves to 1.
        assertEquals(money + 1000, GameBoard.money);
        assertEquals(money + 1000, GameUtils.getPrefLong("money", 0));
        assertEquals(1, GameUtils.getPrefInt("idDay", 0));
        assertEquals(SessionManager.dayOfMonth, GameUtils.getPrefInt("day_DoneNhanQua", 0));
        assertTrue(popup.isVisible());
        advance(1.5);
        // The popup stays up right after the tap and closes by itself within 1.5 seconds.
        assertFalse(popup.isVisible());

        // The process keeps running, so DailyGiftPopup.lastDoneDay is still the one loaded at the
        // first start and the popup shows again, now on the second day.
        restart();
        popup = DailyGiftPopup.instance;
        assertTrue(popup.isVisible());
        assertEquals(1, popup.dayIndex);
        assertEquals(1, tickAlpha(0), 0.01);
        assertEquals(0, tickAlpha(1), 0.01);
        // The current day's tile is drawn scaled up, while the tiles after it keep scale 1.
        assertTrue(popup.daySlots[1].getScaleX() > 1);
        assertEquals(1, popup.daySlots[2].getScaleX(), 0);
    }

    @Test
    public void videoOfferPaysDoubledOrPlain() {
        launch();
        long money = GameBoard.money;
        int ngl = BetTurnShop.nganLuong;
        GiftBoxScreen box = GiftBoxScreen.instance;
        // Day 1 (1000:0) through its tile, reward earned: doubled.
        tap(DailyGiftPopup.instance.daySlots[0]);
        assertTrue(box.isVisible());
        assertTrue(box.doubleButton.isVisible());
        // With the reward earned, the double button pays twice day one's 1000, so 2000, once 0.5
        // seconds have passed.
        tap(box.doubleButton);
        advance(0.5);
        assertEquals(money + 2000, GameBoard.money);
        assertEquals(1, GameUtils.getPrefInt("idDay", 0));

        // Day 2 (0:5): another day's tile does nothing; the video without reward pays plain.
        restart();
        box = GiftBoxScreen.instance;
        // Slot 3 is not today's slot, so the tap opens nothing and idDay stays 1.
        tap(DailyGiftPopup.instance.daySlots[3]);
        assertFalse(box.isVisible());
        assertEquals(1, GameUtils.getPrefInt("idDay", 0));
        RewardedAd.rewardEarned = false;
        tap(DailyGiftPopup.instance.claimButton);
        tap(box.doubleButton);
        advance(0.5);
        // No reward was earned, so day two's 0:5 is paid plain: +5 ngân lượng, saved to prefs, and
        // idDay becomes 2.
        assertEquals(ngl + 5, BetTurnShop.nganLuong);
        assertEquals(ngl + 5, GameUtils.getPrefInt("valueNganLuong", 0));
        assertEquals(2, GameUtils.getPrefInt("idDay", 0));

        // Day 3 (3000:0): OK takes the plain reward.
        restart();
        money = GameBoard.money;
        tap(DailyGiftPopup.instance.claimButton);
        tap(GiftBoxScreen.instance.okButton);
        assertEquals(money + 3000, GameBoard.money);
        assertEquals(3, GameUtils.getPrefInt("idDay", 0));
    }

    @Test
    public void malformedEntriesFallBackAndSeventhDayWraps() throws Exception {
        FullScreenAd.available = false;
        // "abc:4" falls back whole to 1000:0 rather than keeping its 4, and "2000" with no colon
        // reads as 2000:0.
        setRemote("arrValue_LoginGift=[abc:4, 2000, 0:7, 1:1, 1:1, 1:1, 9000:3]");
        // idDay 6 leaves days one to six claimed and the seventh open.
        prefs().edit().putInt("idDay", 6).commit();
        launch();
        DailyGiftPopup popup = DailyGiftPopup.instance;
        assertArrayEquals(new int[] {1000, 2000, 0, 1, 1, 1, 9000}, popup.rewardAmounts);
        assertArrayEquals(new int[] {0, 0, 7, 1, 1, 1, 3}, popup.rewardCoins);
        assertEquals(1, tickAlpha(5), 0.01);
        assertEquals(0, tickAlpha(6), 0.01);
        long money = GameBoard.money;
        int ngl = BetTurnShop.nganLuong;

        tap(popup.daySlots[6]);
        assertEquals(money + 9000, GameBoard.money);
        assertEquals(ngl + 3, BetTurnShop.nganLuong);
        // Claiming the seventh day pays 9000 and 3, then wraps both the saved idDay and the
        // popup's dayIndex back to 0.
        assertEquals(0, GameUtils.getPrefInt("idDay", -1));
        assertEquals(0, popup.dayIndex);
    }
}
