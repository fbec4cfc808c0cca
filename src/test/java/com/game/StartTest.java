package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import app.menu.DailyGiftPopup;
import app.menu.MainMenuScreen;
import app.screen.LoadingScreen;
import app.ui.GameUtils;
import app.ui.GameView;
import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.k.g_2;

/** The start: AndroidLauncher through the loading screen and the app-open step into the main menu. */
public class StartTest extends GameTestBase {

    @Test
    public void startsThroughLoadingIntoMenuWithDailyGift() {
        ShadowLog.stream = System.out; // the app's log lines show each step
        FirebaseAnalytics.events.clear();
        controller = org.robolectric.Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        advance(0.5);
        LoadingScreen loading = (LoadingScreen) find(GameView.middleLayer, LoadingScreen.class);
        g_2 label = (g_2) find(loading, g_2.class);
        System.out.println("screen: loading, label \"" + label.getText() + "\"");
        String first = label.getText().toString();
        advance(0.6);
        System.out.println("screen: loading, label \"" + label.getText() + "\"");
        assertTrue(first.startsWith("Loading"));
        assertFalse(first.equals(label.getText().toString()));

        advance(5);
        System.out.println("screen: menu shown " + MainMenuScreen.instance.P()
                + ", daily gift shown " + DailyGiftPopup.instance.P()
                + ", analytics " + FirebaseAnalytics.events);
        assertTrue(FirebaseAnalytics.events.contains("openApp_0"));
        assertEquals(1, GameUtils.getPrefInt("openApp", 0));
        assertTrue(MainMenuScreen.instance.P());
        assertTrue(DailyGiftPopup.instance.P());
        assertFalse(loading.P());
    }

    static b_2 find(e_2 group, Class<?> type) {
        for (b_2 child : group.N0()) {
            if (type.isInstance(child)) return child;
            if (child instanceof e_2) {
                b_2 found = find((e_2) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
