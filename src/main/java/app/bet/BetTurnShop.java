/*
 * A shop screen where the player buys extra betting turns with money or with nganLuong, or watches
 * a rewarded video for free nganLuong or money. The constructor loads the price tables, then
 * buildLayout creates four option rows in a scroll pane, and show() rewrites their texts on each
 * display. Each purchase raises BetScene.betLimit, saves it, and moves a persisted price index
 * forward so the next turn costs the next table entry. Once betLimit reaches maxBetCount, both
 * purchase buttons are hidden. The nganLuong balance is a static field persisted under
 * "valueNganLuong" and shown through the label owned by the last-built instance.
 */
package app.bet;

import app.screen.BaseScreen;
import app.ui.SoundManager;
import app.ui.GameUtils;
import app.ui.WidgetFactory;
import app.ads.GameEngine;
import game.SessionManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import resource.ResourceUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

//Shop
public class BetTurnShop extends BaseScreen {
    /**
     * Set in the constructor and read by the static addNganLuong, so addNganLuong fails with a
     * null pointer if called before any shop has been constructed.
     */
    public static BetTurnShop instance;
    /**
     * Slots 0 to 3 hold the video, money, nganLuong and free-money rows, in the same order
     * buildLayout adds them to the table and show() indexes its title arrays.
     */
    public Group[] optionGroups;
    public Label nganLuongLabel;
    public Label moneyLabel;
    /**
     * Price tables indexed by the saved purchase counters; both default tables have ten entries.
     */
    public int[] moneyValues;
    public int[] nganLuongValues;
    public Image moneyBox;
    public Group totalBetGroup;
    /**
     * Read from preferences when the class loads, so the balance is shared by every instance and
     * survives restarts once addNganLuong saves it.
     */
    public static int nganLuong = GameUtils.getPrefInt("valueNganLuong", 0);
    /**
     * Amount added to GameBoard money by the free-money video, from remote config with 5000 as the
     * fallback.
     */
    public int videoRewardAmount;
    /**
     * Number of nganLuong purchases made so far; it picks the current price and is capped at the
     * table length by increaseNganLuongBetIndex.
     */
    public int nganLuongBuyIndex;
    public int moneyBuyIndex;
    public Image closeButton;
    /**
     * Turn ceiling: the money table length plus BetScene's limitValue; with default tables and a
     * limitValue of 5 it would be 15.
     */
    public int maxBetCount;
    
    public BetTurnShop() {
        super("bgGame");
        totalBetGroup = new Group();
        // Assumes GameEngine.bridge is already set up when the shop is constructed.
        videoRewardAmount = GameEngine.bridge.getConfigInt("value_XemVideoNhanTien", 5000);
        nganLuongBuyIndex = GameUtils.getPrefInt("sttNganLuongBuyBet", 0);
        moneyBuyIndex = GameUtils.getPrefInt("sttMoneyBuyBet", 0);
        optionGroups = new Group[4];
        instance = this;
        // If either config array fails to parse, the catch replaces both arrays, so the two tables
        // always come from the same source.
        try {
            moneyValues = ResourceUtil.getIntArray("arrValue_Money_MaxBet_Shop", "[1000, 5000, 10000, 50000, 100000, 200000, 500000, 1000000, 5000000, 10000000]");
            nganLuongValues = ResourceUtil.getIntArray("arrValue_NganLuong_MaxBet_Shop", "[5, 20, 50, 100, 150, 200, 300, 400, 500, 600]");
        } catch (Exception e) {
            this.moneyValues = new int[] {1000, 5000, 10000, 50000, 100000, 200000, 500000, 1000000, 5000000, 10000000};
            this.nganLuongValues = new int[]{5, 20, 50, 100, 150, 200, 300, 400, 500, 600};
        }
        // Requires BetScene.instance to exist before this screen is created.
        maxBetCount = moneyValues.length + BetScene.instance.limitValue;
        // buildLayout must run before addNganLuong, because addNganLuong writes to nganLuongLabel,
        // which buildLayout creates.
        buildLayout();
        // Adding zero saves the current balance and puts it into the freshly built label.
        addNganLuong(0);
    }

    /**
     * Changes the static balance, persists it and refreshes the label in one step; a negative n
     * spends, and no lower bound is checked here.
     */
    public static void addNganLuong(int n) {
        GameUtils.saveInt("valueNganLuong", BetTurnShop.nganLuong += n);
        BetTurnShop.instance.nganLuongLabel.setText(BetTurnShop.nganLuong + "");
    }
    
    /**
     * Builds one 720x225 row whose children are added in a fixed order: background box, icon,
     * title label, subtitle label, then the button panel. Other methods reach these through child
     * indices 2, 3 and 4.
     */
    public final Group createOptionButton(String imageName, String iconName) {
        Group group = new Group();
        group.setSize(720, 225);

        Actor box = WidgetFactory.createImageSized("boxShop", group.getWidth() / 2, group.getHeight() / 2, 1, group);
        WidgetFactory.createImageSized(iconName, box.getX(8), box.getY(1), 8, group);
        Actor mainText = WidgetFactory.createAlignedLabel("5", 10, Color.GOLD, 0.5f, box.getX(16) - 10.0f, box.getY(2) - 10.0f, 18, 330.0f, 50.0f, group);
        Actor subText = WidgetFactory.createAlignedLabel("5", 10, Color.WHITE, 0.4f, mainText.getX(1), mainText.getY(4), 2, 330.0f, 70.0f, group);

        // Video rows get a panel with its caption hidden; purchase rows get a captioned panel,
        // whose caption is later filled with the price.
        if (imageName.equals("btVideo")) {
            this.createVideoOption(subText.getX(1), subText.getY(4), 2, group);
        } else {
            this.createOptionPanel(imageName, "", subText.getX(1), subText.getY(4), 2, group);
        }
        return group;
    }
    
    public final Group buildMoneyOption() {
        optionGroups[1] = this.createOptionButton("btMoney", "iconMuaThemLuotDat");
        // The listener goes on child 4, the button panel, so taps on the rest of the row do
        // nothing.
        optionGroups[1].getChild(4).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.playClickSound();
                // The check allows buying when the price equals the balance, leaving exactly zero.
                if (GameBoard.money - BetTurnShop.getMoneyBetValueOf(BetTurnShop.this) < 0L) {
                    BetTurnShop.showFloatingText(BetTurnShop.this, "", "Không Đủ Tiền", GameUtils.getStageX(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 1)), GameUtils.getStageY(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 1)));
                } else {
                    GameEngine.bridge.logEvent("muaThemLuotDat_Money");
                    SoundManager.playSound("sfx_win");
                    // Money is deducted as the raw table value, while the caption below shows that
                    // value times 1000 through formatCompact.
                    BetTurnShop.updateMoney(BetTurnShop.this, -BetTurnShop.getMoneyBetValueOf(BetTurnShop.this));
                    // Grant 500 when the purchase leaves the balance at zero
                    if (GameBoard.money == 0L) {
                        BetTurnShop.updateMoney(BetTurnShop.this, 500L);
                    }
                    BetTurnShop.showFloatingText(BetTurnShop.this, "iconLimitBet", "+1", GameUtils.getStageX(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 1)), GameUtils.getStageY(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 1)) - 50.0f);
                    // The new limit is saved and the board counter redrawn right away, so a bought
                    // turn counts before the shop closes.
                    BetScene.betLimit++;
                    BetScene.instance.saveLimitBet(BetScene.betLimit);
                    GameBoard.instance.updateBetCounter(BetScene.betCount, BetScene.betLimit);
                    // The index is advanced before the caption is rewritten, so the caption shows
                    // the price of the next purchase.
                    BetTurnShop.increaseMoneyBetIndexOf(BetTurnShop.this);
                    GameUtils.firstLabel(BetTurnShop.getMoneyGroupOf(BetTurnShop.this)).setText(GameUtils.formatCompact(BetTurnShop.getMoneyBetValueOf(BetTurnShop.this) * 1000L));
                    // Uses >= so that a limit already past the ceiling also hides both purchase
                    // buttons.
                    if (BetScene.betLimit >= BetTurnShop.getMaxBetCount(BetTurnShop.this)) {
                        BetTurnShop.setBetButtonsEnabled(BetTurnShop.this, false);
                    }
                }
            }
        });
        return optionGroups[1];
    }
    
    public final Group buildNganLuongOption() {
        optionGroups[2] = this.createOptionButton("btNganLuong", "iconMuaThemLuotDat");
        optionGroups[2].getChild(4).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.playClickSound();
                // The same affordability rule as the money row, applied to the static nganLuong
                // balance.
                if (BetTurnShop.getNganLuongBalance() - BetTurnShop.getNganLuongBetValueOf(BetTurnShop.this) < 0) {
                    BetTurnShop.showFloatingText(BetTurnShop.this, "", "Không Đủ Ngân Lượng", GameUtils.getStageX(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 2)), GameUtils.getStageY(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 2)));
                } else {
                    GameEngine.bridge.logEvent("muaThemLuotDat_NganLuong");
                    SoundManager.playSound("sfx_win");
                    BetTurnShop.addNganLuong(-BetTurnShop.getNganLuongBetValueOf(BetTurnShop.this));
                    // Advancing the index and refreshing the caption come before the limit bump,
                    // so the displayed price is already the next step's.
                    BetTurnShop.increaseNganLuongBetIndexOf(BetTurnShop.this);
                    GameUtils.labelAt(BetTurnShop.getNganLuongGroupOf(BetTurnShop.this), 1).setText(BetTurnShop.getNganLuongBetValueOf(BetTurnShop.this));
                    BetScene.betLimit++;
                    BetScene.instance.saveLimitBet(BetScene.betLimit);
                    GameBoard.instance.updateBetCounter(BetScene.betCount, BetScene.betLimit);
                    BetTurnShop.showFloatingText(BetTurnShop.this, "iconLimitBet", "+1", GameUtils.getStageX(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 2)), GameUtils.getStageY(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 2)));
                    if (BetScene.betLimit >= BetTurnShop.getMaxBetCount(BetTurnShop.this)) {
                        BetTurnShop.setBetButtonsEnabled(BetTurnShop.this, false);
                    }
                }
            }
        });
        return optionGroups[2];
    }
    
    public final Group buildVideoOption() {
        optionGroups[0] = this.createOptionButton("btVideo", "iconNhanNganLuong");
        optionGroups[0].getChild(4).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	// Taps are ignored while no video is loaded, so no event is logged and no reward
            	// callback is queued.
            	if (!GameEngine.bridge.isVideoReady()) return;
        		GameEngine.bridge.logEvent("xemVideoNhanNganLuong");
        		// The reward is granted only inside the callback handed to runAfterRewardedVideo, not on
        		// the tap itself.
        		SessionManager.instance.runAfterRewardedVideo(null,() -> {        		
                	// Adds a fixed 5, which matches the literal 5 in the texts set by show().
                	BetTurnShop.addNganLuong(5);
                    BetTurnShop.showFloatingText(BetTurnShop.this, "iconNganLuong", "+5", GameUtils.getStageX(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 0)), GameUtils.getStageY(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 0)));
                    SoundManager.playSound("sfx_win");
        		});
         
            }
        });
        return optionGroups[0];
    }
    
    public final Group buildFreeMoneyOption() {
        optionGroups[3] = this.createOptionButton("btVideo", "iconNhanTien");
        optionGroups[3].getChild(4).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	if (!GameEngine.bridge.isVideoReady()) return;
        		GameEngine.bridge.logEvent("xemVideoNhanTien");
        		SessionManager.instance.runAfterRewardedVideo(null,() -> {
                	// With the default amount of 5000, formatCompact receives 5,000,000; the same
                	// text is written into the toast, the title and the subtitle.
                	final String rewardText = GameUtils.formatCompact(BetTurnShop.getVideoRewardAmount(BetTurnShop.this) * 1000);
                    BetTurnShop.showFloatingText(BetTurnShop.this, "iconMoney", "" + rewardText, GameUtils.getStageX(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 3)), GameUtils.getStageY(BetTurnShop.getSubtitleLabelOf(BetTurnShop.this,  3)));
                    BetTurnShop.getTitleLabelOf(BetTurnShop.this, 3).setText("Miễn phí " + rewardText);
                    BetTurnShop.getSubtitleLabelOf(BetTurnShop.this, 3).setText("Xem video để nhận " + rewardText);
                    // Unlike the money purchase, this credit uses the amount unscaled; changeMoney
                    // also refreshes the balance label.
                    BetTurnShop.updateMoney(BetTurnShop.this, BetTurnShop.getVideoRewardAmount(BetTurnShop.this));
                    SoundManager.playSound("sfx_win");
        		});
            }
        });
        return optionGroups[3];
    }
    
    /**
     * Builds the close button, the scrolling list of four option rows, the money box with its
     * label, and the nganLuong counter box.
     */
    public final void buildLayout() {
        // Align 16 and 2 are libGDX right and top, so the close button sits 50 units inside the
        // content group's top-right corner.
        closeButton = WidgetFactory.createImageSized("btX", -50 + contentGroup.getX(16), -50 + contentGroup.getY(2), 1, contentGroup);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.playClickSound();
                BetTurnShop.this.hide();
            }
        });
        final Table table = new Table();
        // The table is filled after the scroll pane is created; adding rows in this order fixes
        // which optionGroups slot each row ends up in.
        final Actor scrollPane = WidgetFactory.createScrollPane(table, contentGroup.getX(1), contentGroup.getY(1) - 10, 1, width, 900, contentGroup);
        table.add(buildVideoOption()).row();
        table.add(buildMoneyOption()).row();
        table.add(buildNganLuongOption()).row();
        table.add(buildFreeMoneyOption()).row();
        // The money box sits under the scroll pane's top edge, shifted left of its centre; the
        // money icon and label are placed relative to it.
        moneyBox = WidgetFactory.createImageSized("boxMoney", scrollPane.getX(1) - 165 + 20, scrollPane.getY(2), 4, contentGroup);
        WidgetFactory.createImageSized("iconMoney", this.moneyBox.getX(8), this.moneyBox.getY(1) + 5, 8, contentGroup);
        this.moneyLabel = WidgetFactory.createLabelAt("0", Color.WHITE, 0.5f, this.moneyBox.getX(1) + 30, this.moneyBox.getY(1), 1, this.moneyBox.getWidth() - 90, this.moneyBox.getHeight(), contentGroup);
        int boxWidth = GameUtils.regionWidthByName("boxTotalBet"); int boxHeight = GameUtils.regionHeightByName("boxTotalBet"); 
         // The total-bet box is placed to the right of the money box, and its first label becomes
         // the nganLuong display.
         this.totalBetGroup = WidgetFactory.createButtonCentered("10", Color.WHITE, 0.5f, "boxTotalBet", moneyBox.getX(16) + 20, moneyBox.getY(1) + 3, 8, boxWidth, boxHeight, boxWidth - 110, boxHeight - 15, contentGroup);
        this.nganLuongLabel = GameUtils.firstLabel(this.totalBetGroup);
        nganLuongLabel.setPosition(GameUtils.firstChild(this.totalBetGroup).getX(16) - 20, GameUtils.firstChild(this.totalBetGroup).getY(1) - 5, 16);
    }
    
    /**
     * Only hides or shows the two purchase buttons; passing true does not restore the texts
     * overwritten when disabling, which show() rewrites on its next call.
     */
    public final void setPurchaseEnabled(boolean enabled) {
        this.getOptionButton(1).setVisible(enabled);
        this.getOptionButton(2).setVisible(enabled);
        if (!enabled) {
            // Both counts are maxBetCount, so the message always reads as full, for example
            // (15/15).
            final String text = "Bạn đã mua đủ số lượng cược tối đa (" + this.maxBetCount + "/" + this.maxBetCount + ")";
            this.setOptionTitle(1, text);
            this.setOptionTitle(2, text);
            this.setOptionSubtitle(1, "");
            this.setOptionSubtitle(2, "");
        }
    }
    
    public final void setOptionTitle(int index, String text) {
        GameUtils.labelAt(this.optionGroups[index], 2).setText(text);
    }
    
    public final void refreshMoneyLabel() {
        // Label 1 of the panel is the caption created by createOptionPanel; the price is shown
        // scaled by 1000.
        GameUtils.labelAt(this.getMoneyGroup(), 1).setText(GameUtils.formatCompact(this.getMoneyBetValue() * 1000L));
    }
    
    public final void refreshNganLuongLabel() {
        GameUtils.labelAt(this.getNganLuongGroup(), 1).setText(this.getNganLuongBetValue());
    }
    
    /**
     * Passing 0 only redraws the label, which is how show() refreshes the balance.
     */
    public final void changeMoney(long n) {
        GameBoard.addMoney(n);
        this.moneyLabel.setText(GameUtils.formatWithCommas(GameBoard.money));
    }
    
    /**
     * Stops at the table length, not length minus one, so one extra step is stored;
     * getMoneyBetValue clamps it when reading.
     */
    public final void increaseMoneyBetIndex() {
        if (this.moneyBuyIndex >= this.moneyValues.length) {
            return;
        }
        ++this.moneyBuyIndex;
        GameUtils.saveInt("sttMoneyBuyBet", this.moneyBuyIndex);
    }
    
    public final void increaseNganLuongBetIndex() {
        if (this.nganLuongBuyIndex >= this.nganLuongValues.length) {
            return;
        }
        ++this.nganLuongBuyIndex;
        GameUtils.saveInt("sttNganLuongBuyBet", this.nganLuongBuyIndex);
    }
    
    public final void setOptionSubtitle(int index, String text) {
        GameUtils.labelAt(this.optionGroups[index], 3).setText(text);
    }
    
    @Override
    public void show() {
        this.changeMoney(0L);
        final String rewardText = GameUtils.formatCompact(this.videoRewardAmount * 1000);
        final String[] titles = { "Miễn phí 5 ngân lượng", "Thêm 1 lượt đặt cược", "Thêm 1 lượt đặt cược", "Miễn phí " + rewardText };
        final String[] subtitles = { "Xem video để nhận 5 ngân lượng", "Dùng tiền mua thêm 1 lượt đặt", "Dùng ngân lượng mua thêm 1 lượt đặt", "Xem video để nhận " + rewardText };
        for (int i = 0; i < this.optionGroups.length; ++i) {
            this.setOptionTitle(i, titles[i]);
            this.setOptionSubtitle(i, subtitles[i]);
        }
        // Runs after the default texts are set, so the full-limit message overrides titles 1 and 2
        // on every display.
        if (BetScene.betLimit >= this.maxBetCount) {
            this.setPurchaseEnabled(false);
        }
        // Captions are refreshed here because the price indexes can change between displays.
        this.refreshMoneyLabel();
        this.refreshNganLuongLabel();
        // The base show runs last, after every label already holds its final text.
        super.show();
    }
    
    /**
     * Builds a button panel sized to the named sprite and positioned by the given alignment; child
     * 0 is the image and child 1 is the caption label.
     */
    public final Group createOptionPanel(String spriteName, String label, float x, float y, int align, Group parentGroup) {
        final Group group = new Group();
        parentGroup.addActor(group);
        group.setSize(GameUtils.regionWidthByName(spriteName), GameUtils.regionHeightByName(spriteName));
        group.setPosition(x, y, align);
        final Actor box = WidgetFactory.createImageSized(spriteName, group.getWidth() / 2, group.getHeight() / 2, 1, group);
        WidgetFactory.createAlignedLabel(label, 8, Color.YELLOW, 0.4f, 5 + box.getX(16), box.getY(1), 16, box.getWidth() - 70, box.getHeight() - 15, group);
        return group;
    }
    
    public final Group createVideoOption(float x, float y, int align, Group parentGroup) {
        final Group group = this.createOptionPanel("btVideo", "", x, y, align, parentGroup);
        // Child 1 is the caption label from createOptionPanel; video buttons show only their
        // sprite.
        group.getChild(1).setVisible(false);
        return group;
    }
    
    /**
     * Spawns a floating message at content-group coordinates; the callers pass stage coordinates
     * of a subtitle label.
     */
    public final void showToast(String spriteName, String label, float x, float y) {
        final Group group = new Group();
        group.setPosition(x, y);
        contentGroup.addActor(group);
        // An empty sprite name selects a red, text-only toast, which the purchase rows use for
        // their insufficient-balance messages.
        if (!spriteName.equals("")) {
            final Actor box = WidgetFactory.createImageSized(spriteName, 100.0f, 0.0f, 1, group);
            WidgetFactory.createAlignedLabel(label, 8, Color.GOLD, 1.0f, 15 + box.getX(16), box.getY(1), 8, 150.0f, 50.0f, group);
        } else {
            WidgetFactory.createLabelAt(label, Color.RED, 1.0f, 0.0f, 0.0f, 8, 300.0f, 50.0f, group);
        }
        // Rises 175 units over 0.5 seconds, then fades out over 0.3 seconds.
        group.addAction(new SequenceAction(Actions.moveTo(x, y + 175.0f, 0.5f), Actions.fadeOut(0.3f)));
    }
    
    /**
     * Index 4 is the panel added last by createOptionButton, which is what listeners attach to.
     */
    public final Actor getOptionButton(int index) {
        return this.optionGroups[index].getChild(4);
    }
    
    public final Group getMoneyGroup() {
        // The cast relies on the fifth child being the Group built by createOptionPanel.
        return (Group)this.getOptionButton(1);
    }
    
    public final Group getNganLuongGroup() {
        return (Group)this.getOptionButton(2);
    }
    
    public final Label getTitleLabel(int index) {
        return GameUtils.labelAt(this.optionGroups[index], 2);
    }
    
    public final Label getSubtitleLabel(int index) {
        return GameUtils.labelAt(this.optionGroups[index], 3);
    }
    
    /**
     * With ten prices, index 10 is clamped to 9 and returns the last entry, so the final price
     * repeats once the table is exhausted.
     */
    public final int getMoneyBetValue() {
        // The index reaches the array length once every step has been bought
        return this.moneyValues[Math.min(this.moneyBuyIndex, this.moneyValues.length - 1)];
    }
    
    public final int getNganLuongBetValue() {
        // Same clamping as the money table, so a fully used index of 10 keeps returning the tenth
        // price.
        return this.nganLuongValues[Math.min(this.nganLuongBuyIndex, this.nganLuongValues.length - 1)];
    }
    
    /**
     * Static forwarders like this one give the anonymous listeners a single call form that takes
     * the screen explicitly.
     */
    public static Label getSubtitleLabelOf(final BetTurnShop screen, final int n) {
        return screen.getSubtitleLabel(n);
    }
    
    public static void showFloatingText(final BetTurnShop screen, final String spriteName, final String label, final float x, final float y) {
        screen.showToast(spriteName, label, x, y);
    }
    
    public static void increaseNganLuongBetIndexOf(final BetTurnShop screen) {
        screen.increaseNganLuongBetIndex();
    }
    
    public static Group getNganLuongGroupOf(final BetTurnShop screen) {
        return screen.getNganLuongGroup();
    }
    
    public static int getVideoRewardAmount(final BetTurnShop screen) {
        return screen.videoRewardAmount;
    }
    
    public static Label getTitleLabelOf(final BetTurnShop screen, final int n) {
        return screen.getTitleLabel(n);
    }
    
    public static int getMoneyBetValueOf(final BetTurnShop screen) {
        return screen.getMoneyBetValue();
    }
    
    public static void updateMoney(final BetTurnShop screen, final long n) {
        screen.changeMoney(n);
    }
    
    public static void increaseMoneyBetIndexOf(final BetTurnShop screen) {
        screen.increaseMoneyBetIndex();
    }
    
    public static Group getMoneyGroupOf(final BetTurnShop screen) {
        return screen.getMoneyGroup();
    }
    
    public static int getMaxBetCount(final BetTurnShop screen) {
        return screen.maxBetCount;
    }
    
    public static void setBetButtonsEnabled(final BetTurnShop screen, final boolean b) {
        screen.setPurchaseEnabled(b);
    }
    
    /**
     * Reads the static balance directly, so no instance is needed.
     */
    public static int getNganLuongBalance() {
        return BetTurnShop.nganLuong;
    }
    
    public static int getNganLuongBetValueOf(final BetTurnShop screen) {
        return screen.getNganLuongBetValue();
    }
}
