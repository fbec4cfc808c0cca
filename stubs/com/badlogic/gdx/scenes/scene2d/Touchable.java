// Stand-in for libGDX's Touchable: whether an actor takes touches.
package com.badlogic.gdx.scenes.scene2d;

public class Touchable {
    public static final Touchable enabled = new Touchable(), disabled = new Touchable();

    protected Touchable() {
    }
}
