package com.game;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import app.menu.DailyGiftPopup;
import app.menu.MainMenuScreen;

/** A start on the day the gift was claimed shows no popup (its own JVM: the claimed day is read at class load). */
public class DailyGiftSameDayTest extends GameTestBase {

    @Test
    public void noPopupOnTheDayAlreadyClaimed() {
        prefs().edit().putInt("day_DoneNhanQua", Calendar.getInstance().get(Calendar.DATE)).commit();
        launch();
        assertTrue(MainMenuScreen.instance.isVisible());
        assertNull(DailyGiftPopup.instance);
    }
}
