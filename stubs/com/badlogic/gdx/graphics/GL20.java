// Stand-in for the engine's GL (libGDX Gdx.gl): nothing is rendered, so clearing does nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
    /** glClearColor */
    public void b(float r, float g, float b, float a) {
    }

    /** glClear */
    public void D(int mask) {
    }
}
