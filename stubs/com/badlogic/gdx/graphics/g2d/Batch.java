// Stand-in for libGDX's Batch (the sprite batch): tracks begin/end, draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class Batch {
    public boolean drawing;

    public void begin() {
        if (drawing) throw new IllegalStateException("end must be called before begin");
        drawing = true;
    }

    public void end() {
        if (!drawing) throw new IllegalStateException("begin must be called before end");
        drawing = false;
    }
}
