// Stand-in for libGDX's Graphics (Gdx.graphics): screen size and frame delta, set by the backend.
package com.badlogic.gdx;

public class Graphics {
    public int width, height;
    public float deltaTime;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDeltaTime() {
        return deltaTime;
    }
}
