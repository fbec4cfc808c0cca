// Stand-in for libGDX's Gdx holders under their real names; the backend sets the same objects here and in f.b.a.i_2.
package com.badlogic.gdx;

public class Gdx {
    public static Files files;
    public static Input input;
}
