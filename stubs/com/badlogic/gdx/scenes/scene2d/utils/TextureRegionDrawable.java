// Stand-in for libGDX's TextureRegionDrawable: a drawable sized by its region.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
    private final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
    }

    @Override
    public float getMinWidth() {
        return region == null ? 0 : region.getRegionWidth();
    }

    @Override
    public float getMinHeight() {
        return region == null ? 0 : region.getRegionHeight();
    }
}
