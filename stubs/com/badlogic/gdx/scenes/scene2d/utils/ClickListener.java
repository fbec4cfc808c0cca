// Stand-in for the engine's click listener (libGDX's ClickListener) under its real name. Obfuscated names:
// b = enter, c = exit, l = clicked. A click is a touch down and a touch up of the same pointer over the actor.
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
        if (hit != null && hit.isDescendantOf(actor)) clicked((f.b.a.y.a.InputEvent) event, x, y);
    }

    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
        b((f.b.a.y.a.f_2) event, x, y, pointer, fromActor instanceof f.b.a.y.a.b_2 ? (f.b.a.y.a.b_2) fromActor : null);
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        c((f.b.a.y.a.f_2) event, x, y, pointer, toActor instanceof f.b.a.y.a.b_2 ? (f.b.a.y.a.b_2) toActor : null);
    }

    /** enter. */
    public void b(f.b.a.y.a.f_2 event, float x, float y, int pointer, f.b.a.y.a.b_2 fromActor) {
    }

    /** exit. */
    public void c(f.b.a.y.a.f_2 event, float x, float y, int pointer, f.b.a.y.a.b_2 toActor) {
    }

    public void clicked(f.b.a.y.a.InputEvent event, float x, float y) {
        l((f.b.a.y.a.f_2) event, x, y);
    }

    /** clicked. */
    public void l(f.b.a.y.a.f_2 event, float x, float y) {
    }
}
