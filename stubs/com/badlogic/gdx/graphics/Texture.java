// Stand-in for libGDX's Texture: keeps the image size and filters, uploads nothing.
package com.badlogic.gdx.graphics;

public class Texture {
    public enum TextureFilter { Nearest, Linear }

    public final int width, height;
    public TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

    public Texture(Pixmap pixmap) {
        width = pixmap.width;
        height = pixmap.height;
    }

    public void setFilter(TextureFilter min, TextureFilter mag) {
        minFilter = min;
        magFilter = mag;
    }
}
