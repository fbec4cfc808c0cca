// Stand-in for libGDX's BitmapFontLoader: only its parameter type is used.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.Texture;

public class BitmapFontLoader {
    /** The filters the font's page texture gets. */
    public static class BitmapFontParameter {
        public Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest, magFilter = Texture.TextureFilter.Nearest;
    }
}
