// Stand-in for libGDX's Image: an actor showing a drawable, sized by it at first.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    private Drawable drawable;

    public Image(TextureRegion region) {
        drawable = new TextureRegionDrawable(region);
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** The image keeps its size. */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public float getPrefWidth() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }
}
