// Stand-in for the engine's Touchable under its obfuscated name: whether an actor takes touches.
package f.b.a.y.a;

public class i_2 {
    public static final i_2 enabled = new i_2(), disabled = new i_2();

    protected i_2() {
    }
}
