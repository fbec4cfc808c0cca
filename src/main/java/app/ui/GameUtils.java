package app.ui;

import f.b.a.c_2;
import f.b.a.p_2;
import f.b.a.y.a.b_2;

import java.util.Random;

public class GameUtils {

    /**
     * Opened when the class first loads, so nothing may touch GameUtils before f.b.a.i_2.a is set.
     */
    public static p_2 prefs = f.b.a.i_2.a.l("save");
    public static float timeScale = 1.f;
    public static Random random = new java.util.Random();
    /**
     * Null messages are dropped. Others are wrapped in the ANSI red and reset codes.
     */
    public static void logError(Object msg){
        if(msg!=null)
            f.b.a.i_2.a.log("log","\u001B[31m"+msg.toString()+"\u001B[0m");
    }
    public static f.b.a.y.a.l.e_2 drawable(String name){
        return new f.b.a.y.a.l.k_2(AssetLoader.getSprite(name));
    }
    /**
     * Throws ClassCastException if child 1 is not a g_2.
     */
    public static f.b.a.y.a.k.g_2 firstLabel(f.b.a.y.a.e_2 group){
        return (f.b.a.y.a.k.g_2) group.M0(1);
    }
    public static f.b.a.y.a.k.g_2 labelAt(f.b.a.y.a.e_2 group, int i){
        return (f.b.a.y.a.k.g_2) group.M0(i);
    }
    public static void exitApp(){
        System.exit(0);
    }
    
    
    
    /**
     * The result lies in [in, out) because nextFloat never returns 1. For example, randomFloat(2,
     * 5) gives 2 up to just under 5.
     */
    public static float randomFloat(float in, float out){
        return in + random.nextFloat()*(out - in);
    }
    
    /**
     * Both ends are inclusive, so randomInt(1, 6) draws from 1 to 6. out must be at least in, or
     * nextInt gets a non-positive bound and throws.
     */
    public static int randomInt(int in, int out){
        return  in + random.nextInt(out-in+1);
    }
    
    /**
     * A timeScale of 0.5 halves the value, and 0 makes it 0.
     */
    public static float getScaledDelta(){
        return f.b.a.i_2.b.d()*timeScale;
    }
    
    /**
     * Negative odd numbers give -1 from %, which still compares false, so parity holds for both
     * signs.
     */
    public static boolean randomIsEven(int in, int out){
        return GameUtils.randomInt(in,out)%2==0;
    }
    
    

    public static void scaleActor(b_2 actor, float scale){
        // A scale of 0 makes both sizes 0, and placeActor then leaves the current size unchanged.
        placeActor(actor,actor.K(1),actor.M(1),1,actor.I()*scale,actor.y()*scale);
    }
    
    static public f.b.a.u.b_2 createColor (float shade, float opacity) {
        return new f.b.a.u.b_2(shade, shade, shade, opacity);
    }
    /**
     * Width and height both 0 means keep the current size and change only the position.
     */
    public static void placeActor(b_2 actor,float x,float y,int align,float width,float height){
        if(width!=0 || height!=0) actor.p0(width,height);
        actor.l0(x,y,align);
    }
    public static void setDrawable(f.b.a.y.a.k.d_2 parent,f.b.a.y.a.l.e_2 child){
        parent.E0(child);
    }
    public static void setImage(f.b.a.y.a.k.d_2 parent,String image){
        setDrawable(parent,drawable(image));
    }
    public static f.b.a.y.a.k.d_2 firstChild(f.b.a.y.a.e_2 group){
        return (f.b.a.y.a.k.d_2) group.M0(0);
    }
    public static f.b.a.y.a.k.d_2 childAt(f.b.a.y.a.e_2 group, int i){
        return (f.b.a.y.a.k.d_2) group.M0(i);
    }
    /**
     * Sizes and positions the group itself. The added image is not sized here.
     */
    public static void setImageAt(f.b.a.y.a.k.d_2 group,String image,float x,float y,int align,int w,int h){
        group.p0(w,h);
        group.l0(x,y,align);
        setDrawable(group,drawable(image));
    }
    public static void setLinearFilter(f.b.a.u.m_2 texture){
        texture.x(f.b.a.u.m_2.b_2.Linear,f.b.a.u.m_2.b_2.Linear);
    }
    public static void setRegionLinearFilter(f.b.a.u.s.n_2 region){
        region.f().x(f.b.a.u.m_2.b_2.Linear,f.b.a.u.m_2.b_2.Linear);
    }
    /**
     * Throws NumberFormatException for null or non-numeric text.
     */
    public static int toInt(String s){
        return Integer.parseInt(s);
    }
    public static long toLong(String s){
        return Long.parseLong(s);
    }
    public static float getStageY(b_2 actor){
        return (stagePosition(actor).f_4);
    }
    public static float getStageX(b_2 actor){
        return (stagePosition(actor).e);
    }
    public static int regionHeight(f.b.a.u.s.n_2 region){
        return region.c();
    }   
    public static int regionHeightByName(String name){
        return regionHeight(AssetLoader.getSprite(name));
    }
    public static int regionWidth(f.b.a.u.s.n_2 region){
        return region.b();
    }   
    public static int regionWidthByName(String name){
        return regionWidth(AssetLoader.getSprite(name));
    }
    /**
     * Builds a new l_2 on every call, so each layout width or height read allocates afresh.
     */
    public static f.b.a.w.l_2 stagePosition(b_2 actor){
        return actor.T(new f.b.a.w.l_2());
    }
    /**
     * Every save flushes at once, so there is one write per call.
     */
    public static void saveBoolean(String key,boolean value){
        prefs.putBoolean(key,value).flush();
    }
    public static void saveFloat(String key,float value){
        prefs.putFloat(key,value).flush();
    }
    public static void saveInt(String key,int value){
        prefs.d(key,value).flush();
    }
    public static void saveLong(String key,long value){
        prefs.putLong(key,value).flush();
    }
    
    public static boolean getPrefBoolean(String key,boolean def){
        return prefs.getBoolean(key, def);
    }
    public static float getPrefFloat(String key, float def){
        return prefs.c(key,def);
    }
    public static int getPrefInt(String key, int def){
        return prefs.b(key,def);
    }
    
    public static void setActorRotation(b_2 actor, float scale){
        actor.i0(1);
        actor.m0(scale);
        
    }
    public static void setActorScale(b_2 actor, float scale){
        actor.i0(1);
        actor.n0(scale);
    }
    /**
     * Loops the actor between offset down-left of where it stands and back, 0.4 s per leg, like
     * GameBoard.moveHand.
     */
    public static void animateHint(b_2 actor, float offset){
        float x = actor.K(1), y = actor.M(1);
        actor.k(f.b.a.y.a.j.a.i(new f.b.a.y.a.j.m_2(
                f.b.a.y.a.j.a.l(x - offset, y - offset, 1, 0.4f),
                f.b.a.y.a.j.a.l(x, y, 1, 0.4f))));
    }
    public static long getPrefLong(String key, long def){
        return prefs.a(key,def);
    }
    public static int childCount(f.b.a.y.a.e_2 group){
        return group.N0().c;
    }

    /**
     * Unlike the WidgetFactory builders, parent must not be null here.
     */
    public static f.b.a.y.a.e_2 createGroup(float width,float height,float x,float y, int align, f.b.a.y.a.e_2 parent) {
        f.b.a.y.a.e_2 group=new f.b.a.y.a.e_2 ();
        parent.C0(group);
        group.p0(width,height);
        group.l0(x,y,align);
        return group;
    }
    
    public static void setTouchableEnabled(b_2 actor, boolean enabled){
        actor.r0(enabled ? f.b.a.y.a.i_2.enabled : f.b.a.y.a.i_2.disabled);
    }
    public static boolean isDesktop(){
        return f.b.a.i_2.a.getType()== c_2.a.Desktop;
    }
    public static boolean isWebGL(){
        return f.b.a.i_2.a.getType()== c_2.a.WebGL;
    }
    /**
     * Every nonzero result ends in ",000": 5 gives "5,000" and 1234567 gives "1,234,567,000". i
     * walks back three digits at a time until only the leading group is left.
     */
    public static String formatWithCommas(long num){
        if ( num == 0 ) return "0";
        String n=String.valueOf(num);
        String comma=",000";
        int i=n.length()-3;
        while(i>0){
            comma=","+n.substring(i,i+3)+comma;
            i-=3;
        }
        n=n.substring(0,i+3)+comma;
        // For -123 the loop yields "-,123,000", and this drops the stray comma to give "-123,000".
        // The non-short-circuit & is harmless because n always has at least five characters here.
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
        String n=number+"";
        String sign=number<0?"-":"";
        n=n.substring(sign.length());
        String suffix="";
        String partOfNumber="";
        if(n.length()<=3){
            return sign+n;
        } else {
            int firstPart=n.length()%3;
            if(firstPart==0)firstPart=3;
            partOfNumber=n.substring(0, firstPart);
            String decimal=(firstPart<n.length())?","+n.charAt(firstPart):"";
            partOfNumber=partOfNumber+(decimal.equals(",0")?"":decimal);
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
        runWithFallback(run,null,null);
    }
    /**
     * Only Exception is caught, so Errors propagate. The fallback runs before logging. If the
     * fallback throws, nothing is logged and its exception escapes.
     */
    public static void runWithFallback (Runnable run,Runnable catchRun,String msg) {
        try{
            run.run();
        }catch(Exception e){
            if(catchRun != null) catchRun.run();
            if(msg != null) logError(msg+" --- "+e.getMessage());
        }
    }
    public static void runOrLogError(Runnable run,String msg) {
        runWithFallback(run,null,"Error "+msg);
    }
    
}
