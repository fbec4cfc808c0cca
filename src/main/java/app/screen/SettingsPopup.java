package app.screen;

import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.f_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.l.c_2;

/**
 * Settings popup with rows for music, sound and vibrate.
 */
public class SettingsPopup extends BaseScreen {
    public static SettingsPopup instance;
    
    public d_2 closeButton;
    
    public SettingsPopup() {
        super("popup");
        instance = this;
        
        WidgetFactory.createLabelSimple("CÀI ĐẶT", f.b.a.u.b_2.a, 0.7f,
                background.K(1),
                background.M(2) - 15.0F, 2, contentGroup);
        
        closeButton = WidgetFactory.createImageSized("btX",
                background.K(16),
                background.M(2),
                1, contentGroup);
        closeButton.m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                SoundManager.playClickSound();
                SettingsPopup.this.hide();
            }
        });
        
        String[] labels = {"NHẠC", "ÂM THANH", "RUNG"};
        
        // Rows are 60 apart. Row i sits at startY - 60 * i, giving 30, -30 and -90 relative to the
        // background's M(1).
        for (int i = 0; i < 3; i++) {
            float startX = background.K(1);
            float startY = background.M(1) + 30.0F;
            int offset = i * 60;
            addToggleRow(i, labels[i], startX, startY - offset, 1);
        }
    }
    
    public final e_2 addToggleRow(final int index, String label,
                               float x, float y, int alignment) {
        e_2 rowGroup = new e_2();
        contentGroup.C0(rowGroup);
        // The label takes 230 of the 330 width, leaving 100 for the toggle.
        rowGroup.p0(330.0F, 60.0F);
        rowGroup.l0(x, y, alignment);
        
        b_2 labelSprite = WidgetFactory.createAlignedLabel(label, 8,
                f.b.a.u.b_2.a, 1.0F, 0.0F, 0.0F,
                12, 230.0F, 60.0F, rowGroup);
        
        // Index 0 is music, 1 is sound and any other index is vibrate. This mapping is repeated in
        // the listener and must stay identical.
        final d_2 toggleButton = WidgetFactory.createImageSized(
                SoundManager.getToggleText(index == 0 ? SoundManager.SoundType.music :
                        (index == 1 ? SoundManager.SoundType.sound : SoundManager.SoundType.vibrate)),
                labelSprite.K(16),
                labelSprite.M(1),
                8, rowGroup);
        
        toggleButton.m(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                SoundManager.toggleSetting(toggleButton,
                        index == 0 ? SoundManager.SoundType.music :
                                (index == 1 ? SoundManager.SoundType.sound : SoundManager.SoundType.vibrate));
                SoundManager.playClickSound();
                // The image is refreshed after toggleSetting, so it shows the new state.
                GameUtils.setImage(toggleButton, SoundManager.getToggleText(
                        index == 0 ? SoundManager.SoundType.music :
                                (index == 1 ? SoundManager.SoundType.sound : SoundManager.SoundType.vibrate)));
            }
        });
        return rowGroup;
    }
}
