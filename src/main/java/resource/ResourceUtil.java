package resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.JsonReader;
import f.codec.ByteCodec;
import app.ads.GameEngine;

public class ResourceUtil {

	public static JsonReader loader = new JsonReader();

	/**
	 * 
	 * @param key : The remote config key to read
	 * @param defaultValue : The text returned when the key has no value.
	 */
	public static String getText(String key, String defaultValue) {
		return GameEngine.bridge.getConfigString(key, defaultValue);
	}
	
	/**
	 * load the binary file, decoding it first when needed
	 * @param file
	 */
	public static TextureRegion loadRegion(String file) {
		// Encoded and plain files are both accepted; decoding runs only when ByteCodec.isEncoded
		// reports true.
		byte[] bytes = Gdx.files.internal(file).readBytes();
		if (ByteCodec.isEncoded(bytes)) {
			bytes = ByteCodec.decode(bytes);
		}
		Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
		return new TextureRegion(new Texture(pixmap));
	}

	public static int[] getIntArray(String key, String defaultValue) {
		// All three getters parse the bridge text with the one shared static loader.
		return loader.parse(getText(key, defaultValue)).asIntArray();
	}

	public static String[] getStringArray(String key, String defaultValue) {
		return loader.parse(getText(key, defaultValue)).asStringArray();
	}

	public static String getString(String key, String defaultValue) {
		return loader.parse(getText(key,defaultValue)).asString();
	}
}
