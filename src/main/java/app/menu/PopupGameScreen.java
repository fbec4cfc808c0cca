/*
 * A popup with a title and a close button, opened by the main menu's fourth button; the
 * constructor stores itself in instance.
 */
package app.menu;

import app.screen.BaseScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.ui.GameUtils;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

public class PopupGameScreen extends BaseScreen {

	public static PopupGameScreen instance;
	public Image closeButton;
	
	public PopupGameScreen() {
		super("popup");
		instance = this;
		// The shared popup background is scaled 1.5 times for this list.
		GameUtils.setActorScale(background, 1.5f);
		WidgetFactory.createLabelAt("GAME KHÁC", Color.WHITE, 1, width/2, background.getY(2)+10, 1, 300, 70, contentGroup);
		// The close button sits 45 px right of and 20 px above the scaled background's top-right
		// corner.
		closeButton = WidgetFactory.createImageSized("btX", background.getX(16) + 45, background.getY(2) + 20, 12, contentGroup);
		closeButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.playClickSound();
				hide();
			};
		});		
	}
	
}
