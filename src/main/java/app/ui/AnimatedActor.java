package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;

public class AnimatedActor extends Actor {
    public ParticleEffect skeleton;
    public boolean looping=false,playing=false;
    public float originX,originY;
    /**
     * Any exception is swallowed. group.addActor is the last step, so a failed setup leaves the actor
     * out of the group.
     */
    public AnimatedActor(String key,float startX,float startY,float speed,boolean loop,boolean play,  Group group  ) {
        try{
            originX=startX; originY=startY; looping=loop;
            playing=play;
            skeleton = AssetLoader.getParticleEffect(key);
            setSpeed(speed);
            syncPosition(startX,startY);
            if(playing) start();
            if(group!=null) group.addActor(this);
        } catch (Exception e){
        }
    }
    
    public void stop(){
        playing=false;
        remove();
    }
    
    public void setSpeed(float speed){
        skeleton.scaleEffect(speed);
        
    }
    public void syncPosition(float x,float y) {
        skeleton.setPosition(x,y);
        setPosition(x,y,1);
        
    }
    
    public void start() {
        playing=true;
        skeleton.start();
    }
    
    /**
     * While stopped, neither super.act nor the skeleton advances. Each frame moves the skeleton to
     * the actor's position, and a finished non-looping effect stops itself.
     */
    @Override
    public void act (float delta) {
        if(!playing) return;
        super.act (delta);
        skeleton.update(delta);
        syncPosition(getX(),getY());
        if(skeleton.isComplete()){
            if(looping) {
                skeleton.reset();
            } else {
                stop();
            }
        }
    }
    @Override
    public void draw (Batch batch, float parentAlpha) {
        if(playing) skeleton.draw(batch);
    }
}
