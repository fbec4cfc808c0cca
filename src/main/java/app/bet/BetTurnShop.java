package app.bet;

import app.screen.BaseScreen;
import app.ui.SoundManager;
import app.ui.GameUtils;
import app.ui.WidgetFactory;
import app.ads.GameEngine;
import game.SessionManager;
import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.f_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.k.g_2;
import f.b.a.y.a.k.o_2;
import f.b.a.y.a.l.c_2;

import resource.ResourceUtil;

//Shop
public class BetTurnShop extends BaseScreen {
    /**
     * addNganLuong reaches the label through this field, so it needs a constructed screen.
     */
    public static BetTurnShop instance;
    public e_2[] optionGroups;
    public g_2 nganLuongLabel;
    public g_2 moneyLabel;
    public int[] moneyValues;
    public int[] nganLuongValues;
    public d_2 moneyBox;
    public e_2 totalBetGroup;
    /**
     * Loaded once when the class loads and shared by every screen. The default is 0 ngân lượng.
     */
    public static int nganLuong = GameUtils.getPrefInt("valueNganLuong", 0);
    public int videoRewardAmount;
    public int nganLuongBuyIndex;
    public int moneyBuyIndex;
    public d_2 closeButton;
    public int maxBetCount;
    
    public BetTurnShop() {
        super("bgGame");
        totalBetGroup = new e_2();
        // Config value in the raw unit credited to GameBoard. Labels show it times 1000.
        videoRewardAmount = GameEngine.bridge.getConfigInt("value_XemVideoNhanTien", 5000);
        nganLuongBuyIndex = GameUtils.getPrefInt("sttNganLuongBuyBet", 0);
        moneyBuyIndex = GameUtils.getPrefInt("sttMoneyBuyBet", 0);
        optionGroups = new e_2[4];
        instance = this;
        try {
            // If reading either array throws, both arrays fall back to the same values as the
            // defaults. A successful first read is then replaced too.
            moneyValues = ResourceUtil.getIntArray("arrValue_Money_MaxBet_Shop", "[1000, 5000, 10000, 50000, 100000, 200000, 500000, 1000000, 5000000, 10000000]");
            nganLuongValues = ResourceUtil.getIntArray("arrValue_NganLuong_MaxBet_Shop", "[5, 20, 50, 100, 150, 200, 300, 400, 500, 600]");
        } catch (Exception e) {
            this.moneyValues = new int[] {1000, 5000, 10000, 50000, 100000, 200000, 500000, 1000000, 5000000, 10000000};
            this.nganLuongValues = new int[]{5, 20, 50, 100, 150, 200, 300, 400, 500, 600};
        }
        // Needs BetScene.instance to exist already. With the ten default money prices and a
        // limitValue of 5, purchases stop once betLimit reaches 15.
        maxBetCount = moneyValues.length + BetScene.instance.limitValue;
        buildLayout();
        // Must run after instance is set and buildLayout has created nganLuongLabel. Adding 0
        // re-saves the loaded balance and fills the label.
        addNganLuong(0);
    }

    public static void addNganLuong(int n) {
        // The balance is updated and saved in one step with no lower bound. Callers check the
        // price against the balance first.
        GameUtils.saveInt("valueNganLuong", BetTurnShop.nganLuong += n);
        BetTurnShop.instance.nganLuongLabel.M0(BetTurnShop.nganLuong + "");
    }
    
    public final e_2 createOptionButton(String imageName, String iconName) {
        e_2 group = new e_2();
        // Children are added in a fixed order, ending with the option panel. getOptionButton and
        // the title and subtitle lookups find their targets by position, so keep this order.
        group.p0(720, 225);

        b_2 box = WidgetFactory.createImageSized("boxShop", group.I() / 2, group.y() / 2, 1, group);
        WidgetFactory.createImageSized(iconName, box.K(8), box.M(1), 8, group);
        b_2 mainText = WidgetFactory.createAlignedLabel("5", 10, f.b.a.u.b_2.t, 0.5f, box.K(16) - 10.0f, box.M(2) - 10.0f, 18, 330.0f, 50.0f, group);
        b_2 subText = WidgetFactory.createAlignedLabel("5", 10, f.b.a.u.b_2.a, 0.4f, mainText.K(1), mainText.M(4), 2, 330.0f, 70.0f, group);

        if (imageName.equals("btVideo")) {
            this.createVideoOption(subText.K(1), subText.M(4), 2, group);
        } else {
            this.createOptionPanel(imageName, "", subText.K(1), subText.M(4), 2, group);
        }
        return group;
    }
    
    public final e_2 buildMoneyOption() {
        optionGroups[1] = this.createOptionButton("btMoney", "iconMuaThemLuotDat");
        optionGroups[1].M0(4).m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                SoundManager.playClickSound();
                if (GameBoard.money - BetTurnShop.getMoneyBetValueOf(BetTurnShop.this) < 0L) {
                    BetTurnShop.showFloatingText(BetTurnShop.this, "", "Không Đủ Tiền", GameUtils.getStageX(BetTurnShop.getAddLabelOf(BetTurnShop.this, 1)), GameUtils.getStageY(BetTurnShop.getAddLabelOf(BetTurnShop.this, 1)));
                } else {
                    GameEngine.bridge.logEvent("muaThemLuotDat_Money");
                    SoundManager.playSound("sfx_win");
                    BetTurnShop.updateMoney(BetTurnShop.this, -BetTurnShop.getMoneyBetValueOf(BetTurnShop.this));
                    // Grant 500 when the purchase leaves the balance at zero
                    if (GameBoard.money == 0L) {
                        BetTurnShop.updateMoney(BetTurnShop.this, 500L);
                    }
                    BetTurnShop.showFloatingText(BetTurnShop.this, "iconLimitBet", "+1", GameUtils.getStageX(BetTurnShop.getAddLabelOf(BetTurnShop.this, 1)), GameUtils.getStageY(BetTurnShop.getAddLabelOf(BetTurnShop.this, 1)) - 50.0f);
                    BetScene.betLimit++;
                    BetScene.instance.saveLimitBet(BetScene.betLimit);
                    GameBoard.instance.updateBetCounter(BetScene.betCount, BetScene.betLimit);
                    // The index advances before the label is rewritten, so the button shows the
                    // next price. That price is displayed after multiplying by 1000.
                    BetTurnShop.increaseMoneyBetIndexOf(BetTurnShop.this);
                    GameUtils.firstLabel(BetTurnShop.getMoneyGroupOf(BetTurnShop.this)).M0(GameUtils.formatCompact(BetTurnShop.getMoneyBetValueOf(BetTurnShop.this) * 1000L));
                    // Reaching maxBetCount disables both paid options, not just this one.
                    if (BetScene.betLimit >= BetTurnShop.getMaxBetCount(BetTurnShop.this)) {
                        BetTurnShop.setBetButtonsEnabled(BetTurnShop.this, false);
                    }
                }
            }
        });
        return optionGroups[1];
    }
    
    public final e_2 buildNganLuongOption() {
        optionGroups[2] = this.createOptionButton("btNganLuong", "iconMuaThemLuotDat");
        optionGroups[2].M0(4).m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                SoundManager.playClickSound();
                // The balance is an int here, while the money check uses long arithmetic.
                if (BetTurnShop.getNganLuongBalance() - BetTurnShop.getNganLuongBetValueOf(BetTurnShop.this) < 0) {
                    BetTurnShop.showFloatingText(BetTurnShop.this, "", "Không Đủ Ngân Lượng", GameUtils.getStageX(BetTurnShop.getAddLabelOf(BetTurnShop.this, 2)), GameUtils.getStageY(BetTurnShop.getAddLabelOf(BetTurnShop.this, 2)));
                } else {
                    GameEngine.bridge.logEvent("muaThemLuotDat_NganLuong");
                    SoundManager.playSound("sfx_win");
                    BetTurnShop.addNganLuong(-BetTurnShop.getNganLuongBetValueOf(BetTurnShop.this));
                    // Advancing before refreshing the label shows the next ngân lượng price, not
                    // the one just paid.
                    BetTurnShop.increaseNganLuongBetIndexOf(BetTurnShop.this);
                    GameUtils.labelAt(BetTurnShop.getNganLuongGroupOf(BetTurnShop.this), 1).N0(BetTurnShop.getNganLuongBetValueOf(BetTurnShop.this));
                    BetScene.betLimit++;
                    BetScene.instance.saveLimitBet(BetScene.betLimit);
                    GameBoard.instance.updateBetCounter(BetScene.betCount, BetScene.betLimit);
                    BetTurnShop.showFloatingText(BetTurnShop.this, "iconLimitBet", "+1", GameUtils.getStageX(BetTurnShop.getAddLabelOf(BetTurnShop.this, 2)), GameUtils.getStageY(BetTurnShop.getAddLabelOf(BetTurnShop.this, 2)));
                    if (BetScene.betLimit >= BetTurnShop.getMaxBetCount(BetTurnShop.this)) {
                        BetTurnShop.setBetButtonsEnabled(BetTurnShop.this, false);
                    }
                }
            }
        });
        return optionGroups[2];
    }
    
    public final e_2 buildVideoOption() {
        optionGroups[0] = this.createOptionButton("btVideo", "iconNhanNganLuong");
        optionGroups[0].M0(4).m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
            	// With no video ready the tap is ignored and no message is shown.
            	if (!GameEngine.bridge.isVideoReady()) return;
        		GameEngine.bridge.logEvent("xemVideoNhanNganLuong");
        		// The reward is granted only inside the callback handed to runOnRateChoice, not on
        		// the tap itself.
        		SessionManager.instance.runOnRateChoice(null,() -> {        		
                	// The amount of 5 must match the "+5" toast and the "5 ngân lượng" texts in
                	// show().
                	BetTurnShop.addNganLuong(5);
                    BetTurnShop.showFloatingText(BetTurnShop.this, "iconNganLuong", "+5", GameUtils.getStageX(BetTurnShop.getAddLabelOf(BetTurnShop.this, 0)), GameUtils.getStageY(BetTurnShop.getAddLabelOf(BetTurnShop.this, 0)));
                    SoundManager.playSound("sfx_win");
        		});
         
            }
        });
        return optionGroups[0];
    }
    
    public final e_2 buildFreeMoneyOption() {
        optionGroups[3] = this.createOptionButton("btVideo", "iconNhanTien");
        optionGroups[3].M0(4).m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
            	if (!GameEngine.bridge.isVideoReady()) return;
        		GameEngine.bridge.logEvent("xemVideoNhanTien");
        		SessionManager.instance.runOnRateChoice(null,() -> {
                	// Display uses the reward times 1000, while the balance is credited with the
                	// raw amount. The default of 5000 is formatted from 5000000.
                	final String formatCompact = GameUtils.formatCompact(BetTurnShop.getVideoRewardAmount(BetTurnShop.this) * 1000);
                    BetTurnShop.showFloatingText(BetTurnShop.this, "iconMoney", "" + formatCompact, GameUtils.getStageX(BetTurnShop.getAddLabelOf(BetTurnShop.this, 3)), GameUtils.getStageY(BetTurnShop.getAddLabelOf(BetTurnShop.this,  3)));
                    BetTurnShop.getBetLabelOf(BetTurnShop.this, 3).M0("Miễn phí " + formatCompact);
                    BetTurnShop.getAddLabelOf(BetTurnShop.this, 3).M0("Xem video để nhận " + formatCompact);
                    BetTurnShop.updateMoney(BetTurnShop.this, BetTurnShop.getVideoRewardAmount(BetTurnShop.this));
                    SoundManager.playSound("sfx_win");
        		});
            }
        });
        return optionGroups[3];
    }
    
    public final void buildLayout() {
        closeButton = WidgetFactory.createImageSized("btX", -50 + contentGroup.K(16) * 1, -50 + contentGroup.M(2) * 1, 1, contentGroup);
        closeButton.m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                SoundManager.playClickSound();
                BetTurnShop.this.hide();
            }
        });
        final o_2 table = new o_2();
        // This width is the inherited field. The local width declared further down only takes
        // effect from its own line onward.
        final b_2 box = WidgetFactory.createScrollPane(table, contentGroup.K(1) * 1, contentGroup.M(1) * 1 - 10, 1, width, 900, contentGroup);
        // Each build call fills its own optionGroups slot (0 video ngân lượng, 1 money, 2 ngân
        // lượng, 3 free money). show() loops over all four slots and assumes every one is set.
        table.Z0(buildVideoOption()).d();
        table.Z0(buildMoneyOption()).d();
        table.Z0(buildNganLuongOption()).d();
        table.Z0(buildFreeMoneyOption()).d();
        moneyBox = WidgetFactory.createImageSized("boxMoney", box.K(1) * 1 - 165 + 20, box.M(2) * 1, 4, contentGroup);
        WidgetFactory.createImageSized("iconMoney", this.moneyBox.K(8) * 1, this.moneyBox.M(1) * 1 + (float)5, 8, contentGroup);
        this.moneyLabel = WidgetFactory.createLabelAt("0", f.b.a.u.b_2.a, 0.5f, this.moneyBox.K(1) * 1 + (float)30, this.moneyBox.M(1) * 1, 1, this.moneyBox.I() * 1 - (float)90, this.moneyBox.y() * 1, contentGroup);
        int height = GameUtils.regionHeightByName("boxTotalBet"); int width = GameUtils.regionWidthByName("boxTotalBet"); 
         this.totalBetGroup = WidgetFactory.createButtonCentered("10", f.b.a.u.b_2.a, 0.5f, "boxTotalBet", moneyBox.K(16) * 1 + (float)20, moneyBox.M(1) * 1 + (float)3, 8, height, width, height - 110, width - 15, contentGroup);
        this.nganLuongLabel = GameUtils.firstLabel(this.totalBetGroup);
        nganLuongLabel.l0(GameUtils.firstChild(this.totalBetGroup).K(16) * 1 - (float)20, GameUtils.firstChild(this.totalBetGroup).M(1) * 1 - (float)5, 16);
    }
    
    /**
     * Enabling again restores neither titles nor subtitles; only show() rewrites them. Disabling
     * writes maxBetCount/maxBetCount regardless of the real count.
     */
    public final void setPurchaseEnabled(boolean enabled) {
        this.getOptionButton(1).s0(enabled);
        this.getOptionButton(2).s0(enabled);
        if (!enabled) {
            final String text = "Bạn đã mua đủ số lượng cược tối đa (" + this.maxBetCount + "/" + this.maxBetCount + ")";
            this.setOptionTitle(1, text);
            this.setOptionTitle(2, text);
            this.setOptionSubtitle(1, "");
            this.setOptionSubtitle(2, "");
        }
    }
    
    public final void setOptionTitle(int index, String text) {
        final g_2 label = GameUtils.labelAt(this.optionGroups[index], 2);
        label.M0(text);
    }
    
    public final void refreshMoneyLabel() {
        final g_2 label = GameUtils.labelAt(this.getMoneyGroup(), 1);
        label.M0(GameUtils.formatCompact(this.getMoneyBetValue() * 1000L));
    }
    
    public final void refreshNganLuongLabel() {
        final g_2 label = GameUtils.labelAt(this.getNganLuongGroup(), 1);
        label.N0(this.getNganLuongBetValue());
    }
    
    public final void changeMoney(long n) {
        GameBoard.addMoney(n);
        this.moneyLabel.M0(GameUtils.formatWithCommas(GameBoard.money));
    }
    
    public final void increaseMoneyBetIndex() {
        // The index can reach moneyValues.length, one past the last price. The getters clamp it,
        // so with 10 prices the tenth and every later read return 10000000.
        if (this.moneyBuyIndex >= this.moneyValues.length) {
            return;
        }
        ++this.moneyBuyIndex;
        GameUtils.saveInt("sttMoneyBuyBet", this.moneyBuyIndex);
    }
    
    public final void increaseNganLuongBetIndex() {
        // Same cap as the money index. After the last step the price stays at the last ngân lượng
        // value.
        if (this.nganLuongBuyIndex >= this.nganLuongValues.length) {
            return;
        }
        ++this.nganLuongBuyIndex;
        GameUtils.saveInt("sttNganLuongBuyBet", this.nganLuongBuyIndex);
    }
    
    public final void setOptionSubtitle(int index, String text) {
        GameUtils.labelAt(this.optionGroups[index], 3).M0(text);
    }
    
    @Override
    public void show() {
        // Changing by 0 only refreshes the money label from GameBoard.money.
        this.changeMoney(0L);
        final String formatCompact = GameUtils.formatCompact(this.videoRewardAmount * 1000);
        // Entries are ordered by option index and must match optionGroups. The free-money text is
        // rebuilt here from videoRewardAmount.
        final String[] array = { "Miễn phí 5 ngân lượng", "Thêm 1 lượt đặt cược", "Thêm 1 lượt đặt cược", "Miễn phí " + formatCompact };
        final String[] array2 = { "Xem video để nhận 5 ngân lượng", "Dùng tiền mua thêm 1 lượt đặt", "Dùng ngân lượng mua thêm 1 lượt đặt", "Xem video để nhận " + formatCompact };
        for (int i = 0; i < this.optionGroups.length; ++i) {
            this.setOptionTitle(i, array[i]);
            this.setOptionSubtitle(i, array2[i]);
        }
        // The titles are reset above first, so the "maximum bought" text must be applied after
        // them or it would be overwritten.
        if (BetScene.betLimit >= this.maxBetCount) {
            this.setPurchaseEnabled(false);
        }
        this.refreshMoneyLabel();
        this.refreshNganLuongLabel();
        super.show();
    }
    
    public final e_2 createOptionPanel(String spriteName, String label, float x, float y, int align, e_2 parentGroup) {
        final e_2 group = new e_2();
        parentGroup.C0(group);
        group.p0(GameUtils.regionHeightByName(spriteName), GameUtils.regionWidthByName(spriteName));
        group.l0(x, y, align);
        final b_2 box = WidgetFactory.createImageSized(spriteName, group.I() / 2, group.y() / 2, 1, group);
        WidgetFactory.createAlignedLabel(label, 8, f.b.a.u.b_2.x, 0.4f, (float)5 + box.K(16) * 1, box.M(1) * 1, 16, box.I() - (float)70, box.y() - (float)15, group);
        return group;
    }
    
    public final e_2 createVideoOption(float x, float y, int align, e_2 parentGroup) {
        final e_2 group = this.createOptionPanel("btVideo", "", x, y, align, parentGroup);
        group.M0(1).s0(false);
        return group;
    }
    
    public final void showToast(String spriteName, String label, float x, float y) {
        final e_2 group = new e_2();
        group.k0(x, y);
        // Each toast adds a new group to contentGroup. The action below moves it 175 up over 0.5
        // and then runs a second action.
        contentGroup.C0(group);
        if (!spriteName.equals("")) {
            final b_2 box = WidgetFactory.createImageSized(spriteName, 100.0f, 0.0f, 1, group);
            WidgetFactory.createAlignedLabel(label, 8, f.b.a.u.b_2.t, 1.0f, (float)15 + box.K(16) * 1, box.M(1) * 1, 8, 150.0f, 50.0f, group);
        } else {
            WidgetFactory.createLabelAt(label, f.b.a.u.b_2.A, 1.0f, 0.0f, 0.0f, 8, 300.0f, 50.0f, group);
        }
        group.k(new f.b.a.y.a.j.m_2(f.b.a.y.a.j.a.j(x, y + 175.0f, 0.5f), f.b.a.y.a.j.a.g(0.3f)));
    }
    
    public final b_2 getOptionButton(int index) {
        return this.optionGroups[index].M0(4);
    }
    
    public final e_2 getMoneyGroup() {
        // The cast relies on the fifth child being the e_2 built by createOptionPanel.
        return (e_2)this.getOptionButton(1);
    }
    
    public final e_2 getNganLuongGroup() {
        return (e_2)this.getOptionButton(2);
    }
    
    public final g_2 getBetLabel(int index) {
        return GameUtils.labelAt(this.optionGroups[index], 2);
    }
    
    public final g_2 getAddLabel(int index) {
        return GameUtils.labelAt(this.optionGroups[index], 3);
    }
    
    public final int getMoneyBetValue() {
        // The index reaches the array length once every step has been bought
        return this.moneyValues[Math.min(this.moneyBuyIndex, this.moneyValues.length - 1)];
    }
    
    public final int getNganLuongBetValue() {
        // Clamped like the money price, for the same reason.
        return this.nganLuongValues[Math.min(this.nganLuongBuyIndex, this.nganLuongValues.length - 1)];
    }
    
    public static g_2 getAddLabelOf(final BetTurnShop screen, final int n) {
        return screen.getAddLabel(n);
    }
    
    public static void showFloatingText(final BetTurnShop screen, final String spriteName, final String label, final float x, final float y) {
        screen.showToast(spriteName, label, x, y);
    }
    
    public static void increaseNganLuongBetIndexOf(final BetTurnShop screen) {
        screen.increaseNganLuongBetIndex();
    }
    
    public static e_2 getNganLuongGroupOf(final BetTurnShop screen) {
        return screen.getNganLuongGroup();
    }
    
    public static int getVideoRewardAmount(final BetTurnShop screen) {
        return screen.videoRewardAmount;
    }
    
    public static g_2 getBetLabelOf(final BetTurnShop screen, final int n) {
        return screen.getBetLabel(n);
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
    
    public static e_2 getMoneyGroupOf(final BetTurnShop screen) {
        return screen.getMoneyGroup();
    }
    
    public static int getMaxBetCount(final BetTurnShop screen) {
        return screen.maxBetCount;
    }
    
    public static void setBetButtonsEnabled(final BetTurnShop screen, final boolean b) {
        screen.setPurchaseEnabled(b);
    }
    
    public static int getNganLuongBalance() {
        return BetTurnShop.nganLuong;
    }
    
    public static int getNganLuongBetValueOf(final BetTurnShop screen) {
        return screen.getNganLuongBetValue();
    }
}
