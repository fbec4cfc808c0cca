/*
 * Starts the launcher activity under Robolectric and follows it through the loading screen into
 * the main menu, printing what each step shows. It checks that the loading label animates, that
 * the first open is logged and counted, and that the menu opens with the daily gift popup.
 */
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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The start: AndroidLauncher through the loading screen and the app-open step into the main menu. */
public class StartTest extends GameTestBase {

    @Test
    public void startsThroughLoadingIntoMenuWithDailyGift() {
        ShadowLog.stream = System.out; // the app's log lines show each step
        FirebaseAnalytics.events.clear();
        // setup() takes the activity through create, start and resume.
        controller = org.robolectric.Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        advance(0.5);
        LoadingScreen loading = (LoadingScreen) find(GameView.middleLayer, LoadingScreen.class);
        Label label = (Label) find(loading, Label.class);
        System.out.println("screen: loading, label \"" + label.getText() + "\"");
        String first = label.getText().toString();
        advance(0.6);
        System.out.println("screen: loading, label \"" + label.getText() + "\"");
        assertTrue(first.startsWith("Loading"));
        // The label has changed 0.6 s later, so the loading text is animated.
        assertFalse(first.equals(label.getText().toString()));

        advance(5);
        System.out.println("screen: menu shown " + MainMenuScreen.instance.isVisible()
                + ", daily gift shown " + DailyGiftPopup.instance.isVisible()
                + ", analytics " + FirebaseAnalytics.events);
        assertTrue(FirebaseAnalytics.events.contains("openApp_0"));
        // The first start logs openApp_0 and stores an open count of 1.
        assertEquals(1, GameUtils.getPrefInt("openApp", 0));
        assertTrue(MainMenuScreen.instance.isVisible());
        assertTrue(DailyGiftPopup.instance.isVisible());
        assertFalse(loading.isVisible());
    }

    /**
     * Depth-first search that tests each child before going into it. It returns the first actor of
     * the given type, or null if there is none.
     */
    static Actor find(Group group, Class<?> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return child;
            if (child instanceof Group) {
                Actor found = find((Group) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
