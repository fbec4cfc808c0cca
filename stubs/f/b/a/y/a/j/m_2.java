// Stand-in for the engine's SequenceAction under its obfuscated name: runs its actions one after another.
package f.b.a.y.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class m_2 extends f.b.a.y.a.a {
    private final Action[] actions;
    private int index;

    public m_2(Action... actions) {
        this.actions = actions;
    }

    @Override
    public boolean a(float delta) {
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
