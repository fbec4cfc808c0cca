// Stand-in for the engine's Music (libGDX Music): plays nothing, tracks playing.
package f.b.a.r;

public class a implements com.badlogic.gdx.audio.Music {
    public final String path;
    private boolean playing;

    public a(String path) {
        this.path = path;
    }

    @Override
    public void play() {
        playing = true;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
