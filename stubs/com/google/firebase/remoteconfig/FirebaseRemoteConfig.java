// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config). The server is the
// file <app files dir>/remote_config.properties (key=value lines), read by each fetch. Activated values are kept on
// disk, so the next start has them at once, as the real SDK does.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String SERVER_FILE = "remote_config.properties";
    private static final String ACTIVE_FILE = "remote_config_active.properties";
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        try {
            activated = read(ACTIVE_FILE);
        } catch (Exception e) {
            // nothing activated yet
        }
    }

    private Map<String, String> read(String file) throws Exception {
        Properties fetched = new Properties();
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), file))) {
            fetched.load(in);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : fetched.stringPropertyNames()) values.put(key, fetched.getProperty(key));
        return values;
    }

    /** One per application (the real SDK takes it from the FirebaseApp set up at start). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    /** The activated value, else the default, else "". */
    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** Reads the XML resource's defaultsMap entry key/value pairs (here at once). */
    public synchronized void setDefaultsAsync(int resId) {
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            String tag = null, key = null, value = null;
            for (int ev = parser.getEventType(); ev != XmlResourceParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equals("entry")) key = value = null;
                } else if (ev == XmlResourceParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText().trim();
                    else if (tag.equals("value")) value = parser.getText();
                } else if (ev == XmlResourceParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) defaults.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.w("RemoteConfig", "defaults not read", e);
        }
    }

    public synchronized void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** Reads the server file; true when the activated values changed. */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Map<String, String> values;
            try {
                values = read(SERVER_FILE);
                Files.copy(new File(context.getFilesDir(), SERVER_FILE).toPath(),
                        new File(context.getFilesDir(), ACTIVE_FILE).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            boolean changed;
            synchronized (this) {
                changed = !values.equals(activated);
                activated = values;
            }
            task.setResult(changed);
        }, 200);
        return task;
    }
}
