// Stand-in for libGDX's TextureRegion: a rectangle (x, y, width, height) of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Keeps pixel bounds only, with no UV coordinates or flipping as in libGDX.
 */
public class TextureRegion {
    public Texture texture;
    public int x, y, width, height;

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.width, texture.height);
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }

    public Texture getTexture() {
        return texture;
    }
}
