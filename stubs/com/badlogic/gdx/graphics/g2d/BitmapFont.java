// Stand-in for libGDX's BitmapFont: metrics from the BMFont text .fnt file; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.files.FileHandle;

/**
 * Parses only the line height, the page image paths and each glyph's xadvance from the .fnt file,
 * so widths here ignore kerning, padding and scale; the flip argument is ignored, where libGDX
 * flips the glyphs for a y-down view.
 */
public class BitmapFont {
    /** The font's data, parsed from the .fnt file. */
    public static class BitmapFontData {
        public boolean markupEnabled;
        public float lineHeight;
        public String[] imagePaths = new String[0];
        public final Map<Integer, Integer> xadvance = new HashMap<>();

        public BitmapFontData(FileHandle fontFile) {
            for (String line : fontFile.readString().split("\r?\n")) {
                String tag = line.trim().split("\\s+", 2)[0];
                Map<String, String> v = values(line);
                switch (tag) {
                    case "common" -> {
                        lineHeight = Float.parseFloat(v.get("lineHeight"));
                        imagePaths = new String[Integer.parseInt(v.getOrDefault("pages", "1"))];
                    }
                    case "page" -> {
                        int id = Integer.parseInt(v.get("id"));
                        if (id >= imagePaths.length) imagePaths = java.util.Arrays.copyOf(imagePaths, id + 1);
                        imagePaths[id] = fontFile.sibling(v.get("file")).path();
                    }
                    case "char" -> xadvance.put(Integer.parseInt(v.get("id")), Integer.parseInt(v.get("xadvance")));
                    default -> { }
                }
            }
            if (lineHeight == 0) throw new RuntimeException("Invalid font file, missing common line: " + fontFile.path());
        }

        private static Map<String, String> values(String line) {
            Map<String, String> v = new HashMap<>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)").matcher(line);
            while (m.find()) v.put(m.group(1), m.group(2).replace("\"", ""));
            return v;
        }
    }

    private final BitmapFontData data;
    private final TextureRegion region;

    public BitmapFont(FileHandle fontFile, TextureRegion region, boolean flip) {
        this(new BitmapFontData(fontFile), region); // nothing is drawn, so flip changes nothing
    }

    public BitmapFont(BitmapFontData data, TextureRegion region) {
        this.data = data;
        this.region = region;
    }

    public BitmapFontData getData() {
        return data;
    }

    public TextureRegion getRegion() {
        return region;
    }

    public float getLineHeight() {
        return data.lineHeight;
    }

    /** Width of the widest line at scale 1: the glyphs' xadvance summed (unknown glyphs add nothing). */
    public float getTextWidth(CharSequence text) {
        float widest = 0, width = 0;
        for (int n = 0; n < text.length(); n++) {
            char ch = text.charAt(n);
            if (ch == '\n') {
                widest = Math.max(widest, width);
                width = 0;
            } else {
                width += data.xadvance.getOrDefault((int) ch, 0);
            }
        }
        return Math.max(widest, width);
    }
}
