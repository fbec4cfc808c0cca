// Stand-in for libGDX's Music under its real name; f.b.a.r.a is the implementation.
package com.badlogic.gdx.audio;

public interface Music {
    void play();

    void stop();

    void setLooping(boolean looping);

    void setVolume(float volume);

    boolean isPlaying();
}
