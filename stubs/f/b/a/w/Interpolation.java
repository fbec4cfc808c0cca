// Stand-in: the engine's easing functions under a second name; everything lives in e_2.
package f.b.a.w;

public abstract class Interpolation extends e_2 {
}
