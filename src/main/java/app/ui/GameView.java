package app.ui;

import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.h_2;
import f.b.a.z.v0.a;

public class GameView {
    public static int   viewportWidth  = 720;
    public static int   viewportHeight = 1280;
    public static float scaleX         = 1.0F, scaleY = 1.0F, scale = 1.0F;
    public static h_2   stage;

    public static e_2 bottomLayer = new e_2(), middleLayer = new e_2();
    public static e_2 topLayer    = new e_2(), hudLayer    = new e_2();


    /**
     * Screen size is read once, when the class loads; these fields are only changed by
     * computeViewport's zero guard.
     */
    public static int screenWidth  = f.b.a.i_2.b.getWidth();
    public static int screenHeight = f.b.a.i_2.b.getHeight();

    public static void updateStage() {
        stage.N(GameUtils.getScaledDelta());
    }

    public static void addToBottomLayer(b_2 entity) {
        bottomLayer.C0(entity);
    }

    public static void addToMiddleLayer(b_2 entity) {
        middleLayer.P0(entity);
        middleLayer.C0(entity);
    }

    public static void drawStage() {
        stage.W();
    }

    public static void resizeViewport(int width, int height) {
        stage.d0().o(width, height);
    }

    public final void setupStage() {
        stage = new h_2(new a(viewportWidth, viewportHeight));
        stage.O(bottomLayer);
        stage.O(middleLayer);
        stage.O(topLayer);
        stage.O(hudLayer);

        f.b.a.i_2.d.a(stage);
        f.b.a.i_2.d.d(4, true);
    }

    /**
     * computeViewport must run first, because setupStage builds the stage from viewportWidth and
     * viewportHeight.
     */
    public GameView() {
        computeViewport();
        setupStage();
    }

    public final void computeViewport() {
        // Keeps the division below from dividing by zero.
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
        // Example: for 1080x2340, scaleFactor is 720/1080 ≈ 0.667, giving a 720x1560 viewport,
        // scaleX 1.0, scaleY 1.21875 and scale 1.0.
        viewportWidth = (int) ((float) screenWidth * scaleFactor);
        viewportHeight = (int) ((float) screenHeight * scaleFactor);

        scaleX = (float) viewportWidth / baseWidth;
        scaleY = (float) viewportHeight / baseHeight;
        scale = Math.min(scaleX, scaleY);
    }
}
