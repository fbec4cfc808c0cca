/*
 * Plays the slot mode from the menu: bets on the six boxes, pulls the lever, waits for the three
 * reels to stop and checks the payout and the reset after OK. Two more tests check that each reel
 * stops on its drawn icon, and how the result icons are grouped and placed when topIndices is set
 * by hand. topIndices holds one drawn icon per reel and is rearranged in place by the result
 * display, so the tests copy it first.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.bet.BetScene;
import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.reward.SlotScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.LevelController;

/** The slot round (mode2) from the main menu's 777 button. */
public class SlotRoundTest extends GameTestBase {

    /** Enters mode2 from the menu. */
    private SlotScreen openSlot() {
        launchToMenu();
        tap(menuButton(1));
        advance(1);
        return SlotScreen.instance;
    }

    @Test
    public void playsSlotRoundFromMenuAndPaysDrawnBoxes() {
        launchToMenu();
        LevelController.instance.lossCount = 5;
        FirebaseAnalytics.events.clear();
        tap(menuButton(1));
        advance(1);
        SlotScreen slot = SlotScreen.instance;
        assertEquals(GameBoard.GameMode.mode2, GameBoard.mode);
        assertTrue(slot.isVisible());
        assertTrue(FirebaseAnalytics.events.contains("inGame_777"));
        // Entering mode2 clears the loss count, unlike the wheel mode, which keeps it.
        assertEquals(0, LevelController.instance.lossCount);
        assertTrue(BetScene.instance.getBetBox(0).getParent().isVisible());

        tap(slot.lever); // hidden before any bet: nothing happens
        assertFalse(slot.lever.isVisible());
        assertEquals(SlotScreen.SpinState.datcuoc, SlotScreen.state);

        long before = GameBoard.money;
        for (int i = 0; i < 6; i++) tap(BetScene.instance.getBetBox(i));
        // Each tap stakes 10, so six taps cost 60.
        assertEquals(before - 60, GameBoard.money);
        assertTrue(slot.lever.isVisible());
        assertTrue(GameBoard.instance.handImage.isVisible());

        tap(slot.lever);
        assertEquals(SlotScreen.SpinState.quay, SlotScreen.state);
        assertFalse(BetScene.instance.bettingEnabled);
        // This is a copy because the result display can reorder topIndices in place.
        List<Integer> drawn = new ArrayList<>(LevelController.instance.topIndices);
        assertEquals(3, drawn.size());
        advance(6.5);
        assertEquals(3, slot.stoppedReels);
        assertEquals(3, slot.resultLayer.getChildren().size);
        advance(4);
        assertTrue(GameResultScreen.instance.isVisible());
        // every bet box is paid once per reel showing it, plus its stake once; the rest is collected
        long expected = before - 60 + 10L * drawn.size() + 10L * drawn.stream().distinct().count();
        // For example, drawn icons 4, 2, 4 give before − 60 + 30 + 20, a loss of 10. Three
        // different icons give back exactly the 60.
        assertEquals(expected, GameBoard.money);

        waitForCoins();
        tap(GameResultScreen.instance.okButton);
        advance(1);
        assertTrue(slot.isVisible());
        assertFalse(slot.lever.isVisible());
        // OK resets the round: no reel has stopped, the result layer is detached and betting is
        // back on.
        assertEquals(0, slot.stoppedReels);
        assertNull(slot.resultLayer.getParent());
        assertTrue(BetScene.instance.bettingEnabled);
    }

    @Test
    public void reelsStopOnTheRowsOfTheirResults() {
        SlotScreen slot = openSlot();
        tap(BetScene.instance.getBetBox(4));
        tap(slot.lever);
        List<Integer> drawn = new ArrayList<>(LevelController.instance.topIndices);
        advance(6);
        // getY(1) is the frame's vertical centre. For each reel, the loop finds the symbol whose
        // stage-space span covers that centre.
        float centre = slot.frame.getY(1);
        for (int r = 0; r < 3; r++) {
            int shown = -1;
            for (Actor a : slot.reels[r].getChildren()) {
                float y0 = a.localToStageCoordinates(new Vector2(0, 0)).y;
                if (y0 <= centre && centre < y0 + a.getHeight()) shown = ((SlotScreen.Symbol) a).index;
            }
            assertEquals("reel " + r, (int) drawn.get(r), shown);
        }
        // Rows run backwards from icon 0: icon i sits on row (6 − i) mod 6, so icon 2 is on row 4.
        assertEquals(Arrays.asList(0, 5, 4, 3, 2, 1), Arrays.asList(slot.rowForIcon(0), slot.rowForIcon(1),
                slot.rowForIcon(2), slot.rowForIcon(3), slot.rowForIcon(4), slot.rowForIcon(5)));
    }

    @Test
    public void resultIconsGroupPairsAndTriples() {
        SlotScreen slot = openSlot();
        // When the icons differ, the result items sit 200 apart around the screen's middle.
        float mid = SlotScreen.screenWidth / 2f;
        // a pair is sorted together and meets halfway; the second of it fades out
        assertEquals(Arrays.asList(2, 4, 4), showResult(slot, 4, 2, 4));
        // 4, 2, 4 is sorted to 2, 4, 4, and the pair moves from mid and mid + 200 to meet at mid +
        // 100.
        assertItems(slot, new float[] {mid - 200, mid + 100, mid + 100}, true, true, false);
        // a triple meets on the middle icon
        slot.show();
        assertEquals(Arrays.asList(1, 1, 1), showResult(slot, 1, 1, 1));
        assertItems(slot, new float[] {mid, mid, mid}, true, true, false);
        // three different icons keep their order and places
        slot.show();
        assertEquals(Arrays.asList(5, 0, 3), showResult(slot, 5, 0, 3));
        // Only in this case are all three items left visible.
        assertItems(slot, new float[] {mid - 200, mid, mid + 200}, true, true, true);
    }

    private List<Integer> showResult(SlotScreen slot, Integer... icons) {
        // Sets the drawn icons directly, runs the result display and waits 3.5 s for its moves. It
        // then returns the list as the display left it.
        LevelController.instance.topIndices.clear();
        LevelController.instance.topIndices.addAll(Arrays.asList(icons));
        slot.showResult();
        advance(3.5);
        return LevelController.instance.topIndices;
    }

    /**
     * Checks each result item's centre x to within half a pixel, and its visibility.
     */
    private void assertItems(SlotScreen slot, float[] x, boolean... visible) {
        for (int i = 0; i < 3; i++) {
            Actor item = slot.resultLayer.getChild(i);
            assertEquals("item " + i, x[i], item.getX(1), 0.5f);
            assertEquals("item " + i, visible[i], item.isVisible());
        }
    }
}
