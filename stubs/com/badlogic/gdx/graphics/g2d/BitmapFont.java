// Stand-in for libGDX's BitmapFont under its real name: the same font as f.b.a.u.s.c_2.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont extends f.b.a.u.s.c_2 {
    public BitmapFont(f.b.a.t.a fontFile, f.b.a.u.s.n_2 region, boolean flip) {
        super(fontFile, region, flip);
    }
}
