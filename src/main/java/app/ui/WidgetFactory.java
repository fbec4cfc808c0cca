package app.ui;

import f.b.a.y.a.a;
import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.k.g_2;
import f.b.a.y.a.k.o_2;
import f.b.a.y.a.l.c_2;

public class WidgetFactory {
    /**
     * Only pointer 0 reacts. b sets f.b.a.u.b_2.b and c sets f.b.a.u.b_2.a back.
     */
    public static void addPressEffect(b_2 actor){
        actor.i0(1);
        actor.m(new c_2(){
            @Override
            public void b(f.b.a.y.a.f_2 event, float x, float y, int pointer, b_2 button) {
                if (pointer != 0) return;
                actor.e0(f.b.a.u.b_2.b);
                super.b(event, x, y, pointer, button);
            }
            @Override
            public void c(f.b.a.y.a.f_2 event, float x, float y, int pointer, b_2 button) {
                if (pointer != 0) return;
                actor.e0(f.b.a.u.b_2.a);
                super.c(event, x, y, pointer, button);
            }
            @Override
            public void l(f.b.a.y.a.f_2 event, float x, float y) {
                // The duration drops to 0.01 whenever timeScale is not exactly 1, whether higher
                // or lower. The callback starts a second alpha action back to 1.
                ActionUtils.scaleToThen(actor,0.9f,0.9f,GameUtils.timeScale==1f?0.1f:0.01f,new a(){
                    @Override
                    public boolean a(float delta) {
                        ActionUtils.scaleToThen(a_4,1,1,GameUtils.timeScale==1f?0.1f:0.01f,null);
                        return true;  
                    }
                });
            }
        });
    }
    
    
    
    public static void setTextScaled(g_2 label,String text,float scale,boolean wrap) {
        label.M0(text);
        label.J0(scale);
        label.O0(wrap);
        // Scales F0 by the width ratio: F0 1.0, I 100 and f 150 give 0.667.
        if(label.I() < label.f()){
            label.J0(label.F0()*label.I()/label.f());
        }
        // Tries 10×scale down to 0.1×scale in steps of 0.1×scale and keeps the first value where
        // c() <= y(). If none fits, it ends at 0.1×scale. This overrides the width-based value
        // above.
        if(label.y() < label.c()){
            for(int i=100;i>0;i--){
                label.J0((float)i*0.1f*scale);
                if (label.c()<=label.y()) {
                    break;
                }
            }
        }
        
    }
    
    
    public static void setTextFitted(g_2 label,String text,boolean wrap) {
        label.M0(text);
        label.O0(wrap);
        if(wrap){
            if (label.c()<=label.y()) return;
            // Steps of 0.1 of the starting scale, down to 0.1 of it.
            float scale = label.F0();
            for(int i=10;i>0;i--){
                label.J0((float)i*0.1f*scale);
                if (label.c()<=label.y()) {
                    return;
                }
            }
        } else {
            // Unlike setTextScaled, this sets I()/f() outright instead of scaling F0(). For
            // example, I 80 and f 100 give 0.8.
            if (label.f()<=label.I()) return;
            label.J0((float)label.I()/label.f());
        }
        
    }
    
    /**
     * x and y are the button's width and height. Images whose names start with "bt" get the press
     * effect. Names shorter than two characters throw in substring.
     */
    public static e_2 createButton(String text,int padding,f.b.a.u.b_2 color,float textX,float textY,float z,String image,float buttonX,float buttonY,int align,int x,int y,int textWidth,int textHeight, e_2 parent) {
        e_2 group=new e_2();
        createImageByName(image, 0, 0, 12, x, y, group);
        // textX is passed as the scale, textY plus the width margin as x, and z plus the height
        // margin as y. The margins use int division: x 201 and textWidth 150 give 25.
        createAlignedLabel(text,padding,color,textX,textY+((x-textWidth)/2), z + ((y - textHeight) / 2), 12, textWidth, textHeight, group);
        group.p0(x,y);
        group.l0(buttonX,buttonY,align);
        if(image.substring(0,2).equals("bt")) addPressEffect(group);
        if(parent!=null) parent.C0(group);
        return group;
    }
    
    public static e_2 createButtonAt(String text,f.b.a.u.b_2 color,float textX,float textY,float z,String image,float buttonX,float buttonY,int align,int x,int y,int textWidth,int textHeight, e_2 parent) {
        return createButton(text, 1, color,textX,textY,z,image,buttonX,buttonY,align,x,y,textWidth,textHeight,parent);
    }
    public static e_2 createButtonCentered(String text,f.b.a.u.b_2 color,float textX,String image,float buttonX,float buttonY,int align,int x,int y,int textWidth,int textHeight, e_2 parent) {
        // createButton adds the margins that centre the text box: x 200 and textWidth 150 give 25.
        return createButtonAt(text, color,textX,0,0, image,buttonX,buttonY,align,x,y,textWidth,textHeight,parent);
    }
    public static e_2 createCenteredButton(String text,f.b.a.u.b_2 color,float textX,String image,float buttonX,float buttonY,int align, e_2 parent){
        // The text box is 10 smaller than the region in each dimension.
        return createButtonCentered(text,color,textX,image,buttonX,buttonY,align,GameUtils.regionHeightByName(image),GameUtils.regionWidthByName(image),GameUtils.regionHeightByName(image)-10,GameUtils.regionWidthByName(image)-10,parent);
    }
    /**
     * The group gets no size here. If image1 starts with "bt", both its own image and the group
     * get the press effect.
     */
    public static e_2 createStackedImages(String image1,String image2,float x,float y,float x1,float y1,int align1,float x2,float y2,int align2,e_2 parent) {
        e_2 group=new e_2();
        createImageSized(image1,x1,y1,align1,group);
        createImageSized(image2,x2,y2,align2,group);
        group.k0(x, y);
        if(image1.substring(0,2).equals("bt")) addPressEffect(group);
        if(parent!=null) parent.C0(group);
        return group;
    }
    public static e_2 createOverlay(String image1,String image2,float x,float y,float x1,float y1, e_2 parent) {
        return createStackedImages(image1,image2,x,y,0,0,1,x1,y1,1,parent);
    }
    public static e_2 createOverlayDefault(String image1,String image2,float x,float y, e_2 parent) {
        return createStackedImages(image1,image2,x,y,0,0,1,0,0,1,parent);
    }



    /**
     * Every call allocates a new w by h texture.
     */
    public static d_2 createImage(f.b.a.u.b_2 color, float x, float y, int align, int w, int h,  e_2 parent) {
        d_2 image = new d_2 (createSolidTexture(w, h));
        image.e0(color);
        image.l0(x,y,align);
        if(parent!=null) parent.C0(image);
        return image;
    }
    public static d_2 createImageFromRegion(f.b.a.u.s.n_2 region, float x, float y, int align, int w, int h,  e_2 parent) {
        d_2 image = new d_2 (region);
        image.p0(w,h);
        image.l0(x,y,align);
        if(parent!=null) parent.C0(image);
        return image;
    }
    
    public static d_2 createImageByName(String image, float x, float y, int align, int w, int h,  e_2 parent) {
        d_2 createImageFromRegion = createImageFromRegion(AssetLoader.getSprite(image), x, y, align, w, h, parent);
        if(image.substring(0,2).equals("bt")) addPressEffect(createImageFromRegion);
        return createImageFromRegion;
    }
    public static d_2 createImageSized(String image, float x, float y, int align, e_2 parent) {
        return createImageByName(image,x,y,align,GameUtils.regionHeightByName(image),GameUtils.regionWidthByName(image),parent);
    }
    public static d_2 createImageCentered(String image, e_2 parent){
        return createImageFromRegion(AssetLoader.getSprite(image),parent.I()/2,parent.y()/2,1,GameUtils.regionHeightByName(image),GameUtils.regionWidthByName(image), parent);
    }
    public static g_2 createLabel(f.b.a.u.s.c_2 font,String text,int textAlign, f.b.a.u.b_2 color, float scale, float x, float y, int align,  float w, float h, e_2 parent) {
        g_2 textActor = new g_2(text, new g_2.a(font, color));;
        textActor.J0(scale);
        // A w of 0 takes the actor's own I() and y(), and h is ignored.
        if(w==0){
            textActor.p0(textActor.I(),textActor.y());
        } else {
            textActor.p0(w,h);
        }
        textActor.l0(x,y,align);
        textActor.H0(textAlign);
        // Touch is disabled, and setTextFitted always runs with wrap true.
        textActor.r0(f.b.a.y.a.i_2.disabled);
        //fit the text
        setTextFitted(textActor, text, true);
        if(parent!=null) parent.C0(textActor);
        return textActor;
    }
    public static g_2 createLabelWithFont(f.b.a.u.s.c_2 font,String text, f.b.a.u.b_2 color, float scale, float x, float y, int align, e_2 parent) {
        return createLabel(font,text,1,color,scale,x,y,align,0,0, parent);
    }
    public static g_2 createAlignedLabel(String text,int textAlign, f.b.a.u.b_2 color, float scale, float x, float y, int align, float w, float h,  e_2 parent) {
        return createLabel(FontManager.fontNormal,text,textAlign,color,scale,x,y,align,w,h,parent);
    }
    public static g_2 createLabelAt( String text, f.b.a.u.b_2 color, float scale, float x, float y, int align, float w, float h,  e_2 parent) {
        return createLabel(FontManager.fontNormal,text,1,color,scale,x,y,align,w,h,parent);
    }
    public static g_2 createLabelSimple(String text, f.b.a.u.b_2 color, float scale, float x, float y, int align, e_2 parent) {
        return createLabelWithFont(FontManager.fontNormal,text,color,scale,x,y,align,parent);
    }
    public static void createShadowedLabel(String text, f.b.a.u.b_2 color, f.b.a.u.b_2 color1, float scale, float x, float y, int align, float w, float h,  e_2 parent) {
        createLabelAt(text,color,scale,x,y,align,w,h,parent);
        // The second copy sits 4 higher and is added after the first.
        createLabelAt(text,color1,scale,x,y+4,align,w,h,parent);
    }
    public static f.b.a.y.a.k.j_2 createScrollPane(b_2 widget, float x, float y, int align, float w, float h,  e_2 parent) {
        f.b.a.y.a.k.j_2 scrollPane = new f.b.a.y.a.k.j_2(widget);
        scrollPane.p0(w,h);
        scrollPane.l0(x,y,align);
        if(parent!=null) parent.C0(scrollPane);
        return scrollPane;        
    }
    public static o_2 createTable(float x, float y, int align, float w, float h,  e_2 parent) {
        o_2 table = new o_2();
        table.p0(w,h);
        table.l0(x,y,align);
        if(parent!=null) parent.C0(table);
        return table;        
    }
    /**
     * Uses align 4, or 2 when y equals viewportHeight. width/2 is int division, so 1081 gives 540.
     */
    public static o_2 createEdgeTable(float y, float h, e_2 parent){
        int align=4;
        if(y==GameView.viewportHeight) {
            align=2;
        }
        int width=GameView.viewportWidth;
        return createTable(width/2,y,align,width,h, parent);
    }
    public static f.b.a.u.s.n_2 createSolidTexture(int width,int height){
        f.b.a.u.k_2 pixmap = new f.b.a.u.k_2(width, height, f.b.a.u.k_2.c_2.RGBA8888);
        pixmap.k(f.b.a.u.b_2.a);
        pixmap.s(0, 0, width, height);
        f.b.a.u.m_2 texture = new f.b.a.u.m_2(pixmap);
        // The pixmap is not used after the texture is built from it, so it is disposed here.
        pixmap.dispose();
        return new f.b.a.u.s.n_2(texture);
    }
}
