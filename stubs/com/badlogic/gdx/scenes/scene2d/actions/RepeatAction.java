// Stand-in for libGDX's RepeatAction: runs its action count times, or forever when count is -1, restarting it
// after each finish.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class RepeatAction extends Action {
    private final int count;
    private final Action action;
    private int executed;

    public RepeatAction(int count, Action action) {
        this.count = count;
        this.action = action;
    }

    @Override
    public boolean act(float delta) {
        if (executed == count) return true;
        if (action.act(delta)) {
            if (count > 0) executed++;
            if (executed == count) return true;
            action.restart();
        }
        return false;
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        action.setActor(actor);
    }

    @Override
    public void restart() {
        executed = 0;
        action.restart();
    }
}
