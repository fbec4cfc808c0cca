/*
 * Limits a ClickListener to the first pointer, index 0, so events from other fingers return before
 * they reach the base class. The public pressed flag tracks whether that pointer is over the
 * actor: enter sets it and exit clears it.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PressListener extends ClickListener {

    public boolean pressed = false ;
    @Override
    public void enter (InputEvent event, float x, float y, int pointer, Actor fromActor) {
       if(pointer != 0) return;
       pressed = true ;

       super.enter(event, x, y, pointer, fromActor);
    }

    @Override
    public void exit (InputEvent event, float x, float y, int pointer, Actor toActor) {
        if(pointer != 0) return;
        pressed = false ;
        super.exit(event, x, y, pointer, toActor);
    }

    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        // Returning false for other pointers means the listener does not claim their touch.
        if(pointer != 0) return false;

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
        if(pointer != 0) return;

        super.touchUp(event, x, y, pointer, button);
    }
}
