/*
 * Builds and reads the asset catalog that AssetLoader queues from. On desktop the constructor
 * first runs generate, which walks each type's folder, records one JSON entry per accepted file,
 * expands atlases into one entry per region, and saves the result to data/assets.txt; it then
 * always runs loadCatalog, which turns that JSON back into descriptors grouped by type in
 * assetsByType. Folder lookups rely on typeFolders being indexed by AssetType ordinal.
 */
package game.assets;

import app.ui.AssetLoader;
import app.ui.GameUtils;
import app.ui.JsonStorage;
import game.assets.AssetDescriptor.AssetType;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class AssetCatalog {

    public        String                                     ignoredFileName = "DS_Store";
    public        String                                     catalogPath     = "data/assets.txt";
    public        HashMap<AssetType, Array<AssetDescriptor>> assetsByType    = new HashMap<>();
    public        JsonValue                                        catalog         = new JsonValue(JsonValue.ValueType.object);

    public final boolean acceptsFile(AssetType type, FileHandle file) {
        Array<String> extensions = new Array<>();
        extensions.addAll(new String[]{"png", "json"});
        // && binds before ||: Atlas, Texture, Sound and Music accept any file, while Font, both
        // particle types and Spine reject png and json, so a font folder holding title.fnt and
        // title.png records only title.fnt.
        return type != AssetType.Font && type != AssetType.ParticleAtlas && type != AssetType.ParticleNoAtlas && type != AssetType.Spine || !extensions
                .contains(file.extension(), false);
    }

    public final void loadCatalog() {
        JsonValue list = JsonStorage.loadJsonByName(catalogPath);
        for (JsonValue item : list) {
            // Each top-level name must be an AssetType constant; valueOf throws
            // IllegalArgumentException otherwise.
            AssetType type = AssetType.valueOf(item.name);
            if (!assetsByType.containsKey(type))
                assetsByType.put(type, new Array<>());
            for (JsonValue entry : item)
                assetsByType.get(type).add(new AssetDescriptor(type, entry));

        }
    }

    public final void collectFiles(AssetType type, FileHandle localHandle, JsonValue array) {
        // Recurses through subfolders; a file whose extension is DS_Store is deleted from disk
        // rather than recorded.
        if (localHandle.isDirectory())
            for (FileHandle child : localHandle.list())
                collectFiles(type, child, array);
        else if (localHandle.extension().equals(ignoredFileName))
            localHandle.delete();
        else if (acceptsFile(type, localHandle))
            array.addChild(new AssetDescriptor(type).toJson(localHandle));

    }

    /**
     * With collectAtlases set, only .atlas files are recorded, each also noted as "name:path" for
     * the later Texture pass; otherwise every file is recorded.
     */
    public final void collectFilesWithAtlas(AssetType type, FileHandle localHandle, JsonValue array, Array<String> atlases, boolean collectAtlases) {
        if (localHandle.isDirectory())
            for (FileHandle child : localHandle.list())
                collectFilesWithAtlas(type, child, array, atlases, collectAtlases);
        else if (localHandle.extension().equals(ignoredFileName))
            localHandle.delete();
        else if (!collectAtlases)
            array.addChild(new AssetDescriptor(type).toJson(localHandle));
        else if (localHandle.extension().equals("atlas")) {
            array.addChild(new AssetDescriptor(type).toJson(localHandle));
            atlases.add(localHandle.nameWithoutExtension() + ":" + localHandle.path());
        }

    }

    public final void addDirectory(AssetType type, String path) {
        JsonValue array = new JsonValue(JsonValue.ValueType.array);
        collectFiles(type, Gdx.files.local(path), array);
        catalog.addChild(type.toString(), array);
    }

    public final void addAtlasDirectory(AssetType type, String path, Array<String> atlases) {
        JsonValue       array         = new JsonValue(JsonValue.ValueType.array);
        final boolean collectAtlases = type == AssetType.Atlas;

        collectFilesWithAtlas(type, Gdx.files.local(path), array, atlases, collectAtlases);

        // The Texture pass loads each atlas noted by the Atlas pass, blocking on finishLoading,
        // and adds one pack entry per region, named by region and tagged with the atlas name.
        if (!collectAtlases) {
            for (String atlas : atlases) {
                String[] split = atlas.split(":");
                AssetLoader.manager.load(split[1], TextureAtlas.class);
                AssetLoader.manager.finishLoading();

                TextureAtlas texturePack = AssetLoader.manager.get(split[1], TextureAtlas.class);
                for (TextureAtlas.AtlasRegion region : texturePack.getRegions())
                    array.addChild(new AssetDescriptor(type).toPackJson(region.name, split[0]));

            }
        }

        catalog.addChild(type.toString(), array);
    }

    public final void generate() {
        Array<String> atlases = new Array<>();
        for (AssetType type : AssetType.values()) {
            // Atlas comes before Texture in enum order, so the shared atlases list is filled
            // before the Texture pass reads it. Other types are skipped when their internal folder
            // is empty, but Atlas and Texture always get an entry.
            if (type == AssetType.Atlas || type == AssetType.Texture) {
                addAtlasDirectory(type, AssetDescriptor.typeFolders[type.ordinal()], atlases);
            } else if (Gdx.files.internal(AssetDescriptor.typeFolders[type.ordinal()]).list().length > 0) {
                addDirectory(type, AssetDescriptor.typeFolders[type.ordinal()]);
            }
        }
        JsonStorage.saveJson(catalogPath, catalog);
    }

    public AssetCatalog() {
        if (GameUtils.isDesktop()) {
            generate();
        }
        loadCatalog();
    }
}
