package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ClipGroup extends Group {

	/**
	 * setClipBounds turns clipping on; nothing in this class turns it off.
	 */
	public float clipX, clipY, clipWidth, clipHeight ;
	public boolean clipEnabled ;

	public boolean isClipEnabled() { return clipEnabled; }

	public void setClipBounds (float x, float y, float width, float height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;
		clipEnabled = true ;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Nothing is drawn while the clip area is smaller than one unit
		if (clipEnabled && !(clipWidth >= 1 && clipHeight >= 1)) return;
		batch.end();
		batch.begin();
		boolean success = false;
		if (isClipEnabled()) {
			// clipX and clipY are added to getX() and getY() before clipping.
			success = clipBegin(clipX + getX(), clipY + getY(), clipWidth, clipHeight);
		}
		super.draw(batch, parentAlpha);
		// The clip is ended only when clipBegin succeeded, keeping begin and end paired; libGDX
		// returns false for an empty scissor area.
		if (success) {
			batch.end();
			clipEnd();
			batch.begin();
		}
	}

}
