// Stand-in for the engine's TextureAtlas (libGDX TextureAtlas): reads the libGDX text .atlas format and its page images.
package f.b.a.u.s;

import f.b.a.u.k_2;
import java.util.HashMap;
import java.util.Map;

public class m_2 {
    /** AtlasRegion: i = name. */
    public static class a extends n_2 {
        public String i;

        public a(f.b.a.u.m_2 texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }

    private final f.b.a.z.a<a> regions = new f.b.a.z.a<>();

    public m_2(f.b.a.t.a atlasFile) {
        String[] lines = atlasFile.readString().split("\r?\n");
        f.b.a.u.m_2 page = null;
        int n = 0;
        while (n < lines.length) {
            String line = lines[n++].trim();
            if (line.isEmpty()) {
                page = null;
            } else if (page == null) {
                byte[] bytes = atlasFile.sibling(line).r();
                page = new f.b.a.u.m_2(new k_2(bytes, 0, bytes.length));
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
                    if (xy == null || size == null) throw new RuntimeException("Region without bounds in " + atlasFile.n() + ": " + line);
                    bounds = new int[]{xy[0], xy[1], size[0], size[1]};
                }
                a region = new a(page, bounds[0], bounds[1], bounds[2], bounds[3]);
                region.i = line;
                regions.b(region);
            }
        }
    }

    /** findRegion(name): the first region with that name, or null. */
    public a i(String name) {
        for (a region : regions) if (region.i.equals(name)) return region;
        return null;
    }

    /** getRegions */
    public f.b.a.z.a<a> j() {
        return regions;
    }
}
