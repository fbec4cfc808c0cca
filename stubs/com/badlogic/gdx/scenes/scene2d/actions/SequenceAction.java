// Stand-in for libGDX's SequenceAction: runs its actions one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SequenceAction extends Action {
    private final Action[] actions;
    private int index;

    public SequenceAction(Action... actions) {
        this.actions = actions;
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.length) return true;
        if (actions[index].act(delta)) index++;
        return index >= actions.length;
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        for (Action action : actions) action.setActor(actor);
    }

    @Override
    public void restart() {
        index = 0;
        for (Action action : actions) action.restart();
    }
}
