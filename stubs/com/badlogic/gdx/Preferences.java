// Stand-in for libGDX's Preferences (on Android): SharedPreferences; flush commits.
package com.badlogic.gdx;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private final String name;
    private SharedPreferences.Editor editor;

    /** The application's SharedPreferences of this name, looked up per call (callers keep this object in statics). */
    public Preferences(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs().edit();
        return editor;
    }

    public Preferences putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public Preferences putFloat(String key, float value) {
        edit().putFloat(key, value);
        return this;
    }

    public Preferences putInteger(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public Preferences putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public float getFloat(String key, float def) {
        return prefs().getFloat(key, def);
    }

    public int getInteger(String key, int def) {
        return prefs().getInt(key, def);
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void flush() {
        if (editor != null) {
            // libGDX's Android preferences flush with apply(), which writes in the background.
            // This stub commits synchronously.
            editor.commit();
            editor = null;
        }
    }
}
