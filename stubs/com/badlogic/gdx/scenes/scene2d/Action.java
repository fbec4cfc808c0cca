// Stand-in for the engine's timed behaviour attached to an actor (libGDX's Action). act (real name) and
// a (obfuscated name) are the same step: true means finished. a_4 is the actor the action is attached to.
package com.badlogic.gdx.scenes.scene2d;

public class Action {
    public Actor a_4;

    public boolean act(float delta) {
        return a(delta);
    }

    public boolean a(float delta) {
        return true;
    }

    public void setActor(Actor actor) {
        a_4 = actor;
    }

    /** Makes the action run again from its start (used by repeat and forever). */
    public void restart() {
    }
}
