package app.menu;

import app.screen.BaseScreen;
import f.b.a.u.b_2;
import f.b.a.y.a.f_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.l.c_2;
import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

public class PopupGameScreen extends BaseScreen {

	public static PopupGameScreen instance;
	public d_2 closeButton;
	
	public PopupGameScreen() {
		super("popup");
		instance = this;
		// The shared popup background is stretched 1.5 times vertically for this list.
		GameUtils.setActorScale(background, 1.5f);
		WidgetFactory.createLabelAt("GAME KHÁC", b_2.a, 1, width/2, background.M(2)+10, 1, 300, 70, contentGroup);
		// The close button is positioned from the background, so it follows the background's new
		// scale.
		closeButton = WidgetFactory.createImageSized("btX", background.K(16) + 45, background.M(2) + 20, 12, contentGroup);
		closeButton.m(new c_2() {
			public void l(f_2 event, float x, float y) {
				SoundManager.playClickSound();
				hide();
			};
		});		
	}
	
}
