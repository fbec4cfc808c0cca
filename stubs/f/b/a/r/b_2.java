// Stand-in for the engine's Sound (libGDX Sound): plays nothing, counts plays and keeps the last volume.
package f.b.a.r;

public class b_2 {
    public final String path;
    public int plays;
    public float lastVolume;

    public b_2(String path) {
        this.path = path;
    }

    /** play(volume): returns the play id. */
    public long l(float volume) {
        lastVolume = volume;
        return ++plays;
    }

    public void stop() {
    }
}
