// Stand-in for libGDX's ClickListener: enter, exit and clicked are for subclasses to override. A click is a touch
// down and a touch up of the same pointer over the actor.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener {
    private int pressedPointer = -1;

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) return false;
        pressedPointer = pointer;
        return true;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressedPointer = -1;
        Actor actor = event.getListenerActor();
        Actor hit = actor == null ? null : actor.hit(x, y);
        if (hit != null && hit.isDescendantOf(actor)) clicked(event, x, y);
    }

    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
