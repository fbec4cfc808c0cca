// Stand-in for libGDX's GL20 (Gdx.gl): nothing is rendered, so clearing does nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
    public void glClearColor(float r, float g, float b, float a) {
    }

    public void glClear(int mask) {
    }
}
