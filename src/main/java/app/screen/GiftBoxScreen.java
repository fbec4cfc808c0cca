/*
 * Reward popup that shows amounts for iconMoneys and iconNganLuongs in a current row, with an
 * optional faded next row below it. The constructor builds both rows, an OK button and a hidden x2
 * button. It stores the current icons' and the OK button's home positions in Vector3 fields whose
 * z holds a libGDX alignment. The show methods move those actors, set the texts and callbacks,
 * then fade in. hide restores the OK button, hides the x2 button and flushes Tracker, so each show
 * starts from the same layout.
 */
package app.screen;

import app.tracking.Tracker;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;

public class GiftBoxScreen extends BaseScreen {
    public static GiftBoxScreen instance;
    
    /**
     * x and y are an anchor point, and z is an alignment flag cast to int where it is used.
     */
    public Vector3 moneyPosition;
    public Vector3 nganLuongPosition;
    public Vector3 okPosition;
    public Group currentMoneyIcon;
    public Group currentNganLuongIcon;
    public Group nextMoneyIcon;
    public Group nextNganLuongIcon;
    public Group okButton;
    public Group doubleButton;
    public Group currentGroup = new Group();
    public Group nextGroup = new Group();
    public Runnable onOk;
    public Runnable onDouble;
    
    public GiftBoxScreen() {
        super("box_Gift");
        instance = this;
        
        contentGroup.addActor(currentGroup);
        contentGroup.addActor(nextGroup);
        
        Actor giftText = WidgetFactory.createImageSized("lb_GiftNhanDuoc",
                background.getX(1),
                background.getY(2) - 200.0f,
                2, currentGroup);
        // z 10 is top|left, so the money icon hangs below the label flush with its left edge.
        // nganLuongPosition uses 18, top|right, so its icon is flush with the right edge.
        currentMoneyIcon = createGiftIcon("iconMoneys",
                moneyPosition = new Vector3(giftText.getX(8),
                        giftText.getY(4), 10.0f), currentGroup);
        currentNganLuongIcon = createGiftIcon("iconNganLuongs",
                nganLuongPosition = new Vector3(giftText.getX(16),
                        giftText.getY(4), 18.0f), currentGroup);
        
        giftText = WidgetFactory.createImageSized("lb_GiftKeTiep",
                background.getX(1),
                currentMoneyIcon.getY(4) - 50.0f,
                2, nextGroup);
        nextMoneyIcon = createGiftIcon("iconMoneys",
                new Vector3(currentMoneyIcon.getX(1),
                        giftText.getY(4), 2.0f), nextGroup);
        nextNganLuongIcon = createGiftIcon("iconNganLuongs",
                new Vector3(currentNganLuongIcon.getX(1),
                        giftText.getY(4), 2.0f), nextGroup);
        // Child 1 is the icon sprite (child 0 is the amount label), so this stops its wobble. The
        // next-row icons therefore stay still at 0.6 alpha.
        GameUtils.childAt(nextMoneyIcon, 1).clearActions();
        GameUtils.childAt(nextNganLuongIcon, 1).clearActions();
        nextMoneyIcon.setColor(1.0f, 1.0f, 1.0f, 0.6f);
        nextNganLuongIcon.setColor(1.0f, 1.0f, 1.0f, 0.6f);
        
        okPosition = new Vector3(background.getX(1),
                background.getY(4) + 25.0f, 4.0f);
        
        okButton = WidgetFactory.createButtonCentered("OK", Color.WHITE, 0.6f, "btGreen",
                background.getX(1),
                background.getY(4) + 25.0f,
                4, 230, 80, 225, 70, contentGroup);
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.playClickSound();
                
                // The callback runs before hide, so it sees the popup still showing.
                if (getOnOk(GiftBoxScreen.this) != null) {
                    getOnOk(GiftBoxScreen.this).run();
                }
                GiftBoxScreen.this.hide();
            }
        });
        
        // Placed at the OK button's centre. showWithDouble raises OK by 120 so the two don't
        // overlap, and hide moves OK back.
        doubleButton = WidgetFactory.createButton("x2 Thưởng", 1, Color.WHITE, 0.45f, 30.0f, 0.0f,
                "btVideo1", okButton.getX(1),
                okButton.getY(1),
                1, 230, 80, 225, 70, contentGroup);
        doubleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.playClickSound();
                
                if (getOnDouble(GiftBoxScreen.this) != null) {
                    getOnDouble(GiftBoxScreen.this).run();
                }
                GiftBoxScreen.this.hide();
            }
        });
        
        doubleButton.setVisible(false);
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
        doubleButton.setVisible(false);
        // Undoes showWithDouble's 120 shift, using the stored y and alignment.
        okButton.setY(okPosition.y, (int)okPosition.z);
        Tracker.flush();
        super.hide();
    }
    
    public final Group createGiftIcon(String iconName, Vector3 position, Group parent) {
        // The container is 250 by 190. The amount label fills its bottom 60 (190 - 160 + 30),
        // centred, and the sprite stands on the label's top edge (align 4, bottom).
        Group container = GameUtils.createGroup(250.0F, 190.0F, position.x, position.y, (int)position.z, parent);
        Actor amountText = WidgetFactory.createLabelAt("100", Color.YELLOW, 1.0F,
                container.getWidth() / 2.0F, 0.0F, 1, container.getWidth(),
                container.getHeight() - 160.0F + 30.0F, container);
        
        float iconY = amountText.getY(2);
        Image iconSprite = WidgetFactory.createImageSized(iconName, amountText.getX(1), iconY, 4, container);
        ActionUtils.wobble(3, iconSprite, -5.0F, 5.0F, 0.05F, 2.0F);
        return container;
    }
    
    public final void setCountText(Group iconGroup, String text) {
        // Index 0 is the amount label, which createGiftIcon adds first.
        WidgetFactory.setTextScaled(GameUtils.labelAt(iconGroup, 0), text, 1.0F, false);
    }
    
    public void showSingleGift(String moneyAmount, String nganLuongAmount, Runnable onOkClick) {
        nextGroup.setVisible(false);
        layoutRewards(moneyAmount, nganLuongAmount);
        // Align 1 centres the single row vertically on the panel.
        currentMoneyIcon.setY(background.getY(1), 1);
        currentNganLuongIcon.setY(background.getY(1), 1);
        setCountText(currentMoneyIcon, moneyAmount);
        setCountText(currentNganLuongIcon, nganLuongAmount);
        onOk = onOkClick;
        show();
    }
    
    public void showNextGifts(String currentMoney, String currentNganLuong,
                              String nextMoney, String nextNganLuong, Runnable onOkClick) {
        // Restores the y positions saved in the constructor, which single-row shows overwrite.
        currentMoneyIcon.setY(moneyPosition.y, (int)moneyPosition.z);
        currentNganLuongIcon.setY(nganLuongPosition.y, (int)nganLuongPosition.z);
        layoutRewards(currentMoney, currentNganLuong);
        nextGroup.setVisible(true);
        setCountText(currentMoneyIcon, currentMoney);
        setCountText(currentNganLuongIcon, currentNganLuong);
        setCountText(nextMoneyIcon, nextMoney);
        setCountText(nextNganLuongIcon, nextNganLuong);
        onOk = onOkClick;
        show();
    }
    
    public void showWithDouble(String moneyAmount, String nganLuongAmount,
                               Runnable onOkClick, Runnable onDoubleClick) {
        doubleButton.setVisible(true);
        okButton.setY(okPosition.y + 120.0F, (int)okPosition.z);
        nextGroup.setVisible(false);
        layoutRewards(moneyAmount, nganLuongAmount);
        currentMoneyIcon.setY(background.getY(1), 1);
        currentNganLuongIcon.setY(background.getY(1), 1);
        setCountText(currentMoneyIcon, moneyAmount);
        setCountText(currentNganLuongIcon, nganLuongAmount);
        onOk = onOkClick;
        onDouble = onDoubleClick;
        show();
    }
    
    /**
     * X is first reset to the saved positions, so centring from an earlier call never carries
     * over. An empty string hides that icon, and a lone visible icon moves to the panel centre.
     * Example: "500" and "" centres the money icon and hides the other. A null argument throws on
     * equals.
     */
    public final void layoutRewards(String money, String nganLuong) {
        currentMoneyIcon.setX(moneyPosition.x, (int)moneyPosition.z);
        currentNganLuongIcon.setX(nganLuongPosition.x, (int)nganLuongPosition.z);
        
        boolean hasMoney = !money.equals("");
        boolean hasNganLuong = !nganLuong.equals("");
        
        if (hasMoney && !hasNganLuong) {
            currentMoneyIcon.setX(background.getX(1), 1);
        }
        
        if (!hasMoney && hasNganLuong) {
            currentNganLuongIcon.setX(background.getX(1), 1);
        }
        
        currentMoneyIcon.setVisible(hasMoney);
        currentNganLuongIcon.setVisible(hasNganLuong);
    }
}
