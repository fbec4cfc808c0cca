package app.screen;

import app.tracking.Tracker;
import app.ui.ActionUtils;
import app.ui.GameUtils;
import app.ui.GameView;
import app.ui.WidgetFactory;

import f.b.a.u.s.n_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.k.d_2;

/**
 * Base for screens. Content goes into contentGroup, which is sized to the viewport and centred on
 * it.
 */
public class BaseScreen extends e_2 {
    /**
     * Captured from GameView when the screen is constructed.
     */
    public int width = GameView.viewportWidth;
    public int height = GameView.viewportHeight;
    
    public e_2 contentGroup;
    public d_2 background;
    
    // Constructors
    public BaseScreen() {
        this.contentGroup = new e_2();
        // The size comes from the parameters, but the position always uses the width and height
        // fields.
        this.initSize(width, height);
        this.addBackground();
    }
    
    public BaseScreen(n_2 userData) {
        this.contentGroup = new e_2();
        this.initSize(width, height);
        
        this.background = WidgetFactory.createImageFromRegion(userData, 
                width / 2, height / 2, 1, 
                width, height, contentGroup);
    }
    
    public BaseScreen(String screenType) {
        contentGroup = new e_2();
        initSize(width, height);
        
        // screenType needs at least two characters, or substring throws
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
        contentGroup.p0(screenWidth, screenHeight);
        contentGroup.i0(1);
        contentGroup.l0(width / 2, height / 2, 1);
        contentGroup.e0(f.b.a.u.b_2.g);
        
        C0(contentGroup);
        s0(false);
        // Every screen registers itself in GameView's middle layer during construction.
        GameView.addToMiddleLayer(this);
    }
    
    public final void addBackground() {
        f.b.a.u.b_2 bgStyle = GameUtils.createColor(0.0F, 0.7F);
        WidgetFactory.createImage(bgStyle, width / 2, height / 2, 
                1, width, height, contentGroup);
    }
    
    // Public methods
    public void show() {
        contentGroup.o();
        s0(true);
        // Touch is re-enabled before the 0.3 s fade-in starts.
        GameUtils.setTouchableEnabled(this, true);
        ActionUtils.fadeIn(contentGroup, 0.3F);
        Tracker.onShow(this);
    }
    
    public void hide() {
        contentGroup.o();
        // Touch is turned off before the 0.3 s fade-out is started.
        GameUtils.setTouchableEnabled(this, false);
        
        ActionUtils.fadeOutWithAction(contentGroup, 0.3F, new f.b.a.y.a.a() {
            @Override
            public boolean a(float delta) {
                BaseScreen.this.s0(false);
                return true;
            }
        });
        
        Tracker.onHide(this);
    }
    
    public void hideAndExit() {
        contentGroup.o();
        GameUtils.setTouchableEnabled(this, false);
        
        ActionUtils.fadeOutWithAction(contentGroup, 0.3F, new f.b.a.y.a.a() {
            @Override
            public boolean a(float delta) {
                BaseScreen.this.s0(false);
                BaseScreen.this.Y();
                return true;
            }
        });
        
        Tracker.onHide(this);
    }
}
