package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;

public class AnimatedActor extends Actor {
    public ParticleEffect effect;
    public boolean looping=false,playing=false;
    public float startX,startY;
    /**
     * Any exception is swallowed. group.addActor is the last step, so a failed setup leaves the actor
     * out of the group.
     */
    public AnimatedActor(String key,float startX,float startY,float scale,boolean loop,boolean play,  Group group  ) {
        try{
            this.startX=startX; this.startY=startY; looping=loop;
            playing=play;
            effect = AssetLoader.getParticleEffect(key);
            setEffectScale(scale);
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
    
    public void setEffectScale(float scale){
        effect.scaleEffect(scale);
        
    }
    public void syncPosition(float x,float y) {
        effect.setPosition(x,y);
        setPosition(x,y,1);
        
    }
    
    public void start() {
        playing=true;
        effect.start();
    }
    
    /**
     * While stopped, neither super.act nor the skeleton advances. Each frame moves the skeleton to
     * the actor's position, and a finished non-looping effect stops itself.
     */
    @Override
    public void act (float delta) {
        if(!playing) return;
        super.act (delta);
        effect.update(delta);
        syncPosition(getX(),getY());
        if(effect.isComplete()){
            if(looping) {
                effect.reset();
            } else {
                stop();
            }
        }
    }
    @Override
    public void draw (Batch batch, float parentAlpha) {
        if(playing) effect.draw(batch);
    }
}
