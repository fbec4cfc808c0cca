// Stand-in for the engine's ParticleEffectLoader (libGDX): only its parameter type is used.
package f.b.a.q.f;

public class i_2 {
    /** ParticleEffectParameter: b = the atlas file holding the effect's images. */
    public static class a {
        public String b;
    }
}
