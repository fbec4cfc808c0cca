package app.screen;

import resource.ResourceUtil;
import app.ui.FontManager;
import app.ui.WidgetFactory;

import f.b.a.y.a.b_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.k.g_2;

public class LoadingScreen extends BaseScreen {
    public LoadingScreen() {
        super(ResourceUtil.loadData("texture/bgMenu.jpg"));
        
        b_2 loadingSprite = new d_2(ResourceUtil.loadData("texture/loading.png"));
        loadingSprite.l0(width / 2, height / 2, 1);
        contentGroup.C0(loadingSprite);
        loadingSprite.i0(1);
        loadingSprite.n0(1.2f);
        loadingSprite.k(f.b.a.y.a.j.a.i(f.b.a.y.a.j.a.q(200.0F, 1.0F)));
        
        String baseText = "Loading";
        // Starts as "Loading..." until the first update.
        final g_2 loadingLabel = WidgetFactory.createLabelWithFont(FontManager.createFont("font"), baseText + "...",
                f.b.a.u.b_2.a, 1.0F, loadingSprite.K(1),
                loadingSprite.M(1) - 100.0F, 2, contentGroup);
        
        // Shows one, two and then three dots, each for timeThreshold seconds. After 1.5 s the
        // timer restarts.
        final f.b.a.y.a.a textAnimationAction = new f.b.a.y.a.a() {
            // Biến theo dõi thời gian đã trôi qua
            public float elapsedTime = 0.0F;
            // Ngưỡng thời gian để hiệu ứng thay đổi
            public float timeThreshold = 0.5F;

            @Override
            public boolean a(float delta) {
                elapsedTime += delta;
                
                String dotsText = ".";

                if (elapsedTime > timeThreshold) {
                    dotsText = "..";
                }
                if (elapsedTime > timeThreshold * 2.0F) {
                    dotsText = "...";
                }
                
                // The reset happens after the dots are chosen, so this frame still shows three
                // dots.
                if (elapsedTime > timeThreshold * 3.0F) {
                    elapsedTime = 0.0F;
                }
                
                loadingLabel.M0(baseText + dotsText);
                return false;
            }
        };
        
        loadingLabel.k(textAnimationAction);
        show();
    }
}
