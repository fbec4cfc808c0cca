// Stand-in for the engine's Stage under its obfuscated name: a root group in a viewport. N = act, W = draw (walks
// the visible actors with a batch that renders nothing), O = addActor, d0 = getViewport. As the input processor
// it hit-tests touches and sends enter/touchDown/touchUp/exit (and so clicked) to the actors' listeners.
package f.b.a.y.a;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.util.ArrayList;
import java.util.List;

public class h_2 implements com.badlogic.gdx.InputProcessor {
    private final f.b.a.z.v0.a viewport;
    private final e_2 root = new e_2();
    private final f.b.a.u.s.b_2 batch = new f.b.a.u.s.b_2();
    private record Focus(ClickListener listener, com.badlogic.gdx.scenes.scene2d.Actor actor, int pointer) {
    }

    private final List<Focus> touchFocus = new ArrayList<>();
    private final java.util.Map<Integer, com.badlogic.gdx.scenes.scene2d.Actor> over = new java.util.HashMap<>();

    public h_2(f.b.a.z.v0.a viewport) {
        this.viewport = viewport;
    }

    public f.b.a.z.v0.a d0() {
        return viewport;
    }

    public void O(b_2 actor) {
        root.C0(actor);
    }

    /** act. */
    public void N(float delta) {
        root.j(delta);
    }

    /** draw. */
    public void W() {
        if (!root.v) return;
        batch.d();
        root.draw(batch, 1);
        batch.f();
    }

    /** The actor under a stage point, or null. */
    public com.badlogic.gdx.scenes.scene2d.Actor hit(float x, float y) {
        return root.hit(x, y);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        f.b.a.w.l_2 stage = viewport.unproject(new f.b.a.w.l_2(screenX, screenY));
        com.badlogic.gdx.scenes.scene2d.Actor target = hit(stage.e, stage.f_4);
        if (target == null) return false;
        f_2 event = new f_2();
        boolean handled = false;
        for (com.badlogic.gdx.scenes.scene2d.Actor actor = target; actor != null; actor = actor.getParent()) {
            for (ClickListener listener : new ArrayList<>(actor.getListeners())) {
                f.b.a.w.l_2 local = local(actor, stage, event);
                if (listener.touchDown(event, local.e, local.f_4, pointer, button)) {
                    touchFocus.add(new Focus(listener, actor, pointer));
                    handled = true;
                }
            }
        }
        enterExit(target, stage, pointer);
        return handled;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        f.b.a.w.l_2 stage = viewport.unproject(new f.b.a.w.l_2(screenX, screenY));
        boolean handled = false;
        for (Focus focus : new ArrayList<>(touchFocus)) {
            if (focus.pointer() != pointer) continue;
            touchFocus.remove(focus);
            f_2 event = new f_2();
            f.b.a.w.l_2 local = local(focus.actor(), stage, event);
            focus.listener().touchUp(event, local.e, local.f_4, pointer, button);
            handled = true;
        }
        enterExit(null, stage, pointer);
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        f.b.a.w.l_2 stage = viewport.unproject(new f.b.a.w.l_2(screenX, screenY));
        enterExit(hit(stage.e, stage.f_4), stage, pointer);
        return false;
    }

    private static f.b.a.w.l_2 local(com.badlogic.gdx.scenes.scene2d.Actor actor, f.b.a.w.l_2 stage, f_2 event) {
        event.setListenerActor(actor);
        return actor.stageToLocal(new f.b.a.w.l_2(stage.e, stage.f_4));
    }

    /** Moves the pointer's "over" actor to target: exit to the old one's listeners, enter to the new one's. */
    private void enterExit(com.badlogic.gdx.scenes.scene2d.Actor target, f.b.a.w.l_2 stage, int pointer) {
        com.badlogic.gdx.scenes.scene2d.Actor last = over.get(pointer);
        if (last == target) return;
        if (target == null) over.remove(pointer);
        else over.put(pointer, target);
        if (last != null) {
            f_2 event = new f_2();
            for (com.badlogic.gdx.scenes.scene2d.Actor actor = last; actor != null; actor = actor.getParent())
                for (ClickListener listener : new ArrayList<>(actor.getListeners())) {
                    f.b.a.w.l_2 local = local(actor, stage, event);
                    listener.exit(event, local.e, local.f_4, pointer, target);
                }
        }
        if (target != null) {
            f_2 event = new f_2();
            for (com.badlogic.gdx.scenes.scene2d.Actor actor = target; actor != null; actor = actor.getParent())
                for (ClickListener listener : new ArrayList<>(actor.getListeners())) {
                    f.b.a.w.l_2 local = local(actor, stage, event);
                    listener.enter(event, local.e, local.f_4, pointer, last);
                }
        }
    }
}
