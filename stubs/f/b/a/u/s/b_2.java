// Stand-in for the engine's sprite batch under its obfuscated name: tracks begin/end, draws nothing.
package f.b.a.u.s;

public class b_2 implements com.badlogic.gdx.graphics.g2d.Batch {
    public boolean drawing;

    @Override
    public void d() {
        if (drawing) throw new IllegalStateException("end must be called before begin");
        drawing = true;
    }

    @Override
    public void f() {
        if (!drawing) throw new IllegalStateException("begin must be called before end");
        drawing = false;
    }
}
