// Stand-in for libGDX's easing functions (Interpolation): maps progress 0..1 to eased 0..1. smooth, pow2Out
// (quadratic ease-out) and swingOut (overshoots); Swing swings back before moving, SwingOut overshoots at the end.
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
            // libGDX's fade clamps this result to 0..1; the stub returns it unclamped.
            return a * a * a * (a * (a * 6 - 15) + 10);
        }
    };
    public static final Interpolation smooth = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * (3 - 2 * a);
        }
    };
    public static final Interpolation pow2Out = new Interpolation() {
        @Override
        public float apply(float a) {
            return 1 - (1 - a) * (1 - a);
        }
    };
    public static final SwingOut swingOut = new SwingOut(2);

    public static class Swing extends Interpolation {
        private final float scale;

        public Swing(float scale) {
            this.scale = scale * 2;
        }

        @Override
        public float apply(float a) {
            if (a <= 0.5f) {
                a *= 2;
                return a * a * ((scale + 1) * a - scale) / 2;
            }
            a--;
            a *= 2;
            return a * a * ((scale + 1) * a + scale) / 2 + 1;
        }
    }

    public static class SwingOut extends Interpolation {
        private final float scale;

        public SwingOut(float scale) {
            this.scale = scale;
        }

        @Override
        public float apply(float a) {
            a--;
            return a * a * ((scale + 1) * a + scale) + 1;
        }
    }

    public abstract float apply(float a);
}
