package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;

import app.bet.BetScene;
import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.ui.GameUtils;

/** Issue 10: the shop opened from the board (a phone-shaped screen, so the board's controls don't overlap). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest extends GameTestBase {

    @Test
    public void buysExtraBetWithMoney() {
        prefs().edit().putLong("money", 5000).commit();
        BetTurnShop shop = openShop();
        System.out.println("shop " + shop.P() + " money " + shop.moneyLabel.getText() + " nl " + shop.nganLuongLabel.getText()
                + " titles " + shop.getBetLabel(0).getText() + " | " + shop.getBetLabel(1).getText() + " | "
                + shop.getAddLabel(1).getText() + " price " + GameUtils.sliderAt(shop.getMoneyGroup(), 1).getText());
        assertTrue(shop.P());
        assertEquals("1M", GameUtils.sliderAt(shop.getMoneyGroup(), 1).getText().toString());
        tap(shop.getOptionButton(1));
        advance(0.5);
        System.out.println("after buy: money " + GameBoard.money + " limit " + BetScene.betLimit + " counter "
                + GameBoard.instance.betLabel.getText() + " price " + GameUtils.sliderAt(shop.getMoneyGroup(), 1).getText()
                + " events " + FirebaseAnalytics.events);
        assertEquals(4000, GameBoard.money);
        assertEquals(9, BetScene.betLimit);
        assertEquals(9, GameUtils.getPrefInt("limitBet", 0));
        assertEquals(1, GameUtils.getPrefInt("sttMoneyBuyBet", 0));
        assertTrue(GameBoard.instance.betLabel.getText().toString().endsWith("/9"));
        tap(shop.closeButton);
        advance(1);
        assertFalse(shop.P());
    }
}
