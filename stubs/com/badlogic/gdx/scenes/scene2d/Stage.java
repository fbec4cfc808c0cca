// Stand-in for libGDX's Stage: a root group in a viewport; draw walks the visible actors with a batch that renders
// nothing. As the input processor it hit-tests touches and sends enter/touchDown/touchUp/exit (and so clicked) to
// the actors' listeners.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.InputProcessor;

public class Stage implements InputProcessor {
    private final StretchViewport viewport;
    private final Group root = new Group();
    private final Batch batch = new Batch();
    private record TouchFocus(ClickListener listener, Actor actor, int pointer) {
    }

    private final List<TouchFocus> touchFocus = new ArrayList<>();
    private final java.util.Map<Integer, Actor> over = new java.util.HashMap<>();

    public Stage(StretchViewport viewport) {
        this.viewport = viewport;
    }

    public StretchViewport getViewport() {
        return viewport;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void act(float delta) {
        // libGDX's Stage.act also fires enter and exit for pointers whose over actor changed
        // before acting the root; here only the root acts.
        root.act(delta);
    }

    public void draw() {
        if (!root.visible) return;
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    /** The actor under a stage point, or null. */
    public Actor hit(float x, float y) {
        return root.hit(x, y);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // libGDX returns false for a touch outside the viewport; this stub has no such check.
        Vector2 stage = viewport.unproject(new Vector2(screenX, screenY));
        Actor target = hit(stage.x, stage.y);
        if (target == null) return false;
        InputEvent event = new InputEvent();
        boolean handled = false;
        for (Actor actor = target; actor != null; actor = actor.getParent()) {
            for (ClickListener listener : new ArrayList<>(actor.getListeners())) {
                Vector2 local = local(actor, stage, event);
                if (listener.touchDown(event, local.x, local.y, pointer, button)) {
                    touchFocus.add(new TouchFocus(listener, actor, pointer));
                    handled = true;
                }
            }
        }
        enterExit(target, stage, pointer);
        return handled;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 stage = viewport.unproject(new Vector2(screenX, screenY));
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocus)) {
            // Focus is matched by pointer only; libGDX also requires the same button.
            if (focus.pointer() != pointer) continue;
            touchFocus.remove(focus);
            InputEvent event = new InputEvent();
            Vector2 local = local(focus.actor(), stage, event);
            focus.listener().touchUp(event, local.x, local.y, pointer, button);
            handled = true;
        }
        enterExit(null, stage, pointer);
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Vector2 stage = viewport.unproject(new Vector2(screenX, screenY));
        // libGDX sends touchDragged to the pointer's touch focuses; this stub sends none and
        // always returns false.
        enterExit(hit(stage.x, stage.y), stage, pointer);
        return false;
    }

    private static Vector2 local(Actor actor, Vector2 stage, InputEvent event) {
        event.setListenerActor(actor);
        return actor.stageToLocal(new Vector2(stage.x, stage.y));
    }

    /** Moves the pointer's "over" actor to target: exit to the old one's listeners, enter to the new one's. */
    private void enterExit(Actor target, Vector2 stage, int pointer) {
        Actor last = over.get(pointer);
        if (last == target) return;
        if (target == null) over.remove(pointer);
        else over.put(pointer, target);
        if (last != null) {
            InputEvent event = new InputEvent();
            for (Actor actor = last; actor != null; actor = actor.getParent())
                for (ClickListener listener : new ArrayList<>(actor.getListeners())) {
                    Vector2 local = local(actor, stage, event);
                    listener.exit(event, local.x, local.y, pointer, target);
                }
        }
        if (target != null) {
            InputEvent event = new InputEvent();
            for (Actor actor = target; actor != null; actor = actor.getParent())
                for (ClickListener listener : new ArrayList<>(actor.getListeners())) {
                    Vector2 local = local(actor, stage, event);
                    listener.enter(event, local.x, local.y, pointer, last);
                }
        }
    }
}
