// Stand-in for libGDX's Label: text in a font at a font scale, optionally wrapped to the label's width; its
// preferred size comes from the font's metrics.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    /** Font and colour. */
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final LabelStyle style;
    private String text;
    private float fontScale = 1;
    private boolean wrap;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        this.text = text == null ? "" : text.toString();
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setText(int value) {
        setText(String.valueOf(value));
    }

    public String getText() {
        return text;
    }

    public void setFontScale(float scale) {
        fontScale = scale;
    }

    public float getFontScaleX() {
        return fontScale;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public void setAlignment(int alignment) {
    }

    /** The widest line (0 when wrapping, as the text then follows the width). */
    public float getPrefWidth() {
        return wrap ? 0 : width(text) * fontScale;
    }

    /** The lines (wrapped to the width when wrapping) times the line height. */
    public float getPrefHeight() {
        return style.font == null ? 0 : lines() * style.font.getLineHeight() * fontScale;
    }

    private float width(String s) {
        return style.font == null ? 0 : style.font.getTextWidth(s);
    }

    private int lines() {
        int count = 0;
        float max = getWidth() / fontScale;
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
