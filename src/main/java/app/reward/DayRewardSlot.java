package app.reward;

import app.menu.DailyGiftPopup;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.PressListener;
import app.ui.WidgetFactory;

/**
 * One day's tile in the daily gift popup; day 6 gets the large tile and gift box. It reads
 * DailyGiftPopup.instance while building, so the popup must exist first.
 */
public class DayRewardSlot extends f.b.a.y.a.e_2 {

    public int day;
    public f.b.a.y.a.e_2 tick;

    public void resetSlot() {
        o();
        GameUtils.setActorScale(this, 1);
        ActionUtils.fadeIn(this.tick, 0.2f);
    }

    public DayRewardSlot(final int day) {
        this.day = day;
        boolean eventDay = (day == 6);
        String imageKey = eventDay ? "chooseDay6" : "chooseDay0-5";
        p0(GameUtils.regionHeightByName(imageKey), GameUtils.regionWidthByName(imageKey));

        f.b.a.y.a.b_2 background = WidgetFactory.createImageCentered(imageKey, this);
        String giftKey = eventDay ? "boxGiftBig" : "boxGiftSmall";
        f.b.a.y.a.b_2 giftImage = WidgetFactory.createImageSized(giftKey, background.K(1), background.M(1), 1, this);
        // Shifts the day label 190 left on the wider day-6 tile.
        int offset = eventDay ? -190 : 0;
        WidgetFactory.createImageSized("day" + day, giftImage.K(1) + offset, giftImage.M(2) - 13, 2, this);
        WidgetFactory.createImageSized("gift" + day, background.K(1), background.M(1), 1, this);
        this.tick = WidgetFactory.createOverlayDefault(imageKey, "tick",
                background.K(1), background.M(1), this);
        GameUtils.firstChild(this.tick).e0(new f.b.a.u.b_2(0.0f, 0.0f, 0.0f, 0.4f));
        // Days not yet claimed hide their tick
        if (day >= DailyGiftPopup.instance.dayIndex)
            ActionUtils.fadeOut(this.tick, 0.2f);
        // Only the current day pulses.
        if (DailyGiftPopup.instance.dayIndex == day) {
            ActionUtils.pulseScale(this, 1, 1.1f, 1);
        }
        m(new PressListener() {
            @Override
            public void l(f.b.a.y.a.f_2 event, float x, float y) {
                DailyGiftPopup daily = DailyGiftPopup.instance;
                // Presses on any slot except the popup's current dayIndex do nothing; only that
                // slot claims.
                if (daily.dayIndex != day) {
                    return;
                } else {
                    daily.onClaimClicked();
                }
            }
        });
    }
}
