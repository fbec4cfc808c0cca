/*
 * Static helpers shared by the UI code: random draws from one shared Random, reads and writes to
 * the "save" preferences with each write flushed at once, scene2d actor sizing, placing and child
 * lookup by index, number-to-text formatting, and wrappers that run a Runnable and catch its
 * exceptions. Shared state lives in three static fields: prefs, timeScale and random. timeScale
 * feeds getScaledDelta and the click animation speed in WidgetFactory, so changing it alters both.
 * Many helpers cast children by index or look up sprites by name, so they rely on the group's
 * child order and on AssetLoader having the named sprite.
 */
package app.ui;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GameUtils {

    /**
     * Opened when the class first loads, so nothing may touch GameUtils before Gdx.app is set.
     */
    public static Preferences prefs = Gdx.app.getPreferences("save");
    /**
     * Multiplier for frame time, where 1 means normal speed. WidgetFactory treats any other value
     * as a cue for near-instant click animations.
     */
    public static float timeScale = 1.f;
    /**
     * One generator backs every random helper, so draws from different callers come from the same
     * sequence.
     */
    public static Random random = new Random();
    public static void logError(Object msg){
        if(msg!=null)
            Gdx.app.log("log","\u001B[31m"+msg.toString()+"\u001B[0m");
    }
    public static Drawable drawable(String name){
        return new TextureRegionDrawable(AssetLoader.getSprite(name));
    }
    /**
     * Throws ClassCastException if child 1 is not a Label.
     */
    public static Label firstLabel(Group group){
        return (Label) group.getChild(1);
    }
    public static Label labelAt(Group group, int i){
        // Casts child i, so an index out of range or a child that is not a Label throws.
        return (Label) group.getChild(i);
    }
    public static void exitApp(){
        System.exit(0);
    }
    
    
    
    /**
     * The result lies in [min, max) because nextFloat never returns 1. For example, randomFloat(2,
     * 5) gives 2 up to just under 5.
     */
    public static float randomFloat(float min, float max){
        return min + random.nextFloat()*(max - min);
    }
    
    /**
     * Both ends are inclusive, so randomInt(1, 6) draws from 1 to 6. max must be at least min, or
     * nextInt gets a non-positive bound and throws.
     */
    public static int randomInt(int min, int max){
        return  min + random.nextInt(max-min+1);
    }
    
    public static float getScaledDelta(){
        // Frame time multiplied by timeScale: a 0.016 s frame with timeScale 2 returns 0.032.
        return Gdx.graphics.getDeltaTime()*timeScale;
    }
    
    public static boolean randomIsEven(int min, int max){
        // A negative odd result gives -1 under %, which is not 0, so negative ranges still report
        // odd values as odd.
        return GameUtils.randomInt(min,max)%2==0;
    }
    
    

    public static void scaleActor(Actor actor, float scale){
        // Keeps the centre fixed (align 1) while resizing. A scale of 0 gives width and height 0,
        // which placeActor treats as "keep the size", so the actor keeps its size instead of
        // shrinking to nothing.
        placeActor(actor,actor.getX(1),actor.getY(1),1,actor.getWidth()*scale,actor.getHeight()*scale);
    }
    
    static public Color createColor (float shade, float opacity) {
        return new Color(shade, shade, shade, opacity);
    }
    public static void placeActor(Actor actor,float x,float y,int align,float width,float height){
        // Zero for both means position only. One zero with the other nonzero still sets the size,
        // giving a 0 width or height.
        if(width!=0 || height!=0) actor.setSize(width,height);
        actor.setPosition(x,y,align);
    }
    public static void setDrawable(Image image,Drawable drawable){
        image.setDrawable(drawable);
    }
    public static void setImage(Image image,String regionName){
        setDrawable(image,drawable(regionName));
    }
    public static Image firstChild(Group group){
        // Child 0 is cast to Image, so a child of another type throws ClassCastException.
        return (Image) group.getChild(0);
    }
    public static Image childAt(Group group, int i){
        return (Image) group.getChild(i);
    }
    /**
     * Sizes and positions the image, then sets its drawable.
     */
    public static void setImageAt(Image image,String regionName,float x,float y,int align,int w,int h){
        image.setSize(w,h);
        image.setPosition(x,y,align);
        setDrawable(image,drawable(regionName));
    }
    public static void setLinearFilter(Texture texture){
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
    }
    public static void setRegionLinearFilter(TextureRegion region){
        region.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
    }
    public static int toInt(String s){
        return Integer.parseInt(s);
    }
    public static long toLong(String s){
        return Long.parseLong(s);
    }
    public static float getStageY(Actor actor){
        return (stagePosition(actor).y);
    }
    public static float getStageX(Actor actor){
        return (stagePosition(actor).x);
    }
    public static int regionWidth(TextureRegion region){
        return region.getRegionWidth();
    }   
    public static int regionWidthByName(String name){
        return regionWidth(AssetLoader.getSprite(name));
    }
    public static int regionHeight(TextureRegion region){
        return region.getRegionHeight();
    }   
    public static int regionHeightByName(String name){
        return regionHeight(AssetLoader.getSprite(name));
    }
    /**
     * Builds a new Vector2 on every call, so each getStageX or getStageY call allocates afresh.
     */
    public static Vector2 stagePosition(Actor actor){
        // Transforms the local point (0,0), the actor's bottom-left corner, into stage
        // coordinates, taking parent offsets, scale and rotation into account.
        return actor.localToStageCoordinates(new Vector2());
    }
    public static void saveBoolean(String key,boolean value){
        // Each save flushes immediately, so several saves in a row write storage several times.
        prefs.putBoolean(key,value).flush();
    }
    public static void saveFloat(String key,float value){
        prefs.putFloat(key,value).flush();
    }
    public static void saveInt(String key,int value){
        prefs.putInteger(key,value).flush();
    }
    public static void saveLong(String key,long value){
        prefs.putLong(key,value).flush();
    }
    
    public static boolean getPrefBoolean(String key,boolean def){
        // def is returned when the key is missing.
        return prefs.getBoolean(key, def);
    }
    public static float getPrefFloat(String key, float def){
        return prefs.getFloat(key,def);
    }
    public static int getPrefInt(String key, int def){
        return prefs.getInteger(key,def);
    }
    
    public static void setActorRotation(Actor actor, float rotation){
        // Origin 1 is the centre, so the rotation turns the actor about its middle instead of its
        // bottom-left corner.
        actor.setOrigin(1);
        actor.setRotation(rotation);
        
    }
    public static void setActorScale(Actor actor, float scale){
        actor.setOrigin(1);
        actor.setScale(scale);
    }
    /**
     * Loops the actor between offset down-left of where it stands and back, 0.4 s per leg, like
     * GameBoard.moveHand.
     */
    public static void animateHint(Actor actor, float offset){
        // The start centre is captured once, so later moves of the actor do not change the two
        // points the loop travels between.
        float x = actor.getX(1), y = actor.getY(1);
        actor.addAction(Actions.forever(new SequenceAction(
                Actions.moveToAligned(x - offset, y - offset, 1, 0.4f),
                Actions.moveToAligned(x, y, 1, 0.4f))));
    }
    public static long getPrefLong(String key, long def){
        return prefs.getLong(key,def);
    }
    public static int childCount(Group group){
        return group.getChildren().size;
    }

    public static Group createGroup(float width,float height,float x,float y, int align, Group parent) {
        Group group=new Group ();
        // parent is used before anything else, so a null parent throws NullPointerException.
        // Unlike the WidgetFactory creators, null is not allowed here.
        parent.addActor(group);
        group.setSize(width,height);
        group.setPosition(x,y,align);
        return group;
    }
    
    public static void setTouchableEnabled(Actor actor, boolean enabled){
        actor.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }
    public static boolean isDesktop(){
        return Gdx.app.getType()== Application.ApplicationType.Desktop;
    }
    public static boolean isWebGL(){
        return Gdx.app.getType()== Application.ApplicationType.WebGL;
    }
    public static String formatWithCommas(long num){
        if ( num == 0 ) return "0";
        String n=String.valueOf(num);
        String comma=",000";
        int i=n.length()-3;
        // Walks i left three digits at a time, prepending a comma and the three digits at i. After
        // the loop i is between -2 and 0, so substring(0, i+3) keeps the leading one to three
        // characters.
        while(i>0){
            comma=","+n.substring(i,i+3)+comma;
            i-=3;
        }
        n=n.substring(0,i+3)+comma;
        // n always has at least five characters here, so substring(0,2) is in range even though &
        // evaluates both sides. For -123 the loop yields "-,123,000", and this step removes the
        // comma after the minus sign, giving "-123,000".
        if(num<0 & n.substring(0,2).equals("-,")) {
            n="-"+n.substring(2);
        }
        return n;
    }
    /**
     * Numbers of three digits or fewer come back unchanged. Longer ones keep the leading group and
     * one more digit after a comma, with ",0" dropped. So 1000 gives "1K", 123456 gives "123,4K"
     * and 1234567 gives "1,2M". A negative number is its magnitude with a minus sign, so -1234
     * gives "-1,2K".
     */
    public static String formatCompact(long number) {
        // The minus sign is split off into sign so that only digits are measured. Long.MIN_VALUE
        // works because it is handled as text and gives "-9,2T".
        String n=number+"";
        String sign=number<0?"-":"";
        n=n.substring(sign.length());
        String suffix="";
        String partOfNumber="";
        if(n.length()<=3){
            return sign+n;
        } else {
            // Length of the leading group: 7 digits give 1, and 6 digits give 0, which becomes 3.
            int firstPart=n.length()%3;
            if(firstPart==0)firstPart=3;
            partOfNumber=n.substring(0, firstPart);
            String decimal=(firstPart<n.length())?","+n.charAt(firstPart):"";
            partOfNumber=partOfNumber+(decimal.equals(",0")?"":decimal);
            // The suffix depends on the digit count: up to 6 digits K, up to 9 M, up to 12 B, and
            // anything longer T.
            if(n.length()<=6) {
                suffix="K";
            } else if  (n.length()<=9) {
                suffix="M";
            } else if  (n.length()<=12) {
                suffix="B";
            } else {
                suffix="T";
            }
        }
        partOfNumber=partOfNumber+suffix;
        return sign+partOfNumber;
    }
    
    public static void runSafely (Runnable run) {
        // With no fallback and no message, any Exception is swallowed without a trace.
        runWithFallback(run,null,null);
    }
    public static void runWithFallback (Runnable run,Runnable catchRun,String msg) {
        try{
            // Only Exception is caught, so an Error passes through. catchRun runs before logging,
            // so if catchRun itself throws, that exception escapes and msg is never logged.
            run.run();
        }catch(Exception e){
            if(catchRun != null) catchRun.run();
            // getMessage may return null, which shows up as "null" after the separator.
            if(msg != null) logError(msg+" --- "+e.getMessage());
        }
    }
    public static void runOrLogError(Runnable run,String msg) {
        // The "Error " prefix makes the log read "Error <msg> --- <exception message>".
        runWithFallback(run,null,"Error "+msg);
    }
    
}
