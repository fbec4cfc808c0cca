package game.assets;

import app.ui.GameUtils;
import f.b.a.z.q_2;

public class AssetDescriptor {
    /**
     * Indexed by AssetType.ordinal(), so this order must match the enum declaration.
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

    /**
     * The constant names double as the JSON keys, through keyName.
     */
    public enum DescriptorField {
        name, url, extension, pack
    }

    public final String keyName(DescriptorField field) {
        return field.name();
    }

    public q_2 toJson(f.b.a.t.a assetJson) {
        q_2 json = new q_2(q_2.d_2.object);

        json.g(keyName(DescriptorField.name), new q_2(assetJson.l()));
        json.g(keyName(DescriptorField.url), new q_2(assetJson.n()));

        return json;
    }

    public q_2 toPackJson(String name, String pack) {
        q_2 json = new q_2(q_2.d_2.object);

        json.g(keyName(DescriptorField.name), new q_2(name));
        json.g(keyName(DescriptorField.pack), new q_2(pack));

        return json;
    }

    /**
     * url and pack are each read in a separate runSafely call. toJson entries carry no pack and
     * toPackJson entries carry no url. getSprite relies on packName being non-null to choose the
     * atlas path.
     */
    public AssetDescriptor(AssetType type, q_2 data) {
        this.type = type;

        name = data.G(keyName(DescriptorField.name));

        GameUtils.runSafely(() -> this.readUrl(data));

        GameUtils.runSafely(() -> this.readPack(data));
    }


    private void readUrl(q_2 data) {
        path = data.G(keyName(DescriptorField.url));
    }

    private void readPack(q_2 data) {
        packName = data.G(keyName(DescriptorField.pack));
    }


}
