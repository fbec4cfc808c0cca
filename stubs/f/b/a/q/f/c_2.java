// Stand-in for the engine's BitmapFontLoader (libGDX): only its parameter type is used.
package f.b.a.q.f;

public class c_2 {
    /** BitmapFontParameter: d = minFilter, e = magFilter. */
    public static class a {
        public f.b.a.u.m_2.b_2 d = f.b.a.u.m_2.b_2.Nearest, e = f.b.a.u.m_2.b_2.Nearest;
    }
}
