package resource;

import f.b.a.i_2;
import f.b.a.u.k_2;
import f.b.a.u.m_2;
import f.b.a.u.s.n_2;
import f.b.a.z.p_2;
import f.codec.ByteCodec;
import app.ads.GameEngine;

public class ResourceUtil {

	public static p_2 loader = new p_2();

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
	public static n_2 loadData(String file) {
		// Encoded and plain files are both accepted; decoding runs only when ByteCodec.isEncoded
		// reports true.
		byte[] bytes = i_2.e.a(file).r();
		if (ByteCodec.isEncoded(bytes)) {
			bytes = ByteCodec.decode(bytes);
		}
		k_2 data = new k_2(bytes, 0, bytes.length);
		return new n_2(new m_2(data));
	}

	public static int[] getIntArray(String file, String key) {
		// All three getters parse the bridge text with the one shared static loader.
		return loader.q(getText(file, key)).u();
	}

	public static String[] getStringArray(String file, String key) {
		return loader.q(getText(file, key)).z();
	}

	public static String getString(String file, String key) {
		return loader.q(getText(file,key)).y();
	}
}
