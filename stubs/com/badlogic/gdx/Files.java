// Stand-in for the engine's Files (libGDX Gdx.files on Android): a(path) = internal (assets), f(path) = local (files dir).
package com.badlogic.gdx;

import android.content.Context;
import f.b.a.t.a;

public class Files {
    private final Context context;

    public Files(Context context) {
        this.context = context;
    }

    /** internal */
    public a a(String path) {
        return new a(context.getAssets(), path);
    }

    /** local */
    public a f(String path) {
        return new a(context.getFilesDir(), path);
    }
}
