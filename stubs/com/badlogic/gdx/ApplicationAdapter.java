// Stand-in for libGDX's ApplicationAdapter: empty create, resize, render, pause and resume for the game to override.
package com.badlogic.gdx;

public abstract class ApplicationAdapter {
    public void create() {
    }

    public void resize(int width, int height) {
    }

    public void render() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
