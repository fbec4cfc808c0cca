/*
 * Settings popup with toggle rows for music, sound and vibrate, kept in a static instance. Each
 * row pairs a label with an image chosen by SoundManager.getToggleImage. A click flips the setting
 * through SoundManager.toggleSetting, plays the click sound and reloads the image so it shows the
 * new state.
 */
package app.screen;

import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;

public class SettingsPopup extends BaseScreen {
    public static SettingsPopup instance;
    
    public Image closeButton;
    
    public SettingsPopup() {
        super("popup");
        instance = this;
        
        WidgetFactory.createLabelSimple("CÀI ĐẶT", Color.WHITE, 0.7f,
                background.getX(1),
                background.getY(2) - 15.0F, 2, contentGroup);
        
        // Centred on the panel's top-right corner; clicking it only hides the popup.
        closeButton = WidgetFactory.createImageSized("btX",
                background.getX(16),
                background.getY(2),
                1, contentGroup);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.playClickSound();
                SettingsPopup.this.hide();
            }
        });
        
        String[] labels = {"NHẠC", "ÂM THANH", "RUNG"};
        
        // Rows are 60 apart. Row i sits at startY - 60 * i, giving 30, -30 and -90 relative to the
        // background's getY(1).
        for (int i = 0; i < 3; i++) {
            float startX = background.getX(1);
            float startY = background.getY(1) + 30.0F;
            int offset = i * 60;
            addToggleRow(i, labels[i], startX, startY - offset, 1);
        }
    }
    
    /**
     * index selects the setting: 0 is music, 1 is sound, and any other value is vibrate. The same
     * mapping is repeated for the initial image, the toggle and the refresh, so all three must
     * change together.
     */
    public final Group addToggleRow(final int index, String label,
                               float x, float y, int alignment) {
        Group rowGroup = new Group();
        contentGroup.addActor(rowGroup);
        // Each row is 330 by 60, placed by the given alignment. The label is 230 by 60 at the
        // row's origin.
        rowGroup.setSize(330.0F, 60.0F);
        rowGroup.setPosition(x, y, alignment);
        
        Actor labelSprite = WidgetFactory.createAlignedLabel(label, 8,
                Color.WHITE, 1.0F, 0.0F, 0.0F,
                12, 230.0F, 60.0F, rowGroup);
        
        // The image's left edge (align 8) sits on the label's right edge and is centred
        // vertically, so the toggle fills the space after the label.
        final Image toggleButton = WidgetFactory.createImageSized(
                SoundManager.getToggleImage(index == 0 ? SoundManager.SoundType.music :
                        (index == 1 ? SoundManager.SoundType.sound : SoundManager.SoundType.vibrate)),
                labelSprite.getX(16),
                labelSprite.getY(1),
                8, rowGroup);
        
        toggleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.toggleSetting(toggleButton,
                        index == 0 ? SoundManager.SoundType.music :
                                (index == 1 ? SoundManager.SoundType.sound : SoundManager.SoundType.vibrate));
                SoundManager.playClickSound();
                GameUtils.setImage(toggleButton, SoundManager.getToggleImage(
                        index == 0 ? SoundManager.SoundType.music :
                                (index == 1 ? SoundManager.SoundType.sound : SoundManager.SoundType.vibrate)));
            }
        });
        return rowGroup;
    }
}
