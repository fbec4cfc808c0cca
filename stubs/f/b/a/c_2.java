// Stand-in for the engine's Application (libGDX Application): preferences, log, platform type, postRunnable.
package f.b.a;

public interface c_2 {
    /** ApplicationType */
    enum a { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }

    /** getPreferences */
    p_2 l(String name);

    void log(String tag, String message);

    a getType();

    /** postRunnable: runs on the next frame. */
    void m(Runnable runnable);
}
