// Stand-in for the engine's Group under its real name; the work is done in f.b.a.y.a.e_2.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends f.b.a.y.a.e_2 {
}
