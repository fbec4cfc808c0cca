// Stand-in for the engine's Preferences (libGDX Preferences on Android): SharedPreferences; flush commits.
package f.b.a;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class p_2 {
    private final String name;
    private SharedPreferences.Editor editor;

    /** The application's SharedPreferences of this name, looked up per call (callers keep this object in statics). */
    public p_2(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs().edit();
        return editor;
    }

    public p_2 putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public p_2 putFloat(String key, float value) {
        edit().putFloat(key, value);
        return this;
    }

    /** putInteger */
    public p_2 d(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public p_2 putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    /** getFloat */
    public float c(String key, float def) {
        return prefs().getFloat(key, def);
    }

    /** getInteger */
    public int b(String key, int def) {
        return prefs().getInt(key, def);
    }

    /** getLong */
    public long a(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
