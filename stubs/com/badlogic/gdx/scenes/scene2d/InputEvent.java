// Stand-in for the engine's input event (libGDX's InputEvent). The stage dispatches one f.b.a.y.a.f_2, which is
// also an f.b.a.y.a.InputEvent and this type.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    private Actor listenerActor;

    public void setListenerActor(Actor actor) {
        listenerActor = actor;
    }

    public Actor getListenerActor() {
        return listenerActor;
    }
}
