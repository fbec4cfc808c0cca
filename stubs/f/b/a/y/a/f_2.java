// Stand-in for the engine's InputEvent under its obfuscated name: the event object the stage dispatches.
package f.b.a.y.a;

public class f_2 extends InputEvent {
}
