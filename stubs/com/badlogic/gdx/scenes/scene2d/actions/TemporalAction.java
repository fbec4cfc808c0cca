// Stand-in for libGDX's TemporalAction: runs over a duration, eased by an interpolation, calling update with the
// eased progress 0..1.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    private final float duration;
    private final Interpolation interpolation;
    private float time;
    private boolean began, complete;

    protected TemporalAction(float duration, Interpolation interpolation) {
        this.duration = duration;
        this.interpolation = interpolation;
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) percent = interpolation.apply(percent);
        // libGDX can also run the action reversed, passing 1 - percent, and calls end() once
        // complete; this stub does neither.
        update(percent);
        return complete;
    }

    /** Reads the actor's starting value. */
    protected abstract void begin();

    protected abstract void update(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }
}
