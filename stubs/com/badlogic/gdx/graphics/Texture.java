// Stand-in for libGDX's Texture: keeps the image size and filters, uploads nothing.
package com.badlogic.gdx.graphics;


public class Texture {
    public enum TextureFilter { Nearest, Linear }

    public final int width, height;
    public com.badlogic.gdx.graphics.Texture.TextureFilter minFilter = com.badlogic.gdx.graphics.Texture.TextureFilter.Nearest, magFilter = com.badlogic.gdx.graphics.Texture.TextureFilter.Nearest;

    public Texture(Pixmap pixmap) {
        width = pixmap.width;
        height = pixmap.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter min, com.badlogic.gdx.graphics.Texture.TextureFilter mag) {
        minFilter = min;
        magFilter = mag;
    }

    public void dispose() {
    }
}
