package app.menu;

import app.ads.GameEngine;
import resource.ResourceUtil;
import game.SessionManager;
import app.reward.DayRewardSlot;
import app.screen.BaseScreen;
import app.screen.GiftBoxScreen;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.PressListener;
import app.ui.WidgetFactory;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 7-day login gift popup. Shows the seven {@link DayRewardSlot} cells and a
 * claim button; when a video is available, claiming first offers a doubled
 * reward.
 */
public class DailyGiftPopup extends BaseScreen {

    /** Day on which the gift was last claimed, as persisted. */
    public static int lastDoneDay = GameUtils.getPrefInt("day_DoneNhanQua", 0);

    /** The most recently constructed instance. */
    public static DailyGiftPopup instance;

    /** Index (0..6) of the *next* uncollected day in the cycle. */
    public int dayIndex;
    /** All seven day cells; index 6 sits below the grid. */
    public DayRewardSlot[] daySlots;
    /** Main claim button. */
    public Group claimButton;

    /** Money reward per day, and the coin reward per day, parsed from config. */
    public int[] rewardAmounts;
    public int[] rewardCoins;

    /** Positions (x, y, align) of the two reward rows. */
    public Vector3 moneyPos;
    public Vector3 ganLuongPos;

    /** Reward sub-panel rows. */
    public Group moneyGroup;
    public Group ganLuongGroup;
    public Group rewardPanel;

    public DailyGiftPopup() {
        super("popupGiftHangNgay");
        // The stored value is already wrapped to 0..6, and claimDay wraps the field the same way.
        dayIndex = GameUtils.getPrefInt("idDay", 0);
        daySlots = new DayRewardSlot[7];
        moneyGroup = new Group();
        ganLuongGroup = new Group();
        rewardPanel = new Group();
        instance = this;

        // Move the background 80 units up.
        background.setY(background.getY(1) + 80, 1);

        // Parse reward amounts: "1000:0, 0:5, 3000:0, ..." — money:coins per day.
        try {
            String[] raw = ResourceUtil.getStringArray("arrValue_LoginGift",
                "[1000:0, 0:5, 3000:0, 0:10, 5000:0, 0:15, 7000:10]");
            // Both arrays take the config length. dayIndex reaches 6, so the config has to supply
            // at least seven entries.
            rewardAmounts = new int[raw.length];
            rewardCoins = new int[raw.length];
            for (int i = 0; i < raw.length; i++) {
                // The defaults are written first. A malformed entry keeps them, and an entry with
                // no coin part keeps its parsed money: "5000" gives 5000 money and 0 coins.
                rewardAmounts[i] = 1000;
                rewardCoins[i] = 0;
                try {
                    String[] pair = raw[i].split(":");
                    rewardAmounts[i] = Integer.parseInt(pair[0]);
                    rewardCoins[i]   = Integer.parseInt(pair[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // This runs only when fetching or sizing the array throws. The values repeat the
            // built-in default string.
            rewardAmounts = new int[] { 1000, 0, 3000, 0, 5000, 0, 7000 };
            rewardCoins   = new int[] { 0, 5, 0, 10, 0, 15, 10 };
        }

        // Days 1-6 in two rows of three; day 7 sits below the grid.
        Table grid = WidgetFactory.createTable(background.getX(1), background.getY(1) + 115, 1, 630, 422, contentGroup);
        int day = 0;
        while (day < 6) {
            if (day == 3) grid.row().spaceTop(5);  // break into the second row
            daySlots[day] = new DayRewardSlot(day);
            grid.add(daySlots[day]);
            day++;
        }

        daySlots[6] = new DayRewardSlot(6);
        daySlots[6].setPosition(grid.getX(1), grid.getY(4) - 5, 2);
        contentGroup.addActor(daySlots[6]);

        claimButton = WidgetFactory.createCenteredButton("Nhận", Color.WHITE, 0.8f, "btGreen",
                width / 2, background.getY(4) - 30, 2, contentGroup);
        claimButton.addListener(new PressListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClaimClicked();
            }
        });
        ActionUtils.pulseScale(claimButton, 1.0f, 1.1f, 0.7f);

        buildRewardView();
    }

    /** Claims the current day's reward for the given popup. */
    public static void claimFrom(DailyGiftPopup self, boolean doubled) {
        self.claimDay(doubled);
    }

    private void claimPlain() {
        claimDay(false);
    }

    /**
     * Turning the video down still pays the plain reward rather than nothing.
     */
    private void claimCancelled() {
        claimDay(false);
    }

    private void claimDoubled() {
        claimDay(true);
    }

    /**
     * Runs the video flow: the first callback claims the plain reward, the
     * second the doubled one.
     */
    private void offerVideoClaim() {
        SessionManager.instance.runAfterRewardedVideo(
            new Runnable() { public void run() { claimCancelled(); } },
            new Runnable() { public void run() { claimDoubled(); } });
    }

    /** With a video available, shows the gift popup offering a doubled reward; otherwise claims at once. */
    public void onClaimClicked() {
        // Without a loaded video, the doubled offer is skipped and the plain reward is paid at
        // once.
        if (!GameEngine.bridge.isVideoReady()) {
            claimDay(false);
            return;
        }
        // Empty text tells the gift box to leave that reward kind out.
        boolean hasCurrency = rewardAmounts[dayIndex] > 0;
        boolean hasCoins = rewardCoins[dayIndex] > 0;
        String moneyText = "";
        String coinText = "";
        if (hasCoins) coinText = rewardCoins[dayIndex] + "";
        if (hasCurrency) moneyText = GameUtils.formatWithCommas(rewardAmounts[dayIndex]);
        GiftBoxScreen.instance.showWithDouble(moneyText, coinText, new Runnable() {
            public void run() { claimPlain(); }
        }, new Runnable() {
            public void run() { offerVideoClaim(); }
        });
    }

    /** Credits the player, stamps today as done, closes the popup and moves on to the next day. */
    public final void claimDay(boolean useVideoMultiplier) {
        setTouchable(Touchable.disabled);
        // Only the day of the month is stored, not a full date.
        GameUtils.saveInt("day_DoneNhanQua", SessionManager.dayOfMonth);

        // Both claim paths are hidden before the one-second close delay, so the same day cannot be
        // paid twice.
        claimButton.setVisible(false);
        rewardPanel.setVisible(false);

        // Close the popup one second later.
        daySlots[dayIndex].resetSlot();
        daySlots[dayIndex].addAction(Actions.delay(1, new Action() {
            @Override
            public boolean act(float d) {
                DailyGiftPopup.this.hide();
                return true;
            }
        }));

        // Doubling applies to both amounts. With the defaults, index 6 (7000:10) pays 14000 money
        // and 20 coins.
        ActionUtils.showRewardPopup(rewardAmounts[dayIndex] * (useVideoMultiplier ? 2 : 1), rewardCoins[dayIndex] * (useVideoMultiplier ? 2 : 1), contentGroup);

        // Advance to the next day, wrapping after the seventh.
        dayIndex = (dayIndex + 1) % daySlots.length;
        GameUtils.saveInt("idDay", dayIndex);
    }

    // ----------------------------------------------------------------
    // Claim reward sub-panel (dimmed backdrop + popup + reward rows + buttons).
    // ----------------------------------------------------------------

    public final void buildRewardView() {
        rewardPanel.setVisible(false);
        contentGroup.addActor(rewardPanel);

        WidgetFactory.createImage(GameUtils.createColor(0, 0.7f), width / 2, height / 2, 1, width, height, rewardPanel);

        Actor popupBg = WidgetFactory.createImageByName("popup", width / 2,
                height / 2, 1, GameUtils.regionWidthByName("popup") + 120,
                GameUtils.regionHeightByName("popup") + 100, rewardPanel);

        // This runs once from the constructor. These texts show the day current at construction
        // and are not refreshed after a claim.
        boolean hasCurrency = rewardAmounts[dayIndex] > 0;
        boolean hasCoins = rewardCoins[dayIndex] > 0;
        String moneyText = "";
        String coinText = "";
        if (hasCoins) coinText = rewardCoins[dayIndex] + "";
        if (hasCurrency) moneyText = GameUtils.formatWithCommas(rewardAmounts[dayIndex]);

        Actor title = WidgetFactory.createAlignedLabel("Tiền thưởng bạn nhận được là", 1, Color.WHITE, 0.6f,
                popupBg.getX(1), popupBg.getY(2) - 20, 2, 520, 80, rewardPanel);

        // Prize row #1 — money
        rewardPanel.addActor(moneyGroup);
        // The money row is on only when that day has a money reward.
        moneyGroup.setVisible(!moneyText.equals(""));
        moneyGroup.setSize(350, 80);
        GameUtils.setActorScale(moneyGroup, 0.8f);
        moneyPos = new Vector3(title.getX(1), title.getY(4) + 20, 2);
        moneyGroup.setPosition(moneyPos.x, moneyPos.y, (int) moneyPos.z);

        Actor iconMoney = WidgetFactory.createImageSized("iconMoney", 0, moneyGroup.getHeight() / 2, 8, moneyGroup);
        WidgetFactory.createAlignedLabel(moneyText, 1, Color.WHITE, 0.6f,
                0, iconMoney.getY(1), 8, moneyGroup.getWidth(), moneyGroup.getHeight(), moneyGroup);

        // Prize row #2 — coins (stacked under money)
        rewardPanel.addActor(ganLuongGroup);
        // The coin row copies the money row's size, so both rows line up.
        ganLuongGroup.setSize(moneyGroup.getWidth(), moneyGroup.getHeight());
        GameUtils.setActorScale(ganLuongGroup, 0.8f);
        ganLuongPos = new Vector3(moneyPos.x, moneyGroup.getY(4) + 20, 2);
        // With no money reward, the coin row takes the money row's place instead of leaving a gap.
        if (!moneyGroup.isVisible()) ganLuongPos = moneyPos;
        ganLuongGroup.setPosition(ganLuongPos.x, ganLuongPos.y, (int) ganLuongPos.z);

        WidgetFactory.createImageSized("iconNganLuong", 0, ganLuongGroup.getHeight() / 2, 8, ganLuongGroup);
        WidgetFactory.createAlignedLabel(coinText, 1, Color.WHITE, 0.6f,
                0, iconMoney.getY(1), 8, ganLuongGroup.getWidth(), ganLuongGroup.getHeight(), ganLuongGroup);
        // This is set after layout. A coins-free day hides the row that was just positioned.
        ganLuongGroup.setVisible(!coinText.equals(""));

        // Normal claim button
        Group claimBtn = WidgetFactory.createCenteredButton("Nhận", Color.WHITE, 0.5f, "btRed1",
                popupBg.getX(1), popupBg.getY(4) + 130, 4, rewardPanel);
        GameUtils.firstLabel(claimBtn).setPosition(GameUtils.firstLabel(claimBtn).getX(1) - 5,
                GameUtils.firstLabel(claimBtn).getY(1) - 2, 1);
        claimBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent e, float lx, float ly) {
                claimFrom(DailyGiftPopup.this, false);
            }
        });

        // Video claim button — doubles the payout.
        Actor videoBtn = WidgetFactory.createButton(
                "x2 Thưởng", 8, Color.WHITE, 0.45f, 30, 0,
                "btVideo1", popupBg.getX(1), claimBtn.getY(4) - 10, 2,
                GameUtils.regionWidthByName("btVideo"), GameUtils.regionHeightByName("btVideo"),
                GameUtils.regionWidthByName("btVideo") - 50, GameUtils.regionHeightByName("btVideo") - 20, rewardPanel);
        ActionUtils.pulseScale(videoBtn, 1.1f, 1.2f, 0.8f);
        videoBtn.addListener(new ClickListener() {
            private void onNormal() {
                claimFrom(DailyGiftPopup.this, false);
            }
            private void onDoubled() {
                claimFrom(DailyGiftPopup.this, true);
            }
            @Override
            public void clicked(InputEvent e, float lx, float ly) {
                // The first callback pays the plain reward, the second the doubled one.
                SessionManager.instance.runAfterRewardedVideo(
                    new Runnable() { public void run() { onNormal(); } },
                    new Runnable() { public void run() { onDoubled(); } });
            }
        });
    }
}
