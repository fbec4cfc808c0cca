/*
 * Registers game assets by name, queues them into one shared libGDX AssetManager, and hands them
 * back by name once loaded. loadAll builds an AssetCatalog through queueAssets, and loadByType
 * queues each descriptor's file with type-specific parameters before registering it in
 * descriptors. The getters look the name up in descriptors and fetch the loaded object by path, so
 * they only work after notifyIfReady has seen the manager finish. All state is static and shared
 * by every caller.
 */
package app.ui;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.assets.AssetCatalog;
import game.assets.AssetDescriptor;

import gameGDX.H5;

import java.util.HashMap;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

public class AssetLoader {
    /**
     * Shared with AssetCatalog, which loads atlases through it synchronously while generating the
     * catalog.
     */
    public static AssetManager manager = new AssetManager();
    /**
     * Keyed by asset name alone, so names must be unique across all types, because the getters
     * take only a name.
     */
    public static HashMap<String, AssetDescriptor> descriptors   = new HashMap<>();
    public static Runnable                         onLoaded;

    /**
     * The first descriptor for a name wins; a later one with the same name is only logged with
     * both types and paths, though loadByType has already queued its file by then.
     */
    public static void register(AssetDescriptor descriptor) {
        if (!descriptors.containsKey(descriptor.name)) {
            descriptors.put(descriptor.name, descriptor);
        } else {
            GameUtils.logError("THE SAME *** ||" +
                    descriptor.type + " --- " + descriptors.get(descriptor.name).type + "|| " +
                    descriptor.path + " -*- " + descriptors.get(descriptor.name).path + " || " +
                    descriptor.name);
        }
    }

    /**
     * An unregistered name makes descriptors.get return null, so this and every getter below throw
     * NullPointerException.
     */
    public static String getPath(String name) {
        return descriptors.get(name).path;
    }

    public static BitmapFont getFont(String name) {
        return manager.get(descriptors.get(name).path, BitmapFont.class);
    }

    public static Music getMusic(String name) {
        return manager.get(descriptors.get(name).path, Music.class);
    }

    /**
     * Returns a new effect copied from the managed one, so callers don't share emitter state with
     * the instance the manager holds.
     */
    public static ParticleEffect getParticleEffect(String name) {
        return new ParticleEffect(manager.get(descriptors.get(name).path, ParticleEffect.class));
    }

    public static TextureRegion getSprite(String name) {
        AssetDescriptor descriptor = descriptors.get(name);
        // Pack entries have no file path; their sprite is the region named after the asset inside
        // atlas/<packName>.atlas, which must be the key that atlas was loaded under. For pack "ui"
        // and name "button" this looks up region "button" in atlas/ui.atlas.
        if (descriptor.packName != null) {
            String path = "atlas/" + descriptor.packName + ".atlas";
            return manager.get(path, TextureAtlas.class).findRegion(name);
        } else {
            // Standalone textures get linear filtering set again on each call before being wrapped
            // in a fresh region.
            Texture texture = manager.get(descriptor.path, Texture.class);
            GameUtils.setLinearFilter(texture);
            return new TextureRegion(texture);
        }

    }

    public static Sound getSound(String name) {
        return manager.get(descriptors.get(name).path, Sound.class);
    }

    public static void queueAssets() {
        // Creating the catalog regenerates it on desktop and then reads it; types are walked in
        // enum order, so Atlas entries are queued before Texture entries.
        AssetCatalog catalog = new AssetCatalog();
        for (AssetDescriptor.AssetType type : AssetDescriptor.AssetType.values()) {
            Array<AssetDescriptor> assetDescriptors = catalog.assetsByType.get(type);
            if (assetDescriptors != null) {
                for (AssetDescriptor descriptor : assetDescriptors) {
                    loadByType(descriptor.type, descriptor);
                }
            }
        }
    }

    public static void loadAll(Runnable onLoaded) {
        f.d.b_2.c(true,
              AssetLoader.manager,
              new String[]{"texture", "atlas", "preload", "font", "particle"});
        queueAssets();
        // Stored last; notifyIfReady does nothing until a callback is set.
        AssetLoader.onLoaded = onLoaded;
    }

    public static void loadByType(AssetDescriptor.AssetType type, AssetDescriptor desc) {
        switch (type) {
            case Texture -> {
                // Pack-region entries carry no path, so for them only the registration below
                // happens.
                if (desc.path != null)
                    manager.load(desc.path, Texture.class);
            }
            case Atlas -> manager.load(desc.path, TextureAtlas.class);
            case Font -> {
                BitmapFontLoader.BitmapFontParameter fontParam = new BitmapFontLoader.BitmapFontParameter();
                fontParam.minFilter = Texture.TextureFilter.Linear;
                fontParam.magFilter = Texture.TextureFilter.Linear;
                manager.load(desc.path, BitmapFont.class, fontParam);
            }
            case ParticleAtlas -> {
                // Every atlas-backed particle takes its images from this one fixed particle atlas.
                ParticleEffectLoader.ParticleEffectParameter particleParam = new ParticleEffectLoader.ParticleEffectParameter();
                particleParam.atlasFile = "particle/atlas/particle.atlas";
                manager.load(desc.path, ParticleEffect.class, particleParam);
            }
            case ParticleNoAtlas -> manager.load(desc.path, ParticleEffect.class);
            case Music -> {
                // On WebGL audio goes to H5.loadSound_H5 instead of being queued in the manager.
                if (GameUtils.isWebGL())
                    H5.loadSound_H5(desc.path);
                else
                    manager.load(desc.path, Music.class);
            }
            case Sound -> {
                if (GameUtils.isWebGL())
                    H5.loadSound_H5(desc.path);
                else
                    manager.load(desc.path, Sound.class);
            }
            case Spine -> manager.load(desc.path, TextureAtlas.class);
        }

        // Runs for every type after queuing, including entries that queued nothing.
        register(desc);
    }

    public static void notifyIfReady() {
        // The null check comes first, so update() is not called until a callback is set. update()
        // loads a bit more on each call and returns true only once the queue is done, so this must
        // be polled repeatedly, e.g. every frame; the callback then runs once and is cleared.
        if (onLoaded != null && manager.update()) {
            onLoaded.run();
            onLoaded = null;
        }
    }
}
