/*
 * Starts a play session. The constructor publishes the instance, reads the stored logout time and
 * today's date, and creates the screens and popups. It shows the main menu, and shows the daily
 * gift popup when the stored last gift day differs from today's day of month. Static helpers store
 * the logout time in seconds and a rating-done flag in preferences. Another helper routes a
 * rewarded video result to one of two callbacks.
 */
package game;

import app.ads.GameEngine;
import navigation.Navigator;
import app.screen.ChoicePopup;
import app.screen.GiftBoxScreen;
import app.screen.SettingsPopup;
import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.bet.RatingPrompt;
import app.menu.DailyGiftPopup;
import app.menu.MainMenuScreen;
import app.menu.PopupExitScreen;
import app.menu.PopupGameScreen;
import app.ui.GameUtils;

import java.util.Calendar;
import java.util.Date;

public class SessionManager {

    /**
     * Shared Calendar reset to now by each loadTimeState; times are kept in whole seconds since
     * the epoch.
     */
    public static Calendar calendar = Calendar.getInstance();
    public static long logoutTimeSec,currentTimeSec ;
    public static int dayOfMonth;
    /**
     * Read from preferences when the class initializes; markRateDone keeps it and the stored value
     * in step.
     */
    static public boolean isDoneRate = GameUtils.getPrefBoolean("isDoneRate", false);

    public static SessionManager instance ;
    public SessionManager() {
        // Set before createScreens runs, so code reached from it can already use
        // SessionManager.instance.
        instance = this ;
        // Must run before createScreens, which compares dayOfMonth with
        // DailyGiftPopup.lastDoneDay.
        SessionManager.loadTimeState();
        
        createScreens();
    }

    public static void saveLogoutTime() {
        GameUtils.saveLong("timeLogOut", System.currentTimeMillis()/1000L);
    }

    public static void loadTimeState() {
        calendar.setTime(new Date());
        logoutTimeSec =GameUtils.getPrefLong("timeLogOut", 0L);
        currentTimeSec =calendar.getTimeInMillis()/ 1000L;
        // Calendar.DATE is the day of the month, so the gift check compares only day numbers; the
        // same day number in another month counts as already done.
        dayOfMonth =  calendar.get(Calendar.DATE); 
        
    }

    public void runAfterRewardedVideo(Runnable onNoReward, Runnable onReward) {
        // A true result runs onReward and a false one runs onNoReward; a null runnable is skipped.
        GameEngine.bridge.showRewardedVideo(result -> runIfNotNull(result ? onReward : onNoReward) );
    }

    /**
     * Returns r unchanged, so a null input gives null.
     */
    public static Runnable runIfNotNull(Runnable r) {
        if (r != null) {
            r.run();
        }
        return r;
    }

    public static void markRateDone() {
        isDoneRate = true;
        GameUtils.saveBoolean("isDoneRate", true);
    }

    public static void showRateIfPending() {
        if (!isDoneRate) RatingPrompt.show();
    }
    

    /**
     * GameBoard is built first, and MainMenuScreen is shown and set as the current screen before
     * the remaining screens are constructed; the created objects are not kept here.
     */
    public final void createScreens() {
        new GameBoard();

        new MainMenuScreen().show();
        Navigator.setScreen(MainMenuScreen.instance);

        new GameResultScreen();
        new SettingsPopup();
        new PopupGameScreen();
        new PopupExitScreen();
        new BetTurnShop();

        if (dayOfMonth != DailyGiftPopup.lastDoneDay) {
            new DailyGiftPopup().show();
        }

        new ChoicePopup();
        new GiftBoxScreen();
    }

}
