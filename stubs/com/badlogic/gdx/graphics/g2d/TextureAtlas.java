// Stand-in for libGDX's TextureAtlas: reads the libGDX text .atlas format and its page images.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Pixmap;
import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

/**
 * Keeps each region's name and rectangle, from bounds or from xy and size, and skips page fields,
 * so unlike libGDX no filter, format or repeat is applied and rotate, index, offsets and splits
 * are ignored.
 */
public class TextureAtlas {
    /** A region with the name it has in the atlas. */
    public static class AtlasRegion extends TextureRegion {
        public String name;

        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }

    private final Array<AtlasRegion> regions = new Array<>();

    public TextureAtlas(FileHandle atlasFile) {
        String[] lines = atlasFile.readString().split("\r?\n");
        Texture page = null;
        int n = 0;
        while (n < lines.length) {
            String line = lines[n++].trim();
            if (line.isEmpty()) {
                page = null;
            } else if (page == null) {
                byte[] bytes = atlasFile.sibling(line).readBytes();
                page = new Texture(new Pixmap(bytes, 0, bytes.length));
                while (n < lines.length && lines[n].indexOf(':') >= 0) n++; // page fields
            } else {
                Map<String, int[]> entries = new HashMap<>();
                for (; n < lines.length && lines[n].indexOf(':') >= 0; n++) {
                    String entry = lines[n].trim();
                    int colon = entry.indexOf(':');
                    String[] parts = entry.substring(colon + 1).split(",");
                    int[] values = new int[parts.length];
                    for (int p = 0; p < parts.length; p++) {
                        try {
                            values[p] = Integer.parseInt(parts[p].trim());
                        } catch (NumberFormatException e) {
                            values[p] = 0; // e.g. "rotate: false"
                        }
                    }
                    entries.put(entry.substring(0, colon).trim(), values);
                }
                int[] bounds = entries.get("bounds");
                if (bounds == null) {
                    int[] xy = entries.get("xy"), size = entries.get("size");
                    if (xy == null || size == null) throw new RuntimeException("Region without bounds in " + atlasFile.path() + ": " + line);
                    bounds = new int[]{xy[0], xy[1], size[0], size[1]};
                }
                AtlasRegion region = new AtlasRegion(page, bounds[0], bounds[1], bounds[2], bounds[3]);
                region.name = line;
                regions.add(region);
            }
        }
    }

    /** The first region with that name, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) if (region.name.equals(name)) return region;
        return null;
    }

    public Array<AtlasRegion> getRegions() {
        return regions;
    }
}
