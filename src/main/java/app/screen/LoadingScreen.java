/*
 * Loading screen drawn over the bgMenu texture, with a spinning sprite and an animated "Loading"
 * label. It calls show at the end of construction, so it fades in as soon as it is created.
 */
package app.screen;

import resource.ResourceUtil;
import app.ui.FontManager;
import app.ui.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LoadingScreen extends BaseScreen {
    public LoadingScreen() {
        super(ResourceUtil.loadRegion("texture/bgMenu.jpg"));
        
        Actor loadingSprite = new Image(ResourceUtil.loadRegion("texture/loading.png"));
        loadingSprite.setPosition(width / 2, height / 2, 1);
        contentGroup.addActor(loadingSprite);
        loadingSprite.setOrigin(1);
        loadingSprite.setScale(1.2f);
        // Spins 200 degrees each second, forever.
        loadingSprite.addAction(Actions.forever(Actions.rotateBy(200.0F, 1.0F)));
        
        String baseText = "Loading";
        final Label loadingLabel = WidgetFactory.createLabelWithFont(FontManager.createFont("font"), baseText + "...",
                Color.WHITE, 1.0F, loadingSprite.getX(1),
                loadingSprite.getY(1) - 100.0F, 2, contentGroup);
        
        // Cycles the dots every 1.5 seconds: "." up to 0.5 s, ".." past 0.5, "..." past 1.0. Past
        // 1.5 the timer resets, and that frame still shows "...". Returning false keeps the action
        // running for as long as the label exists.
        final Action textAnimationAction = new Action() {
            // Biến theo dõi thời gian đã trôi qua
            public float elapsedTime = 0.0F;
            // Ngưỡng thời gian để hiệu ứng thay đổi
            public float timeThreshold = 0.5F;

            @Override
            public boolean act(float delta) {
                elapsedTime += delta;
                
                String dotsText = ".";

                if (elapsedTime > timeThreshold) {
                    dotsText = "..";
                }
                if (elapsedTime > timeThreshold * 2.0F) {
                    dotsText = "...";
                }
                
                if (elapsedTime > timeThreshold * 3.0F) {
                    elapsedTime = 0.0F;
                }
                
                loadingLabel.setText(baseText + dotsText);
                return false;
            }
        };
        
        loadingLabel.addAction(textAnimationAction);
        show();
    }
}
