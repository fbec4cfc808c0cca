// Stand-in for the engine's TextureRegionDrawable under its obfuscated name: a drawable sized by its region.
package f.b.a.y.a.l;

public class k_2 implements e_2 {
    private final f.b.a.u.s.n_2 region;

    public k_2(f.b.a.u.s.n_2 region) {
        this.region = region;
    }

    @Override
    public float getMinWidth() {
        return region == null ? 0 : region.c();
    }

    @Override
    public float getMinHeight() {
        return region == null ? 0 : region.b();
    }
}
