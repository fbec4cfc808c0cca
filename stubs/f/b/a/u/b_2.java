// Stand-in for the engine's colour type (obfuscated name of libGDX's Color): r, g, b and alpha (M).
package f.b.a.u;

public class b_2 {
    public static final b_2 a = new b_2(1, 1, 1, 1);          // white
    public static final b_2 b = new b_2(0.75f, 0.75f, 0.75f, 1); // light grey, pressed tint
    public static final b_2 g = new b_2(0, 0, 0, 0);          // clear
    public static final b_2 t = new b_2(1, 0.84f, 0, 1);      // gold, highlight
    public static final b_2 x = new b_2(1, 1, 0, 1);          // yellow, amounts
    public static final b_2 z = new b_2(0.2f, 0.1f, 0, 1);    // dark brown, text shadow
    public static final b_2 A = new b_2(1, 0.2f, 0.2f, 1);    // red, warnings

    public float I, J, K, M;

    public b_2() {
    }

    public b_2(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public b_2(b_2 color) {
        set(color);
    }

    public b_2 set(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        M = a;
        return this;
    }

    public b_2 set(b_2 color) {
        return set(color.I, color.J, color.K, color.M);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) return false;
        b_2 c = (b_2) o;
        return I == c.I && J == c.J && K == c.K && M == c.M;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{I, J, K, M});
    }

    @Override
    public String toString() {
        return "Color(" + I + ", " + J + ", " + K + ", " + M + ")";
    }
}
