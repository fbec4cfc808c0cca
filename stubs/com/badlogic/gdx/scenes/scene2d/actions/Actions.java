// Stand-in for the engine's Actions factory under its real name: the obfuscated builders of f.b.a.y.a.j.a plus
// the real-named ones callers use (delay, fadeIn, fadeOut, moveToAligned; repeat is inherited).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions extends f.b.a.y.a.j.a {
    private Actions() {
    }

    public static f.b.a.y.a.j.c_2 delay(float duration, Action action) {
        return d(duration, action);
    }

    public static f.b.a.y.a.a fadeIn(float duration, Interpolation interpolation) {
        return alpha(1, duration, interpolation);
    }

    public static f.b.a.y.a.a fadeOut(float duration, Interpolation interpolation) {
        return alpha(0, duration, interpolation);
    }

    public static f.b.a.y.a.a moveToAligned(float x, float y, int align, float duration) {
        return l(x, y, align, duration);
    }

    public static f.b.a.y.a.a moveToAligned(float x, float y, int align, float duration, Interpolation interpolation) {
        return m(x, y, align, duration, interpolation);
    }
}
