// Stand-in for the browser audio bridge (reached only on WebGL): no-ops.
package gameGDX;

public class H5 {
    public static void loadSound_H5(String path) {
    }

    public static void playMusic(String path) {
    }

    public static void playSound(String path) {
    }
}
