/*
 * Opens the shop with 5000 money, buys one extra bet with money and closes the shop. The purchase
 * must show in the money, the stored limit and count, and the board's bet label.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import app.bet.BetScene;
import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.ui.GameUtils;

/** The shop opened from the board (a phone-shaped screen, so the board's controls don't overlap). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest extends GameTestBase {

    @Test
    public void buysExtraBetWithMoney() {
        prefs().edit().putLong("money", 5000).commit();
        BetTurnShop shop = openShop();
        assertTrue(shop.isVisible());
        assertEquals("1M", GameUtils.labelAt(shop.getMoneyGroup(), 1).getText().toString());
        tap(shop.getOptionButton(1));
        advance(0.5);
        assertEquals(4000, GameBoard.money);
        // One purchase costs 1000 (shown as 1M) and raises the bet limit to 9.
        assertEquals(9, BetScene.betLimit);
        assertEquals(9, GameUtils.getPrefInt("limitBet", 0));
        assertEquals(1, GameUtils.getPrefInt("sttMoneyBuyBet", 0));
        assertTrue(GameBoard.instance.betLabel.getText().toString().endsWith("/9"));
        tap(shop.closeButton);
        advance(1);
        assertFalse(shop.isVisible());
    }
}
