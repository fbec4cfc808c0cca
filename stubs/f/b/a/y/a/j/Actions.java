// Stand-in for the engine's Actions factory under the name f.b.a.y.a.j.Actions; see a (delays are DelayActions).
package f.b.a.y.a.j;

public class Actions extends a {
    private Actions() {
    }

    public static DelayAction c(float duration) {
        return new DelayAction(duration, null);
    }

    public static DelayAction d(float duration, com.badlogic.gdx.scenes.scene2d.Action action) {
        return new DelayAction(duration, action);
    }
}
