/*
 * Asks the player to confirm quitting, in a popup with a title, a close button on the top-right
 * corner and two buttons side by side. Only the first button calls GameUtils.exitApp(); the second
 * button and the close button just hide the popup. The constructor stores itself in instance,
 * which the main menu's quit button opens.
 */
package app.menu;

import app.screen.BaseScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

public class PopupExitScreen extends BaseScreen {

	public static PopupExitScreen instance;
	public Image closeButton;
	
	public PopupExitScreen() {
		super("popup");
		instance = this;
		WidgetFactory.createLabelSimple("THOÁT GAME", Color.WHITE, 0.7f, background.getX(1), background.getY(2) - 50, 2, contentGroup);
		closeButton = WidgetFactory.createImageSized("btX", background.getX(16), background.getY(2), 1, contentGroup);
		closeButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.playClickSound();
				hide();
			};
		});

		String[] buttonLabels = new String[] {"CÓ", "KHÔNG"};
		String[] buttonImages = new String[] {"btGreen", "btOrange"};
		for (int i = 0; i < 2; i++) {
			// The buttons sit 100 px left and right of the background's center and 60 px above its
			// bottom.
			Group button = WidgetFactory.createButtonCentered(buttonLabels[i], Color.WHITE, 0.5f, buttonImages[i], background.getX(1) + (i == 0 ? -100 : 100), background.getY(4) + 60, 4, 190, 70, 190, 70, contentGroup);
			int index = i;
			button.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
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
