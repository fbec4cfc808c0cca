// Stand-in for libGDX's Touchable: whether an actor takes touches.
package com.badlogic.gdx.scenes.scene2d;

public class Touchable {
    public static final com.badlogic.gdx.scenes.scene2d.Touchable enabled = new com.badlogic.gdx.scenes.scene2d.Touchable(), disabled = new com.badlogic.gdx.scenes.scene2d.Touchable();

    protected Touchable() {
    }
}
