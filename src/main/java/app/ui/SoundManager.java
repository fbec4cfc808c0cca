/*
 * Plays music, sound effects and vibration. Each is gated by a stored preference named after its
 * SoundType, where true means off. On WebGL, playback goes through H5 with the asset's path.
 * Elsewhere it uses Music and Sound objects from AssetLoader inside runOrLogError, so a failing
 * asset is logged under a label instead of throwing. currentMusic holds the looping track so that
 * toggling or switching can stop it.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import gameGDX.H5;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SoundManager {
    public static String currentMusic = "ms_Game0";
    public enum SoundType { sound , music , vibrate }
    ;
    public static void playClickSound() {
        SoundManager.playSound("sfx_click");
    }

    /**
     * Failures while stopping are swallowed so a missing track does not block the switch; the next
     * track name is ms_Game followed by a random int.
     */
    public static void playRandomMusic() {
        try {
            AssetLoader.getMusic( currentMusic).stop();
        } catch (Exception e) {}
        currentMusic = "ms_Game"+ GameUtils.randomInt(0,1);
        SoundManager.playMusic(currentMusic,0.7f);
    }
    public static boolean isSoundOff(SoundType type) { return GameUtils.getPrefBoolean(type.name(), false); }

    public static String getToggleImage(SoundType type) {return isSoundOff(type)?"btSoundOff":"btSoundOn"; }

    public static void playMusic(String path , float volume) {
        if (isSoundOff(SoundType.music)){ return; }
        if ( GameUtils.isWebGL()) {H5.playMusic( AssetLoader.getPath(path));}
        else GameUtils.runOrLogError(()->{
            Music m = AssetLoader.getMusic( path);
            m.setLooping(true);
            m.play();
            m.setVolume(volume);
        }, "Music: " + path);
    }

    public static void playSound(String path) { playSoundWithVolume(path, 1); }

    public static void playSoundWithVolume(String path, float volume) {
        if (isSoundOff(SoundType.sound)) { return; }
        GameUtils.runOrLogError(()-> {
            if (!GameUtils.isWebGL()) { AssetLoader.getSound( path).play(volume); }
            else H5.playSound( AssetLoader.getPath(path));
        }, "Sound: " + path);
    }

    public static void stopSound(String path) { AssetLoader.getSound(path).stop();}

    /**
     * Flips the stored off flag and redraws the button from the new value; for music, turning it
     * off stops the current track and turning it on starts a new random one.
     */
    public static void toggleSetting(Image btn, SoundType type){
        GameUtils.saveBoolean(type.name(), !isSoundOff(type));
        GameUtils.setImage(  btn, getToggleImage(type) );
        if (type == SoundType.music) { if (isSoundOff(type)) AssetLoader.getMusic( currentMusic).stop(); else {playRandomMusic();} }
    }
    public static void vibrate() { vibrateFor(300); }

    public static void vibrateFor(int ms) {
        if (isSoundOff(SoundType.vibrate)) return;
        GameUtils.runOrLogError(() -> Gdx.input.vibrate(ms), "Vibrate");
    }

}
