// Stand-in for libGDX's Drawable: something an Image shows, with a natural size.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable {
    float getMinWidth();

    float getMinHeight();
}
