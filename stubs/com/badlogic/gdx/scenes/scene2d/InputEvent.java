// Stand-in for libGDX's InputEvent: the stage sends one to each listener, with the listener's actor set.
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
