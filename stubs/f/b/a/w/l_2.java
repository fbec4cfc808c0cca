// Stand-in for the engine's 2D vector (obfuscated name of libGDX's Vector2): x = e, y = f_4.
package f.b.a.w;

public class l_2 {
    public float e, f_4;

    public l_2() {
    }

    public l_2(float x, float y) {
        b(x, y);
    }

    public l_2 b(float x, float y) {
        e = x;
        f_4 = y;
        return this;
    }
}
