// Stand-in for the engine's easing functions under their obfuscated name: h smooth, I decelerating
// (quadratic ease-out), O an overshooting swing-out; b0 swings back before moving, c0 overshoots at the end.
package f.b.a.w;

public abstract class e_2 extends com.badlogic.gdx.math.Interpolation {
    public static final e_2 h = new e_2() {
        @Override
        public float apply(float a) {
            return a * a * (3 - 2 * a);
        }
    };
    public static final e_2 I = new e_2() {
        @Override
        public float apply(float a) {
            return 1 - (1 - a) * (1 - a);
        }
    };
    public static final c0 O = new c0(2);

    public static class b0 extends e_2 {
        private final float scale;

        public b0(float scale) {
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

    public static class c0 extends e_2 {
        private final float scale;

        public c0(float scale) {
            this.scale = scale;
        }

        @Override
        public float apply(float a) {
            a--;
            return a * a * ((scale + 1) * a + scale) + 1;
        }
    }
}
