/*
 * Builds one tile of the daily-gift row: a background and gift box whose size depends on whether
 * the slot is day 6, plus a day caption, a gift image and a tick overlay. The slot compares its
 * day with the popup's dayIndex to choose its look and to decide whether a tap counts, and it
 * passes a tap on the current day to the popup's claim handler.
 */
package app.reward;

import app.menu.DailyGiftPopup;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.PressListener;
import app.ui.WidgetFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class DayRewardSlot extends Group {

    public int day;
    public Group tick;

    /**
     * Stops any running pulse, puts the scale back to 1 and fades the tick in over 0.2 s, so the
     * slot looks like the days before dayIndex.
     */
    public void resetSlot() {
        clearActions();
        GameUtils.setActorScale(this, 1);
        ActionUtils.fadeIn(this.tick, 0.2f);
    }

    public DayRewardSlot(final int day) {
        this.day = day;
        boolean eventDay = (day == 6);
        String imageKey = eventDay ? "chooseDay6" : "chooseDay0-5";
        setSize(GameUtils.regionWidthByName(imageKey), GameUtils.regionHeightByName(imageKey));

        Actor background = WidgetFactory.createImageCentered(imageKey, this);
        String giftKey = eventDay ? "boxGiftBig" : "boxGiftSmall";
        Actor giftImage = WidgetFactory.createImageSized(giftKey, background.getX(1), background.getY(1), 1, this);
        // The caption's top edge sits 13 units below the gift's top edge, and on day 6 the caption
        // is moved 190 units left of the gift's centre.
        int offset = eventDay ? -190 : 0;
        WidgetFactory.createImageSized("day" + day, giftImage.getX(1) + offset, giftImage.getY(2) - 13, 2, this);
        WidgetFactory.createImageSized("gift" + day, background.getX(1), background.getY(1), 1, this);
        this.tick = WidgetFactory.createOverlayDefault(imageKey, "tick",
                background.getX(1), background.getY(1), this);
        GameUtils.firstChild(this.tick).setColor(new Color(0.0f, 0.0f, 0.0f, 0.4f));
        // Days not yet claimed hide their tick
        if (day >= DailyGiftPopup.instance.dayIndex)
            ActionUtils.fadeOut(this.tick, 0.2f);
        if (DailyGiftPopup.instance.dayIndex == day) {
            ActionUtils.pulseScale(this, 1, 1.1f, 1);
        }
        addListener(new PressListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                DailyGiftPopup daily = DailyGiftPopup.instance;
                // Taps on any other day do nothing, so only the slot whose day equals dayIndex can
                // claim.
                if (daily.dayIndex != day) {
                    return;
                } else {
                    daily.onClaimClicked();
                }
            }
        });
    }
}
