package game.assets;

import app.ui.AssetLoader;
import app.ui.GameUtils;
import app.ui.JsonStorage;
import game.assets.AssetDescriptor.AssetType;

import f.b.a.u.s.m_2;
import f.b.a.z.a;
import f.b.a.z.q_2;

import java.util.HashMap;

public class AssetCatalog {

    public        String                                     ignoredFileName = "DS_Store";
    public        String                                     catalogPath     = "data/assets.txt";
    public        HashMap<AssetType, a<AssetDescriptor>> assetsByType    = new HashMap<>();
    public        q_2                                        catalog         = new q_2(q_2.d_2.object);

    /**
     * Types other than Font, ParticleAtlas, ParticleNoAtlas and Spine are always accepted. For
     * those four, the result depends on the file extension checked against png and json.
     */
    public final boolean acceptsFile(AssetType type, f.b.a.t.a assetJson) {
        a<String> extensions = new a<>();
        extensions.i(new String[]{"png", "json"});
        return type != AssetType.Font && type != AssetType.ParticleAtlas && type != AssetType.ParticleNoAtlas && type != AssetType.Spine || !extensions
                .r(assetJson.e(), false);
    }

    /**
     * valueOf throws IllegalArgumentException for an entry whose type string matches no AssetType
     * constant.
     */
    public final void loadCatalog() {
        q_2 list = JsonStorage.loadJsonByName(catalogPath);
        for (q_2 item : list) {
            AssetType type = AssetType.valueOf(item.f_4);
            if (!assetsByType.containsKey(type))
                assetsByType.put(type, new a<>());
            for (q_2 entry : item)
                assetsByType.get(type).b(new AssetDescriptor(type, entry));

        }
    }

    public final void collectFiles(AssetType type, f.b.a.t.a localHandle, q_2 array) {
        if (localHandle.g())
            for (f.b.a.t.a child : localHandle.i())
                collectFiles(type, child, array);
        else if (localHandle.e().equals(ignoredFileName))
            localHandle.b();
        else if (acceptsFile(type, localHandle))
            array.b(new AssetDescriptor(type).toJson(localHandle));

    }

    /**
     * When collectAtlases is false, every file is listed. When it is true, only files with
     * extension "atlas" are listed, and each is also recorded in atlases as two colon-joined
     * parts.
     */
    public final void collectFilesWithAtlas(AssetType type, f.b.a.t.a localHandle, q_2 array, a<String> atlases, boolean collectAtlases) {
        if (localHandle.g())
            for (f.b.a.t.a child : localHandle.i())
                collectFilesWithAtlas(type, child, array, atlases, collectAtlases);
        else if (localHandle.e().equals(ignoredFileName))
            localHandle.b();
        else if (!collectAtlases)
            array.b(new AssetDescriptor(type).toJson(localHandle));
        else if (localHandle.e().equals("atlas")) {
            array.b(new AssetDescriptor(type).toJson(localHandle));
            atlases.b(localHandle.l() + ":" + localHandle.n());
        }

    }

    public final void addDirectory(AssetType type, String path) {
        q_2 array = new q_2(q_2.d_2.array);
        collectFiles(type, f.b.a.i_2.e.f(path), array);
        catalog.g(type.toString(), array);
    }

    public final void addAtlasDirectory(AssetType type, String path, a<String> atlases) {
        q_2       array         = new q_2(q_2.d_2.array);
        // Atlas precedes Texture in the enum, so by the time Texture runs, atlases holds every
        // atlas found. Texture then adds one pack entry per region.
        final boolean collectAtlases = type == AssetType.Atlas;

        collectFilesWithAtlas(type, f.b.a.i_2.e.f(path), array, atlases, collectAtlases);

        if (!collectAtlases) {
            for (String atlas : atlases) {
                // split[1] is the atlas path handed to manager. Neither part may contain a colon,
                // or the split goes wrong.
                String[] split = atlas.split(":");
                AssetLoader.manager.X(split[1], m_2.class);
                AssetLoader.manager.n();

                m_2 texturePack = AssetLoader.manager.s(split[1], m_2.class);
                for (m_2.a region : texturePack.j())
                    array.b(new AssetDescriptor(type).toPackJson(region.i, split[0]));

            }
        }

        catalog.g(type.toString(), array);
    }

    public final void generate() {
        a<String> atlases = new a<>();
        for (AssetType type : AssetType.values()) {
            if (type == AssetType.Atlas || type == AssetType.Texture) {
                addAtlasDirectory(type, AssetDescriptor.typeFolders[type.ordinal()], atlases);
            } else if (f.b.a.i_2.e.a(AssetDescriptor.typeFolders[type.ordinal()]).i().length > 0) {
                addDirectory(type, AssetDescriptor.typeFolders[type.ordinal()]);
            }
        }
        JsonStorage.saveJson(catalogPath, catalog);
    }

    /**
     * Only desktop rebuilds and saves the catalog file; other platforms read the saved copy.
     */
    public AssetCatalog() {
        if (GameUtils.isDesktop()) {
            generate();
        }
        loadCatalog();
    }
}
