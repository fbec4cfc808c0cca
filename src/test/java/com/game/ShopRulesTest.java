/*
 * Drives the bet-count shop through one visit and checks its prices, shortfall messages, video
 * rewards and maximum count. A second test checks that compact price labels stay right for amounts
 * that pass the int range once multiplied by 1000. Each test seeds SharedPreferences before
 * openShop, and the shop's state carries from tap to tap, so the taps must stay in this order.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import app.bet.BetScene;
import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.ui.GameUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The shop's price steps, shortfalls, video rewards and maximum, in one visit, and its money label. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopRulesTest extends GameTestBase {

    @After
    public void resetAds() {
        // Both ad flags are static and are switched off partway through. Restoring them gives
        // later tests working ads again.
        RewardedAd.rewardEarned = true;
        FullScreenAd.available = true;
    }

    @Test
    public void stepsShortfallsVideosAndMaximum() {
        prefs().edit().putLong("money", 1000).putInt("valueNganLuong", 5).putInt("limitBet", 15).commit();
        BetTurnShop shop = openShop();
        assertEquals(18, shop.maxBetCount);

        tap(shop.getOptionButton(1)); // 1000 leaves 0: 500 is granted
        assertEquals(500, GameBoard.money);
        // Amounts are shown times 1000: money 500 reads 500,000, and the next price step, 5000,
        // reads 5M.
        assertEquals("500,000", shop.moneyLabel.getText().toString());
        assertEquals("5M", GameUtils.labelAt(shop.getMoneyGroup(), 1).getText().toString());
        tap(shop.getOptionButton(1));
        // The next step costs 5000 but only 500 is left, so the shortfall message appears and
        // nothing is taken.
        assertTrue(has(shop, "Không Đủ Tiền"));
        assertEquals(500, GameBoard.money);

        tap(shop.getOptionButton(2));
        // Option 2 spends the stored 5 ngân lượng, leaving 0. Its next price is 20 and its
        // purchase count is now 1.
        assertEquals(0, GameUtils.getPrefInt("valueNganLuong", -1));
        assertEquals("20", GameUtils.labelAt(shop.getNganLuongGroup(), 1).getText().toString());
        assertEquals(1, GameUtils.getPrefInt("sttNganLuongBuyBet", 0));
        tap(shop.getOptionButton(2));
        assertTrue(has(shop, "Không Đủ Ngân Lượng"));
        // Two purchases raised the limit from 15 to 17; the failed second ngân lượng buy added
        // nothing.
        assertEquals(17, BetScene.betLimit);
        assertEquals(17, GameUtils.getPrefInt("limitBet", 0));

        FirebaseAnalytics.events.clear();
        tap(shop.getOptionButton(0));
        advance(1);
        // Option 0's video gives 5 ngân lượng, taking the count from 0 to 5.
        assertEquals(5, BetTurnShop.nganLuong);
        assertEquals("5", shop.nganLuongLabel.getText().toString());
        tap(shop.getOptionButton(3));
        advance(1);
        // Option 3's video adds 5000 to the money, taking it from 500 to 5500.
        assertEquals(5500, GameBoard.money);
        RewardedAd.rewardEarned = false;
        FullScreenAd.available = false; // the next video's reload fails
        tap(shop.getOptionButton(3));
        advance(1);
        assertEquals(5500, GameBoard.money);
        tap(shop.getOptionButton(0));
        advance(1);
        assertEquals(5, BetTurnShop.nganLuong);
        // The unrewarded video still logs its event. The last tap on option 0, made after the
        // failed reload, logs none.
        assertEquals(java.util.Arrays.asList("xemVideoNhanNganLuong", "xemVideoNhanTien", "xemVideoNhanTien"),
                FirebaseAnalytics.events);

        tap(shop.getOptionButton(1)); // 5000 reaches the maximum of 18
        // 5000 of the 5500 pays for the 18th bet, so buttons 1 and 2 hide and title 2 shows the
        // maximum.
        assertEquals(500, GameBoard.money);
        assertEquals(18, GameUtils.getPrefInt("limitBet", 0));
        assertFalse(shop.getOptionButton(1).isVisible());
        assertFalse(shop.getOptionButton(2).isVisible());
        assertEquals("Bạn đã mua đủ số lượng cược tối đa (18/18)", shop.getTitleLabel(2).getText().toString());
        tap(shop.closeButton);
        advance(1);
        tap(Find.image(GameBoard.instance, "btShop"));
        assertEquals("Bạn đã mua đủ số lượng cược tối đa (18/18)", shop.getTitleLabel(1).getText().toString());
    }

    @Test
    public void moneyPriceLabelReadsBillionsPastTheIntRange() {
        // ngân lượng as in the other test: the class reads it once per JVM
        prefs().edit().putLong("money", 2_000_000).putInt("valueNganLuong", 5).putInt("sttMoneyBuyBet", 7)
                .putInt("limitBet", 15).commit();
        BetTurnShop shop = openShop();
        // With 7 money purchases made, the price is 1,000,000, shown as 1B after the times-1000
        // scale.
        assertEquals("1B", GameUtils.labelAt(shop.getMoneyGroup(), 1).getText().toString());
        tap(shop.getOptionButton(1)); // 1,000,000: the next step is 5,000,000
        assertEquals("5B", GameUtils.labelAt(shop.getMoneyGroup(), 1).getText().toString());
        tap(shop.closeButton);
        advance(1);
        tap(Find.image(GameBoard.instance, "btShop"));
        assertEquals("5B", GameUtils.labelAt(shop.getMoneyGroup(), 1).getText().toString());
        // a minus sign stays apart from the digit groups
        assertEquals("-123", GameUtils.formatCompact(-123));
        // 123456 is shown in thousands with one decimal after a comma: -123,4K.
        assertEquals("-123,4K", GameUtils.formatCompact(-123456));
    }

    /**
     * Searches the whole tree under group, depth first, for a Label whose text equals text.
     * contentEquals compares the label's CharSequence without making a String.
     */
    private static boolean has(Group group, String text) {
        for (Actor child : group.getChildren()) {
            if (child instanceof Label && text.contentEquals(((Label) child).getText())) return true;
            if (child instanceof Group && has((Group) child, text)) return true;
        }
        return false;
    }
}
