// Stand-in for libGDX's AssetManager: load queues, update loads a few per call, get; reads internal files.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loads each queued asset synchronously inside update, at most four per call and only from
 * internal files; unlike libGDX it keeps no reference counts, builds only the first page texture
 * of a font and ignores a particle effect's atlas parameter.
 */
public class AssetManager {
    private static final int PER_UPDATE = 4;

    private static class Queued {
        final String path;
        final Class<?> type;
        final Object param;

        Queued(String path, Class<?> type, Object param) {
            this.path = path;
            this.type = type;
            this.param = param;
        }
    }

    private final ArrayDeque<Queued> queue = new ArrayDeque<>();
    private final Map<String, Object> loaded = new HashMap<>();

    public <T> void load(String path, Class<T> type) {
        load(path, type, null);
    }

    public <T> void load(String path, Class<T> type, Object param) {
        if (!loaded.containsKey(key(path, type))) queue.add(new Queued(path, type, param));
    }

    /** Loads a few queued assets; true once everything queued is loaded. */
    public boolean update() {
        for (int n = 0; n < PER_UPDATE && !queue.isEmpty(); n++) {
            Queued q = queue.poll();
            if (!loaded.containsKey(key(q.path, q.type))) loaded.put(key(q.path, q.type), load(q));
        }
        return queue.isEmpty();
    }

    public void finishLoading() {
        while (!update()) {
        }
    }

    /** Throws when the asset is not loaded. */
    public <T> T get(String path, Class<T> type) {
        Object asset = loaded.get(key(path, type));
        if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
        return type.cast(asset);
    }

    private static String key(String path, Class<?> type) {
        return type.getName() + ":" + path;
    }

    private Object load(Queued q) {
        FileHandle file = Gdx.files.internal(q.path);
        try {
            if (q.type == Texture.class) return texture(file);
            if (q.type == TextureAtlas.class) return new TextureAtlas(file);
            if (q.type == ParticleEffect.class) return new ParticleEffect(file);
            if (q.type == BitmapFont.class) {
                BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData(file);
                Texture page = texture(Gdx.files.internal(data.imagePaths[0]));
                if (q.param instanceof BitmapFontLoader.BitmapFontParameter p) page.setFilter(p.minFilter, p.magFilter);
                return new BitmapFont(data, new TextureRegion(page));
            }
            if (q.type == Music.class || q.type == Sound.class) {
                file.read().close(); // the audio file must exist
                return q.type == Music.class ? new Music(q.path) : new Sound(q.path);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException("Couldn't load asset: " + q.path, e);
        }
        throw new RuntimeException("No loader for type: " + q.type.getSimpleName());
    }

    private static Texture texture(FileHandle file) {
        byte[] bytes = file.readBytes();
        return new Texture(new Pixmap(bytes, 0, bytes.length));
    }
}
