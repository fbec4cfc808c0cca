// Stand-in for the code's asset-hiding helper: the shipped assets are plain, so the manager keeps reading plain files.
package f.d;

import com.badlogic.gdx.assets.AssetManager;

public class b_2 {
    /** Would set the manager up to read encoded files in the given folders; nothing to do for plain assets. */
    public static void c(boolean enabled, AssetManager manager, String[] folders) {
    }
}
