// Stand-in for libGDX's Music: plays nothing, tracks playing.
package com.badlogic.gdx.audio;

/**
 * setLooping and setVolume change nothing here.
 */
public class Music {
    public final String path;
    private boolean playing;

    public Music(String path) {
        this.path = path;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void setLooping(boolean looping) {
    }

    public void setVolume(float volume) {
    }

    public boolean isPlaying() {
        return playing;
    }
}
