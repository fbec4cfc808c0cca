/*
 * Describes one catalog entry, holding its type, its name, and either a file path or the atlas
 * pack it comes from, and converts between that and the catalog's JSON objects. toJson and
 * toPackJson write the two entry shapes, and the JSON constructor reads them back.
 */
package game.assets;

import app.ui.GameUtils;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.files.FileHandle;

public class AssetDescriptor {
    /**
     * Indexed by AssetType ordinal, so its order must match the enum: Atlas maps to atlas, Spine
     * to spine.
     */
    public static String[]  typeFolders = new String[]{"atlas",
                                                       "texture",
                                                       "font",
                                                       "particle/atlas/particle",
                                                       "particle/noAtlas",
                                                       "audio/sound",
                                                       "audio/music",
                                                       "spine"
    };
    public        String    name, path, packName;
    public        AssetType type;

    public AssetDescriptor(AssetType type) {
        this.type = type;
    }


    public enum AssetType {
        Atlas, Texture, Font, ParticleAtlas, ParticleNoAtlas, Sound, Music, Spine
    }

    public enum DescriptorField {
        name, url, extension, pack
    }

    /**
     * JSON keys are the enum constant names, e.g. url for DescriptorField.url.
     */
    public final String keyName(DescriptorField field) {
        return field.name();
    }

    public JsonValue toJson(FileHandle file) {
        JsonValue json = new JsonValue(JsonValue.ValueType.object);

        json.addChild(keyName(DescriptorField.name), new JsonValue(file.nameWithoutExtension()));
        json.addChild(keyName(DescriptorField.url), new JsonValue(file.path()));

        return json;
    }

    public JsonValue toPackJson(String name, String pack) {
        JsonValue json = new JsonValue(JsonValue.ValueType.object);

        json.addChild(keyName(DescriptorField.name), new JsonValue(name));
        json.addChild(keyName(DescriptorField.pack), new JsonValue(pack));

        return json;
    }

    /**
     * name is required; url and pack are read separately because file entries have only url and
     * pack entries only pack, leaving the other field null.
     */
    public AssetDescriptor(AssetType type, JsonValue data) {
        this.type = type;

        name = data.getString(keyName(DescriptorField.name));

        GameUtils.runSafely(() -> this.readUrl(data));

        GameUtils.runSafely(() -> this.readPack(data));
    }


    private void readUrl(JsonValue data) {
        path = data.getString(keyName(DescriptorField.url));
    }

    private void readPack(JsonValue data) {
        packName = data.getString(keyName(DescriptorField.pack));
    }


}
