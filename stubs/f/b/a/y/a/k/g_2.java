// Stand-in for the engine's Label under its obfuscated name: text in a font at a font scale, optionally wrapped
// to the label's width; its preferred size comes from the font's metrics.
package f.b.a.y.a.k;

import f.b.a.u.s.c_2;

public class g_2 extends f.b.a.y.a.b_2 {
    /** LabelStyle: font and colour. */
    public static class a {
        public c_2 font;
        public f.b.a.u.b_2 fontColor;

        public a(c_2 font, f.b.a.u.b_2 fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final a style;
    private String text;
    private float fontScale = 1;
    private boolean wrap;

    public g_2(CharSequence text, a style) {
        this.style = style;
        this.text = text == null ? "" : text.toString();
        p0(getPrefWidth(), getPrefHeight());
    }

    /** setText. */
    public void M0(String text) {
        this.text = text == null ? "" : text;
    }

    /** setText(int). */
    public void N0(int value) {
        M0(String.valueOf(value));
    }

    public String getText() {
        return text;
    }

    /** setFontScale. */
    public void J0(float scale) {
        fontScale = scale;
    }

    /** getFontScaleX. */
    public float F0() {
        return fontScale;
    }

    /** setWrap. */
    public void O0(boolean wrap) {
        this.wrap = wrap;
    }

    /** setAlignment. */
    public void H0(int alignment) {
    }

    /** getPrefWidth: the widest line (0 when wrapping, as the text then follows the width). */
    public float f() {
        return wrap ? 0 : width(text) * fontScale;
    }

    /** getPrefHeight: the lines (wrapped to the width when wrapping) times the line height. */
    public float c() {
        return style.font == null ? 0 : lines() * style.font.getLineHeight() * fontScale;
    }

    @Override
    public float getPrefWidth() {
        return f();
    }

    @Override
    public float getPrefHeight() {
        return c();
    }

    private float width(String s) {
        return style.font == null ? 0 : style.font.getTextWidth(s);
    }

    private int lines() {
        int count = 0;
        float max = I() / fontScale;
        for (String paragraph : text.split("\n", -1)) {
            count++;
            if (!wrap || max <= 0) continue;
            float width = 0;
            for (String word : paragraph.split(" ")) {
                float w = width(width == 0 ? word : " " + word);
                if (width > 0 && width + w > max) {
                    count++;
                    w = width(word);
                    width = 0;
                }
                width += w;
            }
        }
        return count;
    }
}
