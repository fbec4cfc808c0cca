/*
 * Base for full-screen views and popups. Each instance builds a transparent content group centred
 * on the viewport, adds itself hidden to the middle layer, and fades that group in or out on
 * demand. Subclasses put their widgets into contentGroup, so show, hide and hideAndExit animate
 * everything together. hide keeps the screen attached, while hideAndExit also removes it from its
 * parent. Touch is enabled in show and disabled at the start of a hide, so no input reaches a
 * screen that is fading out.
 */
package app.screen;

import app.tracking.Tracker;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.GameView;
import app.ui.WidgetFactory;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;

public class BaseScreen extends Group {
    /**
     * Read from GameView by the field initialisers, which run before any constructor body, so
     * initSize and the background calls can use these values.
     */
    public int width = GameView.viewportWidth;
    public int height = GameView.viewportHeight;
    
    public Group contentGroup;
    public Image background;
    
    // Constructors
    public BaseScreen() {
        this.contentGroup = new Group();
        this.initSize(width, height);
        this.addBackground();
    }
    
    public BaseScreen(TextureRegion region) {
        this.contentGroup = new Group();
        this.initSize(width, height);
        
        this.background = WidgetFactory.createImageFromRegion(region, 
                width / 2, height / 2, 1, 
                width, height, contentGroup);
    }
    
    public BaseScreen(String screenType) {
        contentGroup = new Group();
        initSize(width, height);
        
        // A name shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException.
        String prefix = screenType.substring(0, 2);
        
        // Names starting with "bg" are full-screen backgrounds; others are panels over a dimmed backdrop
        if (!prefix.equals("bg")) {
            addBackground();
            background = WidgetFactory.createImageSized(screenType, 
                    width / 2, height / 2, 1, contentGroup);
        } else {
            background = WidgetFactory.createImageByName(screenType, 
                    width / 2, height / 2, 1, 
                    width, height, contentGroup);
        }
    }
    
    // Layout helpers
    public final void initSize(float screenWidth, float screenHeight) {
        contentGroup.setSize(screenWidth, screenHeight);
        // Origin 1 is libGDX Align.center. With the position aligned the same way, the group sits
        // in the middle of the viewport. Color.CLEAR starts it fully transparent, so show can fade
        // it in.
        contentGroup.setOrigin(1);
        contentGroup.setPosition(width / 2, height / 2, 1);
        contentGroup.setColor(Color.CLEAR);
        
        addActor(contentGroup);
        setVisible(false);
        GameView.addToMiddleLayer(this);
    }
    
    public final void addBackground() {
        Color bgStyle = GameUtils.createColor(0.0F, 0.7F);
        WidgetFactory.createImage(bgStyle, width / 2, height / 2, 
                1, width, height, contentGroup);
    }
    
    // Public methods
    public void show() {
        // Drops a fade-out still pending from hide, whose final action would otherwise make the
        // screen invisible again after this show.
        contentGroup.clearActions();
        setVisible(true);
        GameUtils.setTouchableEnabled(this, true);
        ActionUtils.fadeIn(contentGroup, 0.3F);
        Tracker.onShow(this);
    }
    
    public void hide() {
        contentGroup.clearActions();
        GameUtils.setTouchableEnabled(this, false);
        
        ActionUtils.fadeOutWithAction(contentGroup, 0.3F, new Action() {
            @Override
            public boolean act(float delta) {
                // Returning true ends the action after this single run.
                BaseScreen.this.setVisible(false);
                return true;
            }
        });
        
        Tracker.onHide(this);
    }
    
    public void hideAndExit() {
        contentGroup.clearActions();
        GameUtils.setTouchableEnabled(this, false);
        
        ActionUtils.fadeOutWithAction(contentGroup, 0.3F, new Action() {
            @Override
            public boolean act(float delta) {
                BaseScreen.this.setVisible(false);
                BaseScreen.this.remove();
                return true;
            }
        });
        
        Tracker.onHide(this);
    }
}
