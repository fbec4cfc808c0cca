// Stand-in for the engine's Music (libGDX Music): plays nothing, tracks playing/looping/volume.
package f.b.a.r;

public class a implements com.badlogic.gdx.audio.Music {
    public final String path;
    private boolean playing, looping;
    private float volume = 1;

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
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
