// Stand-in for the engine's Label under its real name; see f.b.a.y.a.k.g_2.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Label extends f.b.a.y.a.k.g_2 {
    public Label(CharSequence text, a style) {
        super(text, style);
    }
}
