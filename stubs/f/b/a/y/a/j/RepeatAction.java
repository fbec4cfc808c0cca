// Stand-in for the engine's repeating action (libGDX's RepeatAction): runs its action count times, or forever
// when count is -1, restarting it after each finish.
package f.b.a.y.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RepeatAction extends f.b.a.y.a.a {
    private final int count;
    private final Action action;
    private int executed;

    public RepeatAction(int count, Action action) {
        this.count = count;
        this.action = action;
    }

    @Override
    public boolean a(float delta) {
        if (executed == count) return true;
        if (action.act(delta)) {
            if (count > 0) executed++;
            if (executed == count) return true;
            action.restart();
        }
        return false;
    }

    @Override
    public void setActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        super.setActor(actor);
        action.setActor(actor);
    }

    @Override
    public void restart() {
        executed = 0;
        action.restart();
    }
}
