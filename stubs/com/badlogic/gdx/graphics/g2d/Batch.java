// Stand-in for the engine's sprite batch (libGDX's Batch): f() = end, d() = begin. Nothing is rendered.
package com.badlogic.gdx.graphics.g2d;

public interface Batch {
    void d();

    void f();
}
