package app.ui;

import f.b.a.y.a.b_2;

public class AnimatedActor extends b_2 {
    public f.b.a.u.s.g_2 skeleton;
    public boolean looping=false,playing=false;
    public float originX,originY;
    /**
     * Any exception is swallowed. group.C0 is the last step, so a failed setup leaves the actor
     * out of the group.
     */
    public AnimatedActor(String key,float startX,float startY,float speed,boolean loop,boolean play,  f.b.a.y.a.e_2 group  ) {
        try{
            originX=startX; originY=startY; looping=loop;
            playing=play;
            skeleton = AssetLoader.getParticleEffect(key);
            setSpeed(speed);
            syncPosition(startX,startY);
            if(playing) start();
            if(group!=null) group.C0(this);
        } catch (Exception e){
        }
    }
    
    public void stop(){
        playing=false;
        Y();
    }
    
    public void setSpeed(float speed){
        skeleton.R(speed);
        
    }
    public void syncPosition(float x,float y) {
        skeleton.T(x,y);
        l0(x,y,1);
        
    }
    
    public void start() {
        playing=true;
        skeleton.U();
    }
    
    /**
     * While stopped, neither super.j nor the skeleton advances. Each frame moves the skeleton to
     * the actor's position, and a finished non-looping effect stops itself.
     */
    @Override
    public void j (float delta) {
        if(!playing) return;
        super.j (delta);
        skeleton.V(delta);
        syncPosition(J(),L());
        if(skeleton.i()){
            if(looping) {
                skeleton.P();
            } else {
                stop();
            }
        }
    }
    @Override
    public void s (f.b.a.u.s.b_2 batch, float parentAlpha) {
        if(playing) skeleton.h(batch);
    }
}
