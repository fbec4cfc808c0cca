// Stand-in for libGDX's Files (Gdx.files on Android): internal files are the app's assets, local ones its files dir.
package com.badlogic.gdx;

import android.content.Context;
import com.badlogic.gdx.files.FileHandle;

public class Files {
    private final Context context;

    public Files(Context context) {
        this.context = context;
    }

    public FileHandle internal(String path) {
        return new FileHandle(context.getAssets(), path);
    }

    public FileHandle local(String path) {
        return new FileHandle(context.getFilesDir(), path);
    }
}
