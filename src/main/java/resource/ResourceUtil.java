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
	 * @param file : The file to read
	 * @param key : The key to look up.
	 */
	public static String getText(String file, String key) {
		return GameEngine.bridge.getConfigString(file, key);
	}
	
	/**
	 * load the binary file, decoding it first when needed
	 * @param file
	 */
	public static TextureRegion loadData(String file) {
		// Encoded and plain files are both accepted; decoding runs only when ByteCodec.isEncoded
		// reports true.
		byte[] bytes = Gdx.files.internal(file).readBytes();
		if (ByteCodec.isEncoded(bytes)) {
			bytes = ByteCodec.decode(bytes);
		}
		Pixmap data = new Pixmap(bytes, 0, bytes.length);
		return new TextureRegion(new Texture(data));
	}

	public static int[] getIntArray(String file, String key) {
		// All three getters parse the bridge text with the one shared static loader.
		return loader.parse(getText(file, key)).asIntArray();
	}

	public static String[] getStringArray(String file, String key) {
		return loader.parse(getText(file, key)).asStringArray();
	}

	public static String getString(String file, String key) {
		return loader.parse(getText(file,key)).asString();
	}
}
