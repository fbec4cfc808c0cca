/*
 * Builds scene2d widgets and adds each to a parent group when one is given. Images come from named
 * sprites via AssetLoader or from freshly made solid-white textures tinted by a colour. Labels use
 * a font, FontManager.fontNormal for most variants, and setTextFitted shrinks them to fit their
 * box. The button and stacked-image builders nest an image plus a label or a second image inside a
 * new Group, then size, place and attach it. An image name starting with "bt" gets addPressEffect,
 * which tints on hover and pulses the scale on click at a speed tied to GameUtils.timeScale.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class WidgetFactory {
    /**
     * Only pointer 0 reacts. enter sets Color.LIGHT_GRAY and exit sets Color.WHITE back.
     */
    public static void addPressEffect(Actor actor){
        // The centre origin makes the click pulse shrink toward the middle instead of toward the
        // bottom-left corner.
        actor.setOrigin(1);
        actor.addListener(new ClickListener(){
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                if (pointer != 0) return;
                actor.setColor(Color.LIGHT_GRAY);
                // Calling super keeps ClickListener's own hover tracking intact.
                super.enter(event, x, y, pointer, fromActor);
            }
            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                if (pointer != 0) return;
                actor.setColor(Color.WHITE);
                super.exit(event, x, y, pointer, toActor);
            }
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The duration drops to 0.01 whenever timeScale is not exactly 1, whether higher
                // or lower. The callback starts a second scale action back to 1.
                ActionUtils.scaleToThen(actor,0.9f,0.9f,GameUtils.timeScale==1f?0.1f:0.01f,new Action(){
                    @Override
                    public boolean act(float delta) {
                        ActionUtils.scaleToThen(actor,1,1,GameUtils.timeScale==1f?0.1f:0.01f,null);
                        // Returning true finishes this callback action after one run, so the
                        // scale-back starts only once per click.
                        return true;  
                    }
                });
            }
        });
    }
    
    
    
    public static void setTextScaled(Label label,String text,float scale,boolean wrap) {
        // The font scale is set before any measuring, because getPrefWidth and getPrefHeight
        // depend on it.
        label.setText(text);
        label.setFontScale(scale);
        label.setWrap(wrap);
        // Scales the font scale by the width ratio: 1.0 with width 100 and preferred width 150 gives 0.667.
        if(label.getWidth() < label.getPrefWidth()){
            label.setFontScale(label.getFontScaleX()*label.getWidth()/label.getPrefWidth());
        }
        // Tries 10×scale down to 0.1×scale in steps of 0.1×scale and keeps the first value where
        // getPrefHeight() <= getHeight(). If none fits, it ends at 0.1×scale. This overrides the width-based value
        // above.
        if(label.getHeight() < label.getPrefHeight()){
            for(int i=100;i>0;i--){
                label.setFontScale(i*0.1f*scale);
                if (label.getPrefHeight()<=label.getHeight()) {
                    break;
                }
            }
        }
        
    }
    
    
    public static void setTextFitted(Label label,String text,boolean wrap) {
        label.setText(text);
        label.setWrap(wrap);
        if(wrap){
            // When the text already fits, the current font scale is kept untouched.
            if (label.getPrefHeight()<=label.getHeight()) return;
            // Steps of 0.1 of the starting scale, down to 0.1 of it.
            float scale = label.getFontScaleX();
            // The first step, i=10, retries the starting scale itself. The steps are relative to
            // the current scale, so calling this again on a shrunk label starts from the smaller
            // value. With a start of 0.8 the tries go 0.8, 0.72 and down to 0.08, and the last one
            // stays even if the text still overflows.
            for(int i=10;i>0;i--){
                label.setFontScale(i*0.1f*scale);
                if (label.getPrefHeight()<=label.getHeight()) {
                    return;
                }
            }
        } else {
            // Unlike setTextScaled, this sets getWidth()/getPrefWidth() outright instead of scaling the
            // font scale. For example, width 80 and preferred width 100 give 0.8.
            if (label.getPrefWidth()<=label.getWidth()) return;
            label.setFontScale(label.getWidth()/label.getPrefWidth());
        }
        
    }
    
    /**
     * Images whose names start with "bt" get the press effect. Names shorter than two characters
     * throw in substring.
     */
    public static Group createButton(String text,int textAlign,Color color,float textScale,float textX,float textY,String image,float buttonX,float buttonY,int align,int width,int height,int textWidth,int textHeight, Group parent) {
        Group group=new Group();
        // Align 12 is bottom-left, so the image's corner sits at the group's origin and the image
        // covers the whole width by height area.
        createImageByName(image, 0, 0, 12, width, height, group);
        // The text box is moved by the margins that centre it, in int division: width 201 and textWidth 150
        // give 25.
        createAlignedLabel(text,textAlign,color,textScale,textX+((width-textWidth)/2), textY + ((height - textHeight) / 2), 12, textWidth, textHeight, group);
        // The size is set before setPosition so that align uses the final width and height. For
        // example, align 1 at (360, 640) with a 200 by 80 group puts its bottom-left corner at
        // (260, 600).
        group.setSize(width,height);
        group.setPosition(buttonX,buttonY,align);
        if(image.substring(0,2).equals("bt")) addPressEffect(group);
        // The group is attached last, after all its children and listeners are in place.
        if(parent!=null) parent.addActor(group);
        return group;
    }
    
    public static Group createButtonAt(String text,Color color,float textScale,float textX,float textY,String image,float buttonX,float buttonY,int align,int width,int height,int textWidth,int textHeight, Group parent) {
        // Text alignment 1 centres the text inside its box.
        return createButton(text, 1, color,textScale,textX,textY,image,buttonX,buttonY,align,width,height,textWidth,textHeight,parent);
    }
    public static Group createButtonCentered(String text,Color color,float textScale,String image,float buttonX,float buttonY,int align,int width,int height,int textWidth,int textHeight, Group parent) {
        // createButton adds the margins that centre the text box: width 200 and textWidth 150 give 25.
        return createButtonAt(text, color,textScale,0,0, image,buttonX,buttonY,align,width,height,textWidth,textHeight,parent);
    }
    public static Group createCenteredButton(String text,Color color,float textScale,String image,float buttonX,float buttonY,int align, Group parent){
        // The button takes the sprite's region size, and the text box is 10 units smaller each
        // way. With the centring margins that leaves 5 units on every side, so a 200 by 80 sprite
        // gets a 190 by 70 text box at (5, 5).
        return createButtonCentered(text,color,textScale,image,buttonX,buttonY,align,GameUtils.regionWidthByName(image),GameUtils.regionHeightByName(image),GameUtils.regionWidthByName(image)-10,GameUtils.regionHeightByName(image)-10,parent);
    }
    public static Group createStackedImages(String image1,String image2,float x,float y,float x1,float y1,int align1,float x2,float y2,int align2,Group parent) {
        Group group=new Group();
        createImageSized(image1,x1,y1,align1,group);
        createImageSized(image2,x2,y2,align2,group);
        // Plain setPosition places the group's bottom-left corner. The group's size is never set,
        // and the two images are positioned relative to its origin.
        group.setPosition(x, y);
        if(image1.substring(0,2).equals("bt")) addPressEffect(group);
        if(parent!=null) parent.addActor(group);
        return group;
    }
    public static Group createOverlay(String image1,String image2,float x,float y,float x1,float y1, Group parent) {
        // The first image is centred on the group's origin and the second is centred at (x1, y1).
        return createStackedImages(image1,image2,x,y,0,0,1,x1,y1,1,parent);
    }
    public static Group createOverlayDefault(String image1,String image2,float x,float y, Group parent) {
        return createStackedImages(image1,image2,x,y,0,0,1,0,0,1,parent);
    }



    public static Image createImage(Color color, float x, float y, int align, int w, int h,  Group parent) {
        // Each call makes a new w by h white texture, and the Image takes that size. setColor
        // tints it, since white multiplied by the colour gives the colour.
        Image image = new Image (createSolidTexture(w, h));
        image.setColor(color);
        image.setPosition(x,y,align);
        if(parent!=null) parent.addActor(image);
        return image;
    }
    public static Image createImageFromRegion(TextureRegion region, float x, float y, int align, int w, int h,  Group parent) {
        Image image = new Image (region);
        image.setSize(w,h);
        image.setPosition(x,y,align);
        if(parent!=null) parent.addActor(image);
        return image;
    }
    
    public static Image createImageByName(String image, float x, float y, int align, int w, int h,  Group parent) {
        Image imageActor = createImageFromRegion(AssetLoader.getSprite(image), x, y, align, w, h, parent);
        // The "bt" test runs after the image is built and attached, so a name shorter than two
        // characters throws only once the image is already in parent.
        if(image.substring(0,2).equals("bt")) addPressEffect(imageActor);
        return imageActor;
    }
    public static Image createImageSized(String image, float x, float y, int align, Group parent) {
        // The sprite's own region size becomes the image size.
        return createImageByName(image,x,y,align,GameUtils.regionWidthByName(image),GameUtils.regionHeightByName(image),parent);
    }
    public static Image createImageCentered(String image, Group parent){
        // Centres on the parent's current width and height, so parent must be non-null and already
        // sized. It calls createImageFromRegion directly, so a "bt" name gets no press effect
        // here.
        return createImageFromRegion(AssetLoader.getSprite(image),parent.getWidth()/2,parent.getHeight()/2,1,GameUtils.regionWidthByName(image),GameUtils.regionHeightByName(image), parent);
    }
    public static Label createLabel(BitmapFont font,String text,int textAlign, Color color, float scale, float x, float y, int align,  float w, float h, Group parent) {
        Label textActor = new Label(text, new Label.LabelStyle(font, color));
        textActor.setFontScale(scale);
        // A w of 0 takes the actor's own getWidth() and getHeight(), and h is ignored.
        if(w==0){
            textActor.setSize(textActor.getWidth(),textActor.getHeight());
        } else {
            textActor.setSize(w,h);
        }
        textActor.setPosition(x,y,align);
        textActor.setAlignment(textAlign);
        // Touch is disabled, and setTextFitted always runs with wrap true.
        textActor.setTouchable(Touchable.disabled);
        //fit the text
        setTextFitted(textActor, text, true);
        if(parent!=null) parent.addActor(textActor);
        return textActor;
    }
    public static Label createLabelWithFont(BitmapFont font,String text, Color color, float scale, float x, float y, int align, Group parent) {
        // A w and h of 0 make createLabel keep the label's own size.
        return createLabel(font,text,1,color,scale,x,y,align,0,0, parent);
    }
    public static Label createAlignedLabel(String text,int textAlign, Color color, float scale, float x, float y, int align, float w, float h,  Group parent) {
        return createLabel(FontManager.fontNormal,text,textAlign,color,scale,x,y,align,w,h,parent);
    }
    public static Label createLabelAt( String text, Color color, float scale, float x, float y, int align, float w, float h,  Group parent) {
        return createLabel(FontManager.fontNormal,text,1,color,scale,x,y,align,w,h,parent);
    }
    public static Label createLabelSimple(String text, Color color, float scale, float x, float y, int align, Group parent) {
        return createLabelWithFont(FontManager.fontNormal,text,color,scale,x,y,align,parent);
    }
    public static void createShadowedLabel(String text, Color shadowColor, Color color, float scale, float x, float y, int align, float w, float h,  Group parent) {
        // The shadow is added first so that scene2d draws it beneath. The main label sits 4 units
        // higher, so the shadow shows below it.
        createLabelAt(text,shadowColor,scale,x,y,align,w,h,parent);
        createLabelAt(text,color,scale,x,y+4,align,w,h,parent);
    }
    public static ScrollPane createScrollPane(Actor widget, float x, float y, int align, float w, float h,  Group parent) {
        ScrollPane scrollPane = new ScrollPane(widget);
        scrollPane.setSize(w,h);
        scrollPane.setPosition(x,y,align);
        if(parent!=null) parent.addActor(scrollPane);
        return scrollPane;        
    }
    public static Table createTable(float x, float y, int align, float w, float h,  Group parent) {
        Table table = new Table();
        table.setSize(w,h);
        table.setPosition(x,y,align);
        if(parent!=null) parent.addActor(table);
        return table;        
    }
    public static Table createEdgeTable(float y, float h, Group parent){
        // Align 4 is bottom with horizontal centring, so x = width/2 stretches the table across
        // the whole viewport. When y equals the viewport height, align switches to 2 (top), so the
        // table hangs down from the top edge. For a 720-wide viewport x is 360 and the table spans
        // 0 to 720.
        int align=4;
        if(y==GameView.viewportHeight) {
            align=2;
        }
        int width=GameView.viewportWidth;
        return createTable(width/2,y,align,width,h, parent);
    }
    public static TextureRegion createSolidTexture(int width,int height){
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, width, height);
        Texture texture = new Texture(pixmap);
        // The pixels are uploaded when the Texture is built, so the pixmap can be released. The
        // Texture itself is not disposed here and lives on with the returned region.
        pixmap.dispose();
        return new TextureRegion(texture);
    }
}
