// Stand-in for libGDX's DelayAction: waits, then runs its action (if any).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class DelayAction extends Action {
    private final float duration;
    private final Action action;
    private float time;

    public DelayAction(float duration, Action action) {
        this.duration = duration;
        this.action = action;
    }

    @Override
    public boolean act(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) return false;
            delta = time - duration;
        }
        return action == null || action.act(delta);
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        if (action != null) action.setActor(actor);
    }

    @Override
    public void restart() {
        time = 0;
        if (action != null) action.restart();
    }
}
