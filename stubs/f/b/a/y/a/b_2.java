// Stand-in for the engine's Actor under its obfuscated name; the work is done in com.badlogic.gdx.scenes.scene2d.Actor.
package f.b.a.y.a;

public class b_2 extends Actor {
}
