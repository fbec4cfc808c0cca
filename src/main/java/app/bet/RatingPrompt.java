/*
 * Shows a two-choice rating prompt; either choice marks rating as done in SessionManager, and only
 * choice 1, the "Ok" button, calls the bridge to rate the app.
 */
package app.bet;

import app.ads.GameEngine;
import app.screen.ChoicePopup;
import game.SessionManager;

public class RatingPrompt {
    public static Runnable dismissAction = () -> {handleRatingChoice(0);};
    public static Runnable rateAction = () -> {handleRatingChoice(1);};

    public static void handleRatingChoice(int choice) {
        SessionManager.markRateDone();
        if (choice == 1) {
            GameEngine.bridge.rateApp();
        }
    }

    public static void show() {
        ChoicePopup.instance.showTwoChoices(
            "Nếu bạn thích game của chúng tôi hãy để lại đánh giá trên Google Play!!!",
            "Để sau", dismissAction, "Ok", rateAction);
    }
}
