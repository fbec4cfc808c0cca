/*
 * Checks the main menu's online gift panel: claiming a ready gift, the countdown to the next entry
 * saved as totalSecondsOnline and resumed after a restart, wrapping back to the first entry, and
 * falling back to default tables on a malformed remote entry. The table comes from
 * value_GiftOnline, written with setRemote before launch, and the pref num_arr_GiftOnline holds
 * the index of the entry to pay next.
 */
package com.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.menu.MainMenuScreen;
import app.reward.OnlineRewardPanel;
import app.screen.GiftBoxScreen;
import app.ui.GameUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The online gift on the main menu. Menus of earlier tests stay in the static GameView layers and
 * their running countdowns keep saving totalSecondsOnline, so the test that leaves one running goes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnlineGiftTest extends GameTestBase {

    /**
     * Finds the panel among the menu's actors by class.
     */
    private static OnlineRewardPanel panel() {
        return (OnlineRewardPanel) StartTest.find(MainMenuScreen.instance, OnlineRewardPanel.class);
    }

    /**
     * An icon's first label holds its amount text.
     */
    private static String amount(Group icon) {
        return GameUtils.labelAt(icon, 0).getText().toString();
    }

    @Test
    public void readyGiftClaimedThenCountsDownAcrossRestart() {
        launch();
        claimDailyGift();
        OnlineRewardPanel gift = panel();
        // readyEffect playing marks a gift that can be claimed now.
        assertTrue(gift.readyEffect.playing);
        long money = GameBoard.money;
        int ngl = BetTurnShop.nganLuong;

        tap(gift.button);
        GiftBoxScreen box = GiftBoxScreen.instance;
        assertTrue(box.isVisible());
        assertTrue(box.nextGroup.isVisible());
        // Money amounts are shown times 1000: entry 0's 1000 reads "1,000,000" and raises the
        // balance by 1000, while ngân lượng is shown as is.
        assertEquals("1,000,000", amount(box.currentMoneyIcon));
        assertEquals("5", amount(box.currentNganLuongIcon));
        assertEquals("2,000,000", amount(box.nextMoneyIcon));
        assertEquals("10", amount(box.nextNganLuongIcon));
        tap(box.okButton);
        assertEquals(money + 1000, GameBoard.money);
        assertEquals(ngl + 5, BetTurnShop.nganLuong);
        // The claim moves the saved index to entry 1.
        assertEquals(1, GameUtils.getPrefInt("num_arr_GiftOnline", 0));
        assertFalse(gift.readyEffect.playing);
        advance(2);
        assertEquals("00:19:57", gift.label.getText().toString());
        // Entry 1 waits 20 minutes, or 1200 s; the 2 s wait plus the tap frames leave 00:19:57,
        // and the pref holds the same 1197.
        assertEquals(1197, GameUtils.getPrefFloat("totalSecondsOnline", 0), 0);

        // While time is left a tap does nothing.
        box.hide();
        advance(1);
        tap(gift.button);
        assertFalse(box.isVisible());

        restart();
        gift = panel();
        assertEquals(1, gift.currentIndex);
        assertFalse(gift.readyEffect.playing);
        // After the restart the index stays at 1 and the count resumes in the nineteenth minute.
        assertTrue(gift.label.getText().toString().startsWith("00:19:"));
    }

    @Test
    public void lastEntryWrapsAndCountdownEndReadiesButton() throws Exception {
        // Entries read minutes:amount:count, so this table waits 1 and 2 minutes; the saved index
        // 1 makes the second entry the one paid.
        setRemote("value_GiftOnline=[1:50:0, 2:60:2]");
        prefs().edit().putInt("num_arr_GiftOnline", 1).commit();
        launch();
        claimDailyGift();
        OnlineRewardPanel gift = panel();
        assertArrayEquals(new int[] {1, 2}, gift.thresholdMinutes);
        tap(gift.button);
        GiftBoxScreen box = GiftBoxScreen.instance;
        assertEquals("60,000", amount(box.currentMoneyIcon));
        // After the last entry, the next gift shown is entry 0, whose count of 0 shows no ngân
        // lượng.
        assertEquals("50,000", amount(box.nextMoneyIcon));
        assertFalse(box.nextNganLuongIcon.isVisible() && !amount(box.nextNganLuongIcon).isEmpty());
        tap(box.okButton);
        // Paying the last entry wraps the index to 0.
        assertEquals(0, GameUtils.getPrefInt("num_arr_GiftOnline", -1));
        assertEquals("00:00:59", gift.label.getText().toString());
        assertFalse(gift.readyEffect.playing);

        // Entry 0's one minute runs out: the label clears, the gift is ready, and the saved total
        // returns to 0.
        advance(60);
        assertEquals("", gift.label.getText().toString());
        assertTrue(gift.readyEffect.playing);
        assertEquals(0, GameUtils.getPrefFloat("totalSecondsOnline", -1), 0);
    }

    @Test
    public void fallsBackToDefaultsOnMalformedEntry() throws Exception {
        // The second entry lacks its count, so the whole table is dropped in favour of the three
        // default entries.
        setRemote("value_GiftOnline=[1:50:0, 2:60]");
        launch();
        OnlineRewardPanel gift = panel();
        assertEquals(3, gift.entryCount);
        assertArrayEquals(new int[] {10, 20, 60}, gift.thresholdMinutes);
        assertArrayEquals(new int[] {1000, 2000, 3000}, gift.rewardAmounts);
        assertArrayEquals(new int[] {5, 10, 15}, gift.rewardCounts);
    }
}
