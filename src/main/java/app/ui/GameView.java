/*
 * Sets up one scene2d Stage with a stretch viewport whose world size is derived from the screen's
 * aspect ratio, plus four fixed layer groups. The constructor computes the viewport size first
 * because setupStage builds the viewport from viewportWidth and viewportHeight. The static methods
 * then act, draw and resize that single stage.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.Gdx;

public class GameView {
    public static int   viewportWidth  = 720;
    public static int   viewportHeight = 1280;
    public static float scaleX         = 1.0F, scaleY = 1.0F, scale = 1.0F;
    public static Stage   stage;

    public static Group bottomLayer = new Group(), middleLayer = new Group();
    public static Group topLayer    = new Group(), hudLayer    = new Group();


    /**
     * Read once at class initialization; resizeViewport does not update these.
     */
    public static int screenWidth  = Gdx.graphics.getWidth();
    public static int screenHeight = Gdx.graphics.getHeight();

    public static void updateStage() {
        stage.act(GameUtils.getScaledDelta());
    }

    public static void addToBottomLayer(Actor entity) {
        bottomLayer.addActor(entity);
    }

    /**
     * Removing first makes the actor the last child, so it draws above the other middle-layer
     * actors.
     */
    public static void addToMiddleLayer(Actor entity) {
        middleLayer.removeActor(entity);
        middleLayer.addActor(entity);
    }

    public static void drawStage() {
        stage.draw();
    }

    public static void resizeViewport(int width, int height) {
        stage.getViewport().update(width, height);
    }

    /**
     * Layers are added from bottom to HUD, so each later layer draws over the earlier ones.
     */
    public final void setupStage() {
        stage = new Stage(new StretchViewport(viewportWidth, viewportHeight));
        stage.addActor(bottomLayer);
        stage.addActor(middleLayer);
        stage.addActor(topLayer);
        stage.addActor(hudLayer);

        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchKey(4, true);
    }

    public GameView() {
        computeViewport();
        setupStage();
    }

    public final void computeViewport() {
        // Guards the ratio and scale-factor divisions against a zero height.
        if (screenHeight <= 0) {
            screenHeight = 1;
        }
        // width/height ratio, kept as a fraction
        float worldRatio = (float) screenWidth / screenHeight;
        int   baseWidth  = 720, baseHeight = 1280;
        float scaleFactor;

        // Screens wider than 16:9 scale by height; a 1920x1080 screen is exactly 16:9 and scales
        // by width.
        if (worldRatio > 1.7777778F) {
            scaleFactor = baseHeight / (float) screenHeight;
        } else {
            scaleFactor = baseWidth / (float) screenWidth;
        }
        // A 1080x2400 portrait screen has ratio 0.45, so scaleFactor = 720/1080 ≈ 0.667, giving a
        // 720x1600 viewport, scaleX 1.0, scaleY 1.25 and scale 1.0.
        viewportWidth = (int) (screenWidth * scaleFactor);
        viewportHeight = (int) (screenHeight * scaleFactor);

        scaleX = (float) viewportWidth / baseWidth;
        scaleY = (float) viewportHeight / baseHeight;
        // The smaller axis factor, so content sized by it fits along both axes.
        scale = Math.min(scaleX, scaleY);
    }
}
