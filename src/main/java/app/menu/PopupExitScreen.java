package app.menu;

import app.screen.BaseScreen;
import f.b.a.u.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.f_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.l.c_2;
import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

public class PopupExitScreen extends BaseScreen {

	public static PopupExitScreen instance;
	public d_2 closeButton;
	
	public PopupExitScreen() {
		super("popup");
		instance = this;
		WidgetFactory.createLabelSimple("THOÁT GAME", b_2.a, 0.7f, background.K(1), background.M(2) - 50, 2, contentGroup);
		closeButton = WidgetFactory.createImageSized("btX", background.K(16), background.M(2), 1, contentGroup);
		closeButton.m(new c_2() {
			public void l(f_2 event, float x, float y) {
				SoundManager.playClickSound();
				hide();
			};
		});

		// Parallel arrays: index 0 pairs "CÓ" with btGreen and exits the app, and index 1 pairs
		// "KHÔNG" with btOrange and only hides.
		String[] btLbl = new String[] {"CÓ", "KHÔNG"};
		String[] btC = new String[] {"btGreen", "btOrange"};
		for (int i = 0; i < 2; i++) {
			// The two buttons sit 100 to either side of the background centre.
			e_2 bt = WidgetFactory.createButtonCentered(btLbl[i], b_2.a, 0.5f, btC[i], background.K(1) + (i == 0 ? -100 : 100), background.M(4) + 60, 4, 190, 70, 190, 70, contentGroup);
			int index = i;
			bt.m(new c_2() {
				public void l(f_2 event, float x, float y) {
					SoundManager.playClickSound();
					if (index == 0) {
						GameUtils.exitApp();
					} else {
						hide();
					}
				};
			});
		}
	}


}
