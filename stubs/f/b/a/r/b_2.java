// Stand-in for the engine's Sound (libGDX Sound): plays nothing, counts plays.
package f.b.a.r;

public class b_2 {
    public final String path;
    public int plays;

    public b_2(String path) {
        this.path = path;
    }

    /** play(volume): returns the play id. */
    public long l(float volume) {
        return ++plays;
    }

    public void stop() {
    }
}
