// Stand-in for the engine's Image under its obfuscated name: an actor showing a drawable, sized by it at first.
package f.b.a.y.a.k;

import f.b.a.y.a.l.e_2;

public class d_2 extends f.b.a.y.a.b_2 {
    private e_2 drawable;

    public d_2(f.b.a.u.s.n_2 region) {
        drawable = new f.b.a.y.a.l.k_2(region);
        p0(getPrefWidth(), getPrefHeight());
    }

    /** setDrawable: the image keeps its size. */
    public void E0(e_2 drawable) {
        this.drawable = drawable;
    }

    @Override
    public float getPrefWidth() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }
}
