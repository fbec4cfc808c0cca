// Stand-in for the engine's scene-graph node (libGDX's Actor): position, size, origin, scale, rotation, colour,
// visibility, name, touchable, actions and listeners. Obfuscated members (f.b.a.y.a.b_2 names) and real names.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import f.b.a.y.a.i_2;
import java.util.ArrayList;
import java.util.List;

public class Actor {
    /** Visibility (setVisible/isVisible read and write this flag). */
    public boolean v = true;
    private f.b.a.y.a.e_2 parent;
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final f.b.a.u.b_2 color = new f.b.a.u.b_2(1, 1, 1, 1);
    private String name;
    private i_2 touchable = i_2.enabled;
    private final List<Action> actions = new ArrayList<>();
    private final List<ClickListener> listeners = new ArrayList<>();

    // ---- position and size (align: 1 center, 2 top, 4 bottom, 8 left, 16 right)
    static float alignX(int align, float w) {
        return (align & 16) != 0 ? w : (align & 8) != 0 ? 0 : w / 2;
    }

    static float alignY(int align, float h) {
        return (align & 2) != 0 ? h : (align & 4) != 0 ? 0 : h / 2;
    }

    public void k0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void l0(float x, float y, int align) {
        k0(x - alignX(align, width), y - alignY(align, height));
    }

    public void u0(float x, int align) {
        this.x = x - alignX(align, width);
    }

    public void w0(float y, int align) {
        this.y = y - alignY(align, height);
    }

    public void v0(float y) {
        this.y = y;
    }

    public void U(float dx, float dy) {
        k0(x + dx, y + dy);
    }

    public float J() {
        return x;
    }

    public float L() {
        return y;
    }

    public float K(int align) {
        return x + alignX(align, width);
    }

    public float M(int align) {
        return y + alignY(align, height);
    }

    public float getX(int align) {
        return K(align);
    }

    public float getY(int align) {
        return M(align);
    }

    public void p0(float w, float h) {
        if (w == width && h == height) return;
        width = w;
        height = h;
        sizeChanged();
    }

    /** Called after the size changes; layout widgets lay out again. */
    protected void sizeChanged() {
    }

    public float I() {
        return width;
    }

    public float y() {
        return height;
    }

    /** The size a layout gives this actor when no cell size is set: its current size. */
    public float getPrefWidth() {
        return width;
    }

    public float getPrefHeight() {
        return height;
    }

    // ---- origin, rotation, scale
    public void i0(int align) {
        originX = alignX(align, width);
        originY = alignY(align, height);
    }

    public void m0(float degrees) {
        rotation = degrees;
    }

    public float D() {
        return rotation;
    }

    public void n0(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    // ---- visibility, colour, name, touchable
    public void s0(boolean visible) {
        v = visible;
    }

    public boolean P() {
        return v;
    }

    public void e0(f.b.a.u.b_2 c) {
        color.set(c);
    }

    public void d0(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public f.b.a.u.b_2 w() {
        return color;
    }

    public void h0(String name) {
        this.name = name;
    }

    public String z() {
        return name;
    }

    public void r0(i_2 touchable) {
        this.touchable = touchable;
    }

    public i_2 getTouchable() {
        return touchable;
    }

    // ---- tree
    public f.b.a.y.a.e_2 getParent() {
        return parent;
    }

    /** Set by the group that adds or removes this actor. */
    public void setParent(f.b.a.y.a.e_2 parent) {
        this.parent = parent;
    }

    public boolean Y() {
        return parent != null && parent.P0((f.b.a.y.a.b_2) this);
    }

    public boolean remove() {
        return Y();
    }

    public void A0() {
        if (parent != null) parent.moveChild((f.b.a.y.a.b_2) this, 0);
    }

    public void B0() {
        if (parent != null) parent.moveChild((f.b.a.y.a.b_2) this, -1);
    }

    // ---- actions
    public void k(Action action) {
        if (action == null) return;
        action.setActor(this);
        actions.add(action);
    }

    public void addAction(Action action) {
        k(action);
    }

    public void o() {
        actions.clear();
    }

    /** act: runs the actions; a finished action is removed. */
    public void j(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            if (!actions.contains(action)) continue;
            if (action.act(delta)) actions.remove(action);
        }
    }

    // ---- drawing (nothing is rendered; overrides still run)
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        s((f.b.a.u.s.b_2) batch, parentAlpha);
    }

    public void s(f.b.a.u.s.b_2 batch, float parentAlpha) {
    }

    // ---- input
    public boolean m(ClickListener listener) {
        if (listener == null || listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    public List<ClickListener> getListeners() {
        return listeners;
    }

    /** The deepest visible, touchable actor at (x, y) in this actor's coordinates, or null. */
    public Actor hit(float x, float y) {
        if (!v || touchable != i_2.enabled) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean isDescendantOf(Actor actor) {
        for (Actor a = this; a != null; a = a.getParent()) if (a == actor) return true;
        return false;
    }

    // ---- coordinates (rotation and scale around the origin)
    public f.b.a.w.l_2 localToParent(f.b.a.w.l_2 p) {
        float px = (p.e - originX) * scaleX, py = (p.f_4 - originY) * scaleY;
        if (rotation != 0) {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float rx = px * cos - py * sin;
            py = px * sin + py * cos;
            px = rx;
        }
        return p.b(px + originX + x, py + originY + y);
    }

    public f.b.a.w.l_2 parentToLocal(f.b.a.w.l_2 p) {
        float px = p.e - x - originX, py = p.f_4 - y - originY;
        if (rotation != 0) {
            double rad = Math.toRadians(-rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float rx = px * cos - py * sin;
            py = px * sin + py * cos;
            px = rx;
        }
        return p.b(px / scaleX + originX, py / scaleY + originY);
    }

    /** localToStageCoordinates. */
    public f.b.a.w.l_2 T(f.b.a.w.l_2 p) {
        for (Actor a = this; a != null; a = a.getParent()) a.localToParent(p);
        return p;
    }

    public f.b.a.w.l_2 stageToLocal(f.b.a.w.l_2 p) {
        if (parent != null) parent.stageToLocal(p);
        return parentToLocal(p);
    }
}
