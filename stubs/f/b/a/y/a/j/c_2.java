// Stand-in for the engine's DelayAction under its obfuscated name: waits, then runs its action (if any).
package f.b.a.y.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class c_2 extends f.b.a.y.a.a {
    private final float duration;
    private final Action action;
    private float time;

    public c_2(float duration, Action action) {
        this.duration = duration;
        this.action = action;
    }

    @Override
    public boolean a(float delta) {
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
