// Stand-in for libGDX's ParticleEffectLoader: only its parameter type is used.
package com.badlogic.gdx.assets.loaders;

public class ParticleEffectLoader {
    /** atlasFile: the atlas file holding the effect's images. */
    public static class ParticleEffectParameter {
        public String atlasFile;
    }
}
