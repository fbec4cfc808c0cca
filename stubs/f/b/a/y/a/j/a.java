// Stand-in for the engine's Actions factory under its obfuscated name (static builders): c/d delay, e/g fadeIn/
// fadeOut, i forever, j moveTo, l/m moveToAligned, n/o parallel, q rotateBy, s/t/u rotateTo, w/x scaleTo, y/z sequence.
package f.b.a.y.a.j;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class a {
    protected a() {
    }

    public static c_2 c(float duration) {
        return new DelayAction(duration, null);
    }

    public static c_2 d(float duration, Action action) {
        return new DelayAction(duration, action);
    }

    public static f.b.a.y.a.a e(float duration) {
        return alpha(1, duration, null);
    }

    public static f.b.a.y.a.a g(float duration) {
        return alpha(0, duration, null);
    }

    protected static f.b.a.y.a.a alpha(float end, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            float start;

            protected void begin() {
                start = a_4.w().M;
            }

            protected void update(float p) {
                a_4.w().M = start + (end - start) * p;
            }
        };
    }

    public static RepeatAction i(Action action) {
        return new RepeatAction(-1, action);
    }

    public static RepeatAction repeat(int count, Action action) {
        return new RepeatAction(count, action);
    }

    public static f.b.a.y.a.a j(float x, float y, float duration) {
        return m(x, y, 12, duration, null);
    }

    public static f.b.a.y.a.a l(float x, float y, int align, float duration) {
        return m(x, y, align, duration, null);
    }

    public static f.b.a.y.a.a m(float x, float y, int align, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            float startX, startY;

            protected void begin() {
                startX = a_4.K(align);
                startY = a_4.M(align);
            }

            protected void update(float p) {
                a_4.l0(startX + (x - startX) * p, startY + (y - startY) * p, align);
            }
        };
    }

    public static f_2 n(Action a1, Action a2) {
        return new f_2(a1, a2);
    }

    public static f_2 o(Action a1, Action a2, Action a3) {
        return new f_2(a1, a2, a3);
    }

    public static f.b.a.y.a.a q(float amount, float duration) {
        return new TemporalAction(duration, null) {
            float last;

            protected void begin() {
                last = 0;
            }

            protected void update(float p) {
                a_4.m0(a_4.D() + amount * (p - last));
                last = p;
            }
        };
    }

    public static f.b.a.y.a.a s(float rotation) {
        return u(rotation, 0, null);
    }

    public static f.b.a.y.a.a t(float rotation, float duration) {
        return u(rotation, duration, null);
    }

    public static f.b.a.y.a.a u(float rotation, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            float start;

            protected void begin() {
                start = a_4.D();
            }

            protected void update(float p) {
                a_4.m0(start + (rotation - start) * p);
            }
        };
    }

    public static f.b.a.y.a.a w(float x, float y, float duration) {
        return x(x, y, duration, null);
    }

    public static f.b.a.y.a.a x(float x, float y, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            float startX, startY;

            protected void begin() {
                startX = a_4.getScaleX();
                startY = a_4.getScaleY();
            }

            protected void update(float p) {
                a_4.setScale(startX + (x - startX) * p, startY + (y - startY) * p);
            }
        };
    }

    public static m_2 y(Action a1, Action a2) {
        return new m_2(a1, a2);
    }

    public static m_2 z(Action a1, Action a2, Action a3) {
        return new m_2(a1, a2, a3);
    }
}
