// Stand-in for libGDX's Vector2: a mutable 2D point (x, y).
package com.badlogic.gdx.math;


public class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        set(x, y);
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
