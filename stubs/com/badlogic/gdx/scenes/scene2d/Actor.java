// Stand-in for libGDX's Actor, the scene-graph node: position, size, origin, scale, rotation, colour, visibility,
// name, touchable, actions and listeners.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public class Actor {
    /** Visibility (setVisible/isVisible read and write this flag). */
    public boolean visible = true;
    private Group parent;
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Color color = new Color(1, 1, 1, 1);
    private String name;
    private Touchable touchable = Touchable.enabled;
    private final List<Action> actions = new ArrayList<>();
    private final List<ClickListener> listeners = new ArrayList<>();

    // ---- position and size (align: 1 center, 2 top, 4 bottom, 8 left, 16 right)
    static float alignX(int align, float w) {
        return (align & 16) != 0 ? w : (align & 8) != 0 ? 0 : w / 2;
    }

    static float alignY(int align, float h) {
        return (align & 2) != 0 ? h : (align & 4) != 0 ? 0 : h / 2;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y, int align) {
        setPosition(x - alignX(align, width), y - alignY(align, height));
    }

    public void setX(float x, int align) {
        this.x = x - alignX(align, width);
    }

    public void setY(float y, int align) {
        this.y = y - alignY(align, height);
    }

    public void setY(float y) {
        this.y = y;
    }

    public void moveBy(float dx, float dy) {
        setPosition(x + dx, y + dy);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getX(int align) {
        return x + alignX(align, width);
    }

    public float getY(int align) {
        return y + alignY(align, height);
    }

    public void setSize(float w, float h) {
        if (w == width && h == height) return;
        width = w;
        height = h;
        sizeChanged();
    }

    /** Called after the size changes; layout widgets lay out again. */
    protected void sizeChanged() {
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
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
    public void setOrigin(int align) {
        originX = alignX(align, width);
        originY = alignY(align, height);
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    public void setScale(float scale) {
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
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setColor(Color c) {
        color.set(c);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public Color getColor() {
        return color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    public Touchable getTouchable() {
        return touchable;
    }

    // ---- tree
    public Group getParent() {
        return parent;
    }

    /** Set by the group that adds or removes this actor. */
    public void setParent(Group parent) {
        this.parent = parent;
    }

    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    public void toBack() {
        if (parent != null) parent.moveChild(this, 0);
    }

    public void toFront() {
        if (parent != null) parent.moveChild(this, -1);
    }

    // ---- actions
    public void addAction(Action action) {
        // A null action is ignored here; libGDX's Actor.addAction calls setActor on it directly,
        // so null fails there.
        if (action == null) return;
        action.setActor(this);
        actions.add(action);
    }

    public void clearActions() {
        // libGDX first calls setActor(null) on each action before clearing; this stub leaves their
        // actor set.
        actions.clear();
    }

    /** Runs the actions; a finished action is removed. */
    public void act(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            if (!actions.contains(action)) continue;
            // libGDX also calls setActor(null) on a finished action as it removes it; here the
            // action keeps its actor.
            if (action.act(delta)) actions.remove(action);
        }
    }

    public void draw(Batch batch, float parentAlpha) {
    }

    // ---- input
    public boolean addListener(ClickListener listener) {
        // libGDX throws IllegalArgumentException for a null listener; this stub returns false
        // instead.
        if (listener == null || listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    public List<ClickListener> getListeners() {
        return listeners;
    }

    /** The deepest visible, touchable actor at (x, y) in this actor's coordinates, or null. */
    public Actor hit(float x, float y) {
        if (!visible || touchable != Touchable.enabled) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean isDescendantOf(Actor actor) {
        // A null actor gives false here; libGDX throws IllegalArgumentException for it.
        for (Actor a = this; a != null; a = a.getParent()) if (a == actor) return true;
        return false;
    }

    // ---- coordinates (rotation and scale around the origin)
    public Vector2 localToParent(Vector2 p) {
        float px = (p.x - originX) * scaleX, py = (p.y - originY) * scaleY;
        if (rotation != 0) {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float rx = px * cos - py * sin;
            py = px * sin + py * cos;
            px = rx;
        }
        return p.set(px + originX + x, py + originY + y);
    }

    public Vector2 parentToLocal(Vector2 p) {
        float px = p.x - x - originX, py = p.y - y - originY;
        if (rotation != 0) {
            double rad = Math.toRadians(-rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float rx = px * cos - py * sin;
            py = px * sin + py * cos;
            px = rx;
        }
        return p.set(px / scaleX + originX, py / scaleY + originY);
    }

    public Vector2 localToStageCoordinates(Vector2 p) {
        for (Actor a = this; a != null; a = a.getParent()) a.localToParent(p);
        return p;
    }

    public Vector2 stageToLocal(Vector2 p) {
        if (parent != null) parent.stageToLocal(p);
        return parentToLocal(p);
    }
}
