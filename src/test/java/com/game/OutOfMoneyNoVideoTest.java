/*
 * Plays a round that loses all the money with no full-screen ad available, and checks that OK on
 * the result at once shows the one-button out-of-money dialog, then pays 500. The static ad flag
 * is set false for the test and reset afterwards.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.FullScreenAd;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.screen.ChoicePopup;

/** OK with less than 10 money and no video: the low-amount dialog at once. */
public class OutOfMoneyNoVideoTest extends GameTestBase {

    @After
    public void resetAds() {
        FullScreenAd.available = true;
    }

    @Test
    public void outOfMoneyWithoutVideo() {
        FullScreenAd.available = false;
        // Money 10 is saved before launch so that one lost bet leaves nothing.
        RuntimeEnvironment.getApplication().getSharedPreferences("save", 0).edit().putLong("money", 10).commit();
        launch();
        enterDiceRound();
        loseAllDiceRound();
        assertEquals(0, GameBoard.money);
        tap(GameResultScreen.instance.okButton);
        advance(1);
        ChoicePopup popup = ChoicePopup.instance;
        assertTrue(popup.isVisible());
        // The hidden second button means no video is offered.
        assertFalse(popup.buttons[1].isVisible());
        assertEquals("HẾT TIỀN!\nBẠN ĐƯỢC TẶNG 500K", popup.messageLabel.getText());
        tap(popup.buttons[0]);
        advance(1);
        // Its OK grants 500, shown in the dialog as 500K, and closes the result screen.
        assertEquals(500, GameBoard.money);
        assertFalse(GameResultScreen.instance.isVisible());
        assertEquals("8/8", GameBoard.instance.betLabel.getText());
    }
}
