/*
 * Hosts the libGDX game in the Android activity. onCreate builds a GameBridge around the activity,
 * starts GameEngine with it and lets the bridge lay out the game view. Each lifecycle and result
 * callback runs the backend's own handling first, then forwards the same arguments to the bridge.
 */
package com.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.ads.GameBridge;
import app.ads.GameEngine;

/**
 * The launcher activity: runs GameEngine on the backend and hands the Android hooks to GameBridge.
 */
public class AndroidLauncher extends AndroidApplication {
    public GameBridge bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bridge must exist before the engine, because GameEngine receives it in its
        // constructor.
        bridge = new GameBridge(this);
        View view = initializeForView(new GameEngine(bridge), new AndroidApplicationConfiguration());
        // initializeForView returns the game's view rather than installing it, so setupLayout is
        // where it gets placed.
        bridge.setupLayout(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bridge.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bridge.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded unfiltered, including the update flow's REQUEST_CODE
        // from InAppUpdateManager.
        bridge.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bridge.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bridge.onDestroy();
    }
}
