// Stand-in for libGDX's Application: preferences, log, platform type, postRunnable.
package com.badlogic.gdx;


public interface Application {
    enum ApplicationType { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }

    Preferences getPreferences(String name);

    void log(String tag, String message);

    ApplicationType getType();

    /** Runs on the next frame. */
    void postRunnable(Runnable runnable);
}
