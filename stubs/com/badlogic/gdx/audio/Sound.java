// Stand-in for libGDX's Sound: plays nothing, counts plays.
package com.badlogic.gdx.audio;

public class Sound {
    public final String path;
    public int plays;

    public Sound(String path) {
        this.path = path;
    }

    /** Returns the play id. */
    public long play(float volume) {
        return ++plays;
    }

    public void stop() {
    }
}
