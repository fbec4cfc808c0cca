package app.ui;

import f.b.a.q.e_2;
import f.b.a.r.a;
import f.b.a.r.b_2;
import f.b.a.u.s.c_2;
import f.b.a.u.s.g_2;
import f.b.a.u.s.m_2;
import f.b.a.u.s.n_2;

import game.assets.AssetCatalog;
import game.assets.AssetDescriptor;

import gameGDX.H5;

import java.util.HashMap;

public class AssetLoader {
    public static e_2 manager = new e_2();
    public static HashMap<String, AssetDescriptor> descriptors   = new HashMap<>();
    public static Runnable                         onLoaded;

    /**
     * Entries are keyed by name and the first registration wins. A later descriptor with the same
     * name is only logged, so lookups by that name keep returning the first one's path and type.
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
     * Throws NullPointerException for a name that was never registered; every getter below behaves
     * the same way.
     */
    public static String getPath(String name) {
        return descriptors.get(name).path;
    }

    public static c_2 getFont(String name) {
        return manager.s(descriptors.get(name).path, c_2.class);
    }

    public static a getMusic(String name) {
        return manager.s(descriptors.get(name).path, a.class);
    }

    public static g_2 getParticleEffect(String name) {
        return new g_2(manager.s(descriptors.get(name).path, g_2.class));
    }

    public static n_2 getSprite(String name) {
        AssetDescriptor descriptor = descriptors.get(name);
        // A descriptor with a pack name is looked up by its own name inside "atlas/<pack>.atlas".
        // Otherwise it is loaded as a standalone texture from its own path.
        if (descriptor.packName != null) {
            String path = "atlas/" + descriptor.packName + ".atlas";
            return manager.s(path, m_2.class).i(name);
        } else {
            f.b.a.u.m_2 texture = manager.s(descriptor.path, f.b.a.u.m_2.class);
            GameUtils.setLinearFilter(texture);
            return new n_2(texture);
        }

    }

    public static b_2 getSound(String name) {
        return manager.s(descriptors.get(name).path, b_2.class);
    }

    /**
     * Building an AssetCatalog regenerates the catalog file on desktop before reading it. Types
     * are walked in AssetType order, so queueing and registration follow that order too.
     */
    public static void queueAssets() {
        AssetCatalog catalog = new AssetCatalog();
        for (AssetDescriptor.AssetType type : AssetDescriptor.AssetType.values()) {
            f.b.a.z.a<AssetDescriptor> assetDescriptors = catalog.assetsByType.get(type);
            if (assetDescriptors != null) {
                for (AssetDescriptor descriptor : assetDescriptors) {
                    loadByType(descriptor.type, descriptor);
                }
            }
        }
    }

    /**
     * The callback is stored after queueing. It runs later from notifyIfReady, not from here.
     */
    public static void loadAll(Runnable onLoaded) {
        f.d.b_2.c(true,
              AssetLoader.manager,
              new String[]{"texture", "atlas", "preload", "font", "particle"});
        queueAssets();
        AssetLoader.onLoaded = onLoaded;
    }

    public static void loadByType(AssetDescriptor.AssetType type, AssetDescriptor desc) {
        switch (type) {
            case Texture -> {
                // A Texture without a path is not handed to manager, but it is still registered
                // below.
                if (desc.path != null)
                    manager.X(desc.path, f.b.a.u.m_2.class);
            }
            case Atlas -> manager.X(desc.path, m_2.class);
            case Font -> {
                f.b.a.q.f.c_2.a fontParam = new f.b.a.q.f.c_2.a();
                fontParam.d = f.b.a.u.m_2.b_2.Linear;
                fontParam.e = f.b.a.u.m_2.b_2.Linear;
                manager.Y(desc.path, c_2.class, fontParam);
            }
            case ParticleAtlas -> {
                f.b.a.q.f.i_2.a particleParam = new f.b.a.q.f.i_2.a();
                particleParam.b = "particle/atlas/particle.atlas";
                manager.Y(desc.path, g_2.class, particleParam);
            }
            case ParticleNoAtlas -> manager.X(desc.path, g_2.class);
            // On WebGL, music and sound go to H5 instead of manager.
            case Music -> {
                if (GameUtils.isWebGL())
                    H5.loadSound_H5(desc.path);
                else
                    manager.X(desc.path, a.class);
            }
            case Sound -> {
                if (GameUtils.isWebGL())
                    H5.loadSound_H5(desc.path);
                else
                    manager.X(desc.path, b_2.class);
            }
            case Spine -> manager.X(desc.path, m_2.class);
        }

        // Runs for every type, including the cases above that skip manager.
        register(desc);
    }

    /**
     * Runs the callback at most once. It is cleared after running, so later calls do nothing until
     * loadAll stores a new one.
     */
    public static void notifyIfReady() {
        if (onLoaded != null && manager.f0()) {
            onLoaded.run();
            onLoaded = null;
        }
    }
}
