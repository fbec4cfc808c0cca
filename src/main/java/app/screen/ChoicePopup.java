/*
 * Two-button confirmation popup kept in a static instance. The constructor lays out a message
 * label, a close button and two skinned buttons, then hides itself. showYesNo, showOneChoice and
 * showTwoChoices set the title, button texts and callbacks before fading in. Each click plays a
 * sound, hides the popup, then runs the callback at that button's index; the close button runs
 * callbacks[0] like the first button. setButtonMode switches between one centred button and two
 * side-by-side buttons.
 */
package app.screen;

import app.ui.GameUtils;
import app.ui.PressListener;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.Color;

public class ChoicePopup extends BaseScreen {
    public static ChoicePopup instance;
    
    public Image closeButton;
    public Label messageLabel;
    // Hai nút lựa chọn của popup
    public Group[] buttons = new Group[2];
    
    public String[] buttonSkins =  {
        "btOrange", "btGreen"
    };
    
    public String[] buttonLabels = {
        "Không", "Có"
    };
    
    /**
     * Indexed like buttons, and a null entry means a click only hides the popup. Entries persist
     * between shows, so callbacks[1] keeps its old value after showOneChoice.
     */
    public Runnable[] callbacks = new Runnable[buttons.length];
    
    public ChoicePopup() {
        super("popup");
        instance = this;
        
        // Align 2 is top. The label hangs 30 below the panel's top edge, is 50 narrower than the
        // panel, and is 30 less than half the panel's height.
        messageLabel = WidgetFactory.createLabelAt("info", Color.WHITE, 0.7f,
                background.getX(1),
                background.getY(2) - 30.0f,
                2, background.getWidth() - 50.0f,
                background.getHeight() / 2.0f - 30.0f,
                contentGroup);
        
        // Centred on the panel's top-right corner: getX(16) is the right edge and getY(2) is the
        // top.
        closeButton = WidgetFactory.createImageSized("btX",
                background.getX(16),
                background.getY(2),
                1, contentGroup);
        closeButton.addListener(new PressListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.playClickSound();
                // Because the popup hides before the callback runs, a callback that reopens it
                // calls show afterwards, and show's clearActions cancels this fade-out.
                ChoicePopup.this.hide();
                
                if (getCallbacks(ChoicePopup.this)[0] != null) {
                    getCallbacks(ChoicePopup.this)[0].run();
                }
            }
        });
        
        // Horizontal offsets of the two buttons from the panel centre. setButtonMode reuses -100
        // for the first button in two-button mode.
        int[] offsets = {
            -100, 100
        };
        
        for (int i = 0; i < buttonSkins.length; i++) {
            buttons[i] = WidgetFactory.createButtonCentered(" ", Color.WHITE, 0.5f, buttonSkins[i],
                    background.getX(1) + offsets[i],
                    background.getY(4) + 70.0f,
                    1, 190, 80, 190, 80, contentGroup);
            // Copied into a final local so each listener keeps its own index rather than the loop
            // variable.
            final int index = i;
            buttons[i].addListener(new PressListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SoundManager.playClickSound();
                    ChoicePopup.this.hide();
                    
                    if (getCallbacks(ChoicePopup.this)[index] != null) {
                        getCallbacks(ChoicePopup.this)[index].run();
                    }
                }
            });
        }
        hide();
    }
    
    public static Runnable[] getCallbacks(ChoicePopup self) {
        return self.callbacks;
    }
    
    @Override
    public void hide() {
        // Re-centres the second button's label on the centre X of that button's first child.
        float secondImageX = GameUtils.firstChild(buttons[1]).getX(1);
        GameUtils.firstLabel(buttons[1]).setX(secondImageX, 1);
        super.hide();
    }
    
    public final void showSingleMessage(String iconName, String buttonText) {
        GameUtils.setImage(GameUtils.firstChild(buttons[0]), iconName);
        setFirstButtonText(buttonText);
    }
    
    public final void showDualMessage(String firstIcon, String firstButtonText,
                          String secondIcon, String secondButtonText) {
        GameUtils.setImage(GameUtils.firstChild(buttons[0]), firstIcon);
        setFirstButtonText(firstButtonText);
        GameUtils.setImage(GameUtils.firstChild(buttons[1]), secondIcon);
        setSecondButtonText(secondButtonText);
    }
    
    public final void setAllButtonText(String text) {
        for (int i = 0; i < buttons.length; i++) {
            WidgetFactory.setTextFitted(GameUtils.firstLabel(buttons[i]), text, false);
        }
    }
    
    public final void setTitle(String title) {
        WidgetFactory.setTextScaled(messageLabel, title, 0.75f, true);
    }
    
    public final void setFirstButtonText(String text) {
        WidgetFactory.setTextScaled(GameUtils.firstLabel(buttons[0]), text, 0.5f, false);
    }
    
    public final void setSecondButtonText(String text) {
        WidgetFactory.setTextScaled(GameUtils.firstLabel(buttons[1]), text, 0.5f, false);
    }
    
    /**
     * Passes buttonLabels in order, so the first button (index 0, orange skin) gets noCallback and
     * the second gets yesCallback.
     */
    public void showYesNo(String title, Runnable noCallback, Runnable yesCallback) {
        showTwoChoices(title, buttonLabels[0], noCallback, buttonLabels[1], yesCallback);
    }
    
    public void showOneChoice(String title, Runnable callback, String buttonText) {
        setButtonMode(1);
        setTitle(title);
        callbacks[0] = callback;
        setFirstButtonText(buttonText);
        showSingleMessage(buttonSkins[0], buttonText);
        super.show();
    }
    
    public void showTwoChoices(String title, String button1Text, Runnable callback1,
                               String button2Text, Runnable callback2) {
        setButtonMode(2);
        setTitle(title);
        callbacks[0] = callback1;
        callbacks[1] = callback2;
        
        for (int i = 0; i < buttons.length; i++) {
            setAllButtonText(i == 0 ? button1Text : button2Text);
        }
        
        showDualMessage(buttonSkins[0], button1Text, buttonSkins[1], button2Text);
        super.show();
    }
    
    /**
     * For 1, the first button moves to the panel centre and the second is hidden. For 2, the first
     * button goes back to -100 from the centre, matching the constructor's offsets.
     */
    public final void setButtonMode(int buttonCount) {
        boolean isShowTwo = buttonCount == 2;
        buttons[0].setX(background.getX(1) + (isShowTwo ? -100 : 0), 1);
        buttons[1].setVisible(isShowTwo);
    }
}
