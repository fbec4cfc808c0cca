// Stand-in for libGDX's ParallelAction: runs its actions together until all are done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParallelAction extends Action {
    private final Action[] actions;
    private final boolean[] done;

    public ParallelAction(Action... actions) {
        this.actions = actions;
        done = new boolean[actions.length];
    }

    @Override
    public boolean act(float delta) {
        boolean all = true;
        for (int n = 0; n < actions.length; n++) {
            if (!done[n]) done[n] = actions[n].act(delta);
            all &= done[n];
        }
        return all;
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        for (Action action : actions) action.setActor(actor);
    }

    @Override
    public void restart() {
        java.util.Arrays.fill(done, false);
        for (Action action : actions) action.restart();
    }
}
