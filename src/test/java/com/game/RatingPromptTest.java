/*
 * Wins three dice rounds in one launch and taps OK after each. The choice popup must stay hidden
 * until the third OK, and its second button then marks rating done in the static flag and the
 * pref, and opens the store page.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import app.bet.GameResultScreen;
import app.screen.ChoicePopup;
import app.ui.GameUtils;
import game.SessionManager;

/** After the third win in a row, OK asks for a rating; "Ok" marks it done and opens the store page. */
public class RatingPromptTest extends GameTestBase {

    @Test
    public void thirdWinAsksForRating() {
        launch();
        enterDiceRound();
        // Checked before each win, so a prompt after the first or second OK fails here.
        for (int i = 0; i < 3; i++) {
            assertFalse(ChoicePopup.instance.isVisible());
            winDiceRound();
            tap(GameResultScreen.instance.okButton);
            advance(1);
        }
        assertTrue(ChoicePopup.instance.isVisible());
        tap(ChoicePopup.instance.buttons[1]);
        assertTrue(SessionManager.isDoneRate);
        assertTrue(GameUtils.getPrefBoolean("isDoneRate", false));
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals("market://details?id=game.baucuatomca", store.getDataString());
    }
}
