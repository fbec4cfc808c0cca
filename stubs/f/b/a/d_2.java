// Stand-in for the engine's ApplicationListener base (libGDX ApplicationAdapter): a() create, b() resize, c() render.
package f.b.a;

public abstract class d_2 {
    /** create */
    public void a() {
    }

    /** resize */
    public void b(int width, int height) {
    }

    /** render */
    public void c() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
