// Stand-in for the engine's actor container (libGDX's Group) under its obfuscated name: ordered children, acted
// and drawn in order, hit-tested from the top. Obfuscated members and the real names callers use.
package f.b.a.y.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class e_2 extends b_2 {
    private final f.b.a.z.a<b_2> children = new f.b.a.z.a<>();

    public void C0(b_2 actor) {
        if (actor.getParent() != null) actor.getParent().P0(actor);
        children.b(actor);
        actor.setParent(this);
        childrenChanged();
    }

    public void addActor(b_2 actor) {
        C0(actor);
    }

    /** Called after a child is added or removed; layout widgets lay out again. */
    protected void childrenChanged() {
    }

    public b_2 M0(int index) {
        return children.get(index);
    }

    public f.b.a.z.a<b_2> N0() {
        return children;
    }

    public boolean P0(b_2 actor) {
        if (!children.removeValue(actor, true)) return false;
        actor.setParent(null);
        childrenChanged();
        return true;
    }

    public void G0() {
        for (b_2 child : children) child.setParent(null);
        children.clear();
        childrenChanged();
    }

    /** Moves a child to index; -1 = the end (toFront). */
    public void moveChild(b_2 actor, int index) {
        if (!children.removeValue(actor, true)) return;
        if (index < 0) children.b(actor);
        else children.insert(index, actor);
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        for (b_2 child : children) if (child.getParent() == this) child.j(delta);
    }

    @Override
    public void s(f.b.a.u.s.b_2 batch, float parentAlpha) {
        float alpha = parentAlpha * w().M;
        for (b_2 child : children) if (child.v && child.getParent() == this) child.draw(batch, alpha);
    }

    public boolean clipBegin(float x, float y, float width, float height) {
        return width > 0 && height > 0;
    }

    /** clipEnd. */
    public void r() {
    }

    @Override
    public Actor hit(float x, float y) {
        if (!v || getTouchable() == i_2.disabled) return null;
        f.b.a.w.l_2 p = new f.b.a.w.l_2();
        java.util.List<b_2> list = children.snapshot();
        for (int n = list.size() - 1; n >= 0; n--) {
            b_2 child = list.get(n);
            child.parentToLocal(p.b(x, y));
            Actor hit = child.hit(p.e, p.f_4);
            if (hit != null) return hit;
        }
        return super.hit(x, y);
    }
}
