/*
 * Runs a timed online gift. A countdown leads to the next claim, and a claim shows the current and
 * the following reward while the panel cycles through a configured list of minute, amount and
 * count entries. The list index and the remaining seconds are read through GameUtils' preference
 * helpers when the panel is created and saved back as they change. The constructor parses the
 * list, then bind must supply the button, label and effect before any countdown runs, and each
 * claim restarts the countdown with the next entry's minutes.
 */
package app.reward;

import resource.ResourceUtil;
import app.screen.GiftBoxScreen;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.GameUtils;
import app.ui.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class OnlineRewardPanel extends Group {
    public Label label;
    public Image button;
    public AnimatedActor readyEffect;
    /**
     * Overwritten from the current entry on each click, before the claim uses them.
     */
    public long rewardAmount = 1000;
    public long rewardCount = 0;
    public int currentIndex = GameUtils.getPrefInt("num_arr_GiftOnline", 0);
    public float secondsLeft = GameUtils.getPrefFloat("totalSecondsOnline", 0);
    public int entryCount;
    public int[] thresholdMinutes;
    public int[] rewardAmounts;
    public int[] rewardCounts;

    public void bind(Image button, Label label, AnimatedActor readyEffect) {
        this.readyEffect = readyEffect;
        this.button = button;
        this.label = label;
        refreshState();
    }

    /**
     * Five seconds or less counts as finished; because getSecondsLeft truncates, a stored 5.9 s
     * also becomes 0 and turns the ready effect on.
     */
    public final void refreshState() {
        if (getSecondsLeft() > 5)
            startCountdown();
        else
            setSecondsLeft(0);
    }

    public void onRewardClick() {
        SoundManager.playClickSound();
        if (getSecondsLeft() > 0) {
            return;
        }
        rewardAmount = rewardAmounts[currentIndex];
        rewardCount = rewardCounts[currentIndex];
        // A zero count or amount gives an empty string instead of "0".
        String rewardText = rewardCount > 0 ? "" + rewardCount : "";
        String amountText = rewardAmount > 0 ? GameUtils.formatWithCommas(rewardAmount) : "";
        // Wraps to the first entry: with three entries and currentIndex 2, the preview shows entry
        // 0.
        int nextIndex = (currentIndex + 1) % entryCount;
        long nextAmount = rewardAmounts[nextIndex];
        long nextCount = rewardCounts[nextIndex];
        String nextRewardText = nextCount > 0 ? "" + nextCount : "";
        String nextAmountText = nextAmount > 0 ? GameUtils.formatWithCommas(nextAmount) : "";
        GiftBoxScreen.instance.showNextGifts(amountText, rewardText, nextAmountText, nextRewardText,
                () -> onClaimConfirmed());
    }

    private void onClaimConfirmed() {
        claimReward();
    }

    public final void claimReward() {
        String openImage = "btGiftOnline_Open";
        String closedImage = "btGiftOnline_Close";
        GameUtils.setImageAt(button, openImage, button.getX(),
                button.getY(2), 10,
                GameUtils.regionWidthByName(openImage), GameUtils.regionHeightByName(openImage));

        addAction(Actions.delay(1.5f, new Action() {
            @Override
            public boolean act(float delta) {
                GameUtils.setImageAt(button, closedImage, button.getX(),
                        button.getY(2), 10,
                        GameUtils.regionWidthByName(closedImage), GameUtils.regionHeightByName(closedImage));
                return true;
            }
        }));
        ActionUtils.showRewardPopup(rewardAmount, (int) rewardCount, this);

        currentIndex++;
        if (currentIndex >= entryCount) {
            currentIndex = 0;
        }
        GameUtils.saveInt("num_arr_GiftOnline", currentIndex);
        // The wait uses the minutes of the entry just moved to; with the default list, claiming
        // entry 0 moves to entry 1 and sets 20 * 60 = 1200 s.
        secondsLeft = thresholdMinutes[currentIndex] * 60;
        startCountdown();
        readyEffect.playing = false;
        updateButton();
    }

    public final void startCountdown() {
        // Runs every frame on the label, saving the remaining seconds each time. Hours are
        // dropped, so 1200 s reads 00:20:00 and 125 s reads 00:02:05. At zero it blanks the label,
        // removes its own action and calls setSecondsLeft(0) to show the ready state.
        label.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                if (OnlineRewardPanel.this.getSecondsLeft() <= 0) {
                    label.setText("");
                    label.clearActions();
                    OnlineRewardPanel.this.setSecondsLeft(0);
                    return true;
                }
                OnlineRewardPanel.this.secondsLeft -= delta;
                GameUtils.saveFloat("totalSecondsOnline", OnlineRewardPanel.this.getSecondsLeft());
                int minutes = OnlineRewardPanel.this.getSecondsLeft() / 60 % 60;
                int seconds = OnlineRewardPanel.this.getSecondsLeft() % 60;
                String minuteStr = (minutes < 10 ? "0" : "") + minutes + ":";
                String secondStr = (seconds < 10 ? "0" : "") + seconds + "";
                label.setText("00:" + minuteStr + secondStr);
                return false;
            }
        });
    }

    public final void updateButton() {
        // The ready flag set by setSecondsLeft chooses between the wobble and a still, upright
        // button.
        if (!readyEffect.playing) {
            button.clearActions();
            button.setRotation(0);
        } else {
            ActionUtils.wobble(5, button, -5, 5, 0.1f, 2);
        }
    }

    public final void setSecondsLeft(float value) {
        secondsLeft = value;
        GameUtils.saveFloat("totalSecondsOnline", getSecondsLeft());
        readyEffect.playing = getSecondsLeft() <= 0;
        updateButton();
    }

    /**
     * Truncates toward zero, so every comparison and every displayed digit uses whole seconds.
     */
    public final int getSecondsLeft() {
        return (int) secondsLeft;
    }

    public OnlineRewardPanel(Group parentGroup) {
        parentGroup.addActor(this);
        try {
            // Each entry is "minutes:amount:count"
            String[] entries = ResourceUtil.getStringArray("value_GiftOnline", "[10:1000:5, 20:2000:10, 60:3000:15]");
            entryCount = entries.length;
            thresholdMinutes = new int[entryCount];
            rewardAmounts = new int[entryCount];
            rewardCounts = new int[entryCount];
            // A malformed entry, such as one with fewer than three fields, throws and sends the
            // whole list to the fallback below, which holds the same three entries as the default
            // string.
            for (int i = 0; i < entryCount; i++) {
                thresholdMinutes[i] = GameUtils.toInt(entries[i].split(":")[0]);
                rewardAmounts[i] = GameUtils.toInt(entries[i].split(":")[1]);
                rewardCounts[i] = GameUtils.toInt(entries[i].split(":")[2]);
            }
        } catch (Exception ex) {
            entryCount = 3;
            thresholdMinutes = new int[]{10, 20, 60};
            rewardAmounts = new int[]{1000, 2000, 3000};
            rewardCounts = new int[]{5, 10, 15};
        }
    }
}
