// Stand-in for the engine's easing functions (libGDX's Interpolation): maps progress 0..1 to eased 0..1.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) {
            return a;
        }
    };
    public static final Interpolation fade = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * a * (a * (a * 6 - 15) + 10);
        }
    };

    public abstract float apply(float a);
}
