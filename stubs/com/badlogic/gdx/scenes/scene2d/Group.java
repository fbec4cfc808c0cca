// Stand-in for libGDX's Group: ordered children, acted and drawn in order, hit-tested from the top.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Group extends Actor {
    private final Array<Actor> children = new Array<>();

    public void addActor(Actor actor) {
        // libGDX does nothing when the actor is already this group's child; here it is removed and
        // appended, so it moves to the end.
        if (actor.getParent() != null) actor.getParent().removeActor(actor);
        children.add(actor);
        actor.setParent(this);
        childrenChanged();
    }

    /** Called after a child is added or removed; layout widgets lay out again. */
    protected void childrenChanged() {
    }

    public Actor getChild(int index) {
        return children.get(index);
    }

    public Array<Actor> getChildren() {
        return children;
    }

    public boolean removeActor(Actor actor) {
        if (!children.removeValue(actor, true)) return false;
        actor.setParent(null);
        childrenChanged();
        return true;
    }

    public void clearChildren() {
        for (Actor child : children) child.setParent(null);
        children.clear();
        childrenChanged();
    }

    /** Moves a child to index; -1 = the end (toFront). */
    public void moveChild(Actor actor, int index) {
        if (!children.removeValue(actor, true)) return;
        if (index < 0) children.add(actor);
        else children.insert(index, actor);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children) if (child.getParent() == this) child.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float alpha = parentAlpha * getColor().a;
        for (Actor child : children) if (child.visible && child.getParent() == this) child.draw(batch, alpha);
    }

    public boolean clipBegin(float x, float y, float width, float height) {
        // Only the size is checked here; libGDX also pushes a scissor rectangle, which clipEnd
        // pops.
        return width > 0 && height > 0;
    }

    public void clipEnd() {
    }

    @Override
    public Actor hit(float x, float y) {
        if (!visible || getTouchable() == Touchable.disabled) return null;
        Vector2 p = new Vector2();
        java.util.List<Actor> list = children.snapshot();
        for (int n = list.size() - 1; n >= 0; n--) {
            Actor child = list.get(n);
            child.parentToLocal(p.set(x, y));
            Actor hit = child.hit(p.x, p.y);
            if (hit != null) return hit;
        }
        return super.hit(x, y);
    }
}
