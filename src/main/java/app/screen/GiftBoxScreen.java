package app.screen;

import app.tracking.Tracker;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

import f.b.a.w.m_2;
import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.f_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.l.c_2;

/**
 * Reward popup for moneys and nganLuong amounts. It has three modes: a single reward, current plus
 * next rewards, and a reward with a doubling option.
 */
public class GiftBoxScreen extends BaseScreen {
    public static GiftBoxScreen instance;
    
    public m_2 moneyPosition;
    public m_2 nganLuongPosition;
    public m_2 okPosition;
    public e_2 currentMoneyIcon;
    public e_2 currentNganLuongIcon;
    public e_2 nextMoneyIcon;
    public e_2 nextNganLuongIcon;
    public e_2 okButton;
    public e_2 doubleButton;
    public e_2 currentGroup = new e_2();
    public e_2 nextGroup = new e_2();
    public Runnable onOk;
    public Runnable onDouble;
    
    public GiftBoxScreen() {
        super("box_Gift");
        instance = this;
        
        contentGroup.C0(currentGroup);
        contentGroup.C0(nextGroup);
        
        b_2 giftText = WidgetFactory.createImageSized("lb_GiftNhanDuoc",
                background.K(1),
                background.M(2) - 200.0f,
                2, currentGroup);
        // moneyPosition and nganLuongPosition are saved so that layoutRewards and showNextGifts
        // can put the icons back.
        currentMoneyIcon = createGiftIcon("iconMoneys",
                moneyPosition = new m_2(giftText.K(8),
                        giftText.M(4), 10.0f), currentGroup);
        currentNganLuongIcon = createGiftIcon("iconNganLuongs",
                nganLuongPosition = new m_2(giftText.K(16),
                        giftText.M(4), 18.0f), currentGroup);
        
        giftText = WidgetFactory.createImageSized("lb_GiftKeTiep",
                background.K(1),
                currentMoneyIcon.M(4) - 50.0f,
                2, nextGroup);
        nextMoneyIcon = createGiftIcon("iconMoneys",
                new m_2(currentMoneyIcon.K(1),
                        giftText.M(4), 2.0f), nextGroup);
        nextNganLuongIcon = createGiftIcon("iconNganLuongs",
                new m_2(currentNganLuongIcon.K(1),
                        giftText.M(4), 2.0f), nextGroup);
        GameUtils.childAt(nextMoneyIcon, 1).o();
        GameUtils.childAt(nextNganLuongIcon, 1).o();
        nextMoneyIcon.d0(1.0f, 1.0f, 1.0f, 0.6f);
        nextNganLuongIcon.d0(1.0f, 1.0f, 1.0f, 0.6f);
        
        // Holds the same coordinates okButton is created at. hide restores them, and
        // showWithDouble moves the button 120 from them.
        okPosition = new m_2(background.K(1),
                background.M(4) + 25.0f, 4.0f);
        
        okButton = WidgetFactory.createButtonCentered("OK", f.b.a.u.b_2.a, 0.6f, "btGreen",
                background.K(1),
                background.M(4) + 25.0f,
                4, 230, 80, 225, 70, contentGroup);
        okButton.m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                SoundManager.playClickSound();
                
                // onOk runs before the screen hides.
                if (getOnOk(GiftBoxScreen.this) != null) {
                    getOnOk(GiftBoxScreen.this).run();
                }
                GiftBoxScreen.this.hide();
            }
        });
        
        doubleButton = WidgetFactory.createButton("x2 Thưởng", 1, f.b.a.u.b_2.a, 0.45f, 30.0f, 0.0f,
                "btVideo1", okButton.K(1),
                okButton.M(1),
                1, 230, 80, 225, 70, contentGroup);
        doubleButton.m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                SoundManager.playClickSound();
                
                // onDouble is assigned only in showWithDouble and is never cleared.
                if (getOnDouble(GiftBoxScreen.this) != null) {
                    getOnDouble(GiftBoxScreen.this).run();
                }
                GiftBoxScreen.this.hide();
            }
        });
        
        doubleButton.s0(false);
        ActionUtils.pulseScale(doubleButton, 1.2F, 1.3F, 1.0F);
    }
    
    public static Runnable getOnOk(GiftBoxScreen self) {
        return self.onOk;
    }
    
    public static Runnable getOnDouble(GiftBoxScreen self) {
        return self.onDouble;
    }
    
    @Override
    public void hide() {
        // Undoes the button changes made by showWithDouble.
        doubleButton.s0(false);
        okButton.w0(okPosition.h, (int)okPosition.i);
        // Tracker is flushed before the fade-out starts.
        Tracker.flush();
        super.hide();
    }
    
    public final e_2 createGiftIcon(String iconName, m_2 position, e_2 parent) {
        // The container is 250 by 190, so the amount label gets 190 - 160 + 30 = 60 of height.
        e_2 container = GameUtils.createGroup(250.0F, 190.0F, position.g, position.h, (int)position.i, parent);
        b_2 amountText = WidgetFactory.createLabelAt("100", f.b.a.u.b_2.x, 1.0F,
                container.I() / 2.0F, 0.0F, 1, container.I(),
                container.y() - 160.0F + 30.0F, container);
        
        float iconY = amountText.M(2);
        d_2 iconSprite = WidgetFactory.createImageSized(iconName, amountText.K(1), iconY, 4, container);
        ActionUtils.wobble(3, iconSprite, -5.0F, 5.0F, 0.05F, 2.0F);
        return container;
    }
    
    public final void setCountText(e_2 iconGroup, String text) {
        // Expects the amount label created first in createGiftIcon.
        WidgetFactory.setTextScaled(GameUtils.labelAt(iconGroup, 0), text, 1.0F, false);
    }
    
    public void showSingleGift(String moneyAmount, String nganLuongAmount, Runnable onOkClick) {
        nextGroup.s0(false);
        layoutRewards(moneyAmount, nganLuongAmount);
        // Set after layoutRewards so this mode's placement is not overwritten.
        currentMoneyIcon.w0(background.M(1), 1);
        currentNganLuongIcon.w0(background.M(1), 1);
        setCountText(currentMoneyIcon, moneyAmount);
        setCountText(currentNganLuongIcon, nganLuongAmount);
        onOk = onOkClick;
        show();
    }
    
    public void showNextGifts(String currentMoney, String currentNganLuong,
                              String nextMoney, String nextNganLuong, Runnable onOkClick) {
        // Set before layoutRewards, because that method only adjusts the other axis.
        currentMoneyIcon.w0(moneyPosition.h, (int)moneyPosition.i);
        currentNganLuongIcon.w0(nganLuongPosition.h, (int)nganLuongPosition.i);
        layoutRewards(currentMoney, currentNganLuong);
        nextGroup.s0(true);
        setCountText(currentMoneyIcon, currentMoney);
        setCountText(currentNganLuongIcon, currentNganLuong);
        setCountText(nextMoneyIcon, nextMoney);
        setCountText(nextNganLuongIcon, nextNganLuong);
        onOk = onOkClick;
        show();
    }
    
    public void showWithDouble(String moneyAmount, String nganLuongAmount,
                               Runnable onOkClick, Runnable onDoubleClick) {
        doubleButton.s0(true);
        okButton.w0(okPosition.h + 120.0F, (int)okPosition.i);
        nextGroup.s0(false);
        layoutRewards(moneyAmount, nganLuongAmount);
        currentMoneyIcon.w0(background.M(1), 1);
        currentNganLuongIcon.w0(background.M(1), 1);
        setCountText(currentMoneyIcon, moneyAmount);
        setCountText(currentNganLuongIcon, nganLuongAmount);
        onOk = onOkClick;
        onDouble = onDoubleClick;
        show();
    }
    
    /**
     * An empty amount string marks that reward as absent. A null amount throws
     * NullPointerException.
     */
    public final void layoutRewards(String money, String nganLuong) {
        currentMoneyIcon.u0(moneyPosition.g, (int)moneyPosition.i);
        currentNganLuongIcon.u0(nganLuongPosition.g, (int)nganLuongPosition.i);
        
        boolean hasMoney = !money.equals("");
        boolean hasNganLuong = !nganLuong.equals("");
        
        // When only one reward is present, it is moved to the background's centre.
        if (hasMoney && !hasNganLuong) {
            currentMoneyIcon.u0(background.K(1), 1);
        }
        
        if (!hasMoney && hasNganLuong) {
            currentNganLuongIcon.u0(background.K(1), 1);
        }
        
        currentMoneyIcon.s0(hasMoney);
        currentNganLuongIcon.s0(hasNganLuong);
    }
}
