// Stand-in for libGDX's Action, a timed behaviour attached to an actor: act steps it and returns true when it is
// finished; actor is the actor it is attached to.
package com.badlogic.gdx.scenes.scene2d;

public class Action {
    public Actor actor;

    public boolean act(float delta) {
        return true;
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    /** Makes the action run again from its start (used by repeat and forever). */
    public void restart() {
    }
}
