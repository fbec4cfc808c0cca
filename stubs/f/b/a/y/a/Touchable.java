// Stand-in for the engine's Touchable under the name f.b.a.y.a.Touchable: Touchable.enabled/disabled are i_2's.
package f.b.a.y.a;

public class Touchable extends i_2 {
    private Touchable() {
    }
}
