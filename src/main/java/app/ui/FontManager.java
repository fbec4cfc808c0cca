/*
 * Loads the three shared bitmap fonts into static fields when constructed and turns on color
 * markup for the normal font only; createFont builds a font from the matching .fnt and .png files
 * under font/ with linear filtering.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import resource.ResourceUtil;

public class FontManager {
	public static BitmapFont fontNormal , fontGold , fontSilver;

	public FontManager() {
		fontNormal = AssetLoader.getFont("font");
		fontGold = AssetLoader.getFont("fontGold");
		fontSilver = AssetLoader.getFont("fontSilver");
		fontNormal.getData().markupEnabled = true;
	}

	public static BitmapFont createFont(String fontName) {
		BitmapFont font = new BitmapFont(Gdx.files.internal("font/" + fontName + ".fnt"),
				ResourceUtil.loadRegion("font/" + fontName + ".png"), false);
		GameUtils.setRegionLinearFilter(font.getRegion());
		return font;
	}

}
