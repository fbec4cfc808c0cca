package com.game;

import java.lang.reflect.Field;

import app.ui.AssetLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Finds the actors a player sees by the image they show. */
final class Find {
    private Find() {
    }

    /** The first image under group (depth first) showing the sprite of that name, or null. */
    static Image image(Group group, String sprite) {
        TextureRegion wanted = AssetLoader.getSprite(sprite);
        for (Actor child : group.getChildren()) {
            if (child instanceof Image && same(region((Image) child), wanted)) return (Image) child;
            if (child instanceof Group) {
                Image found = image((Group) child, sprite);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The region an image shows. */
    static TextureRegion region(Image image) {
        try {
            Field drawable = Image.class.getDeclaredField("drawable");
            drawable.setAccessible(true);
            Object d = drawable.get(image);
            if (d == null) return null;
            Field region = d.getClass().getDeclaredField("region");
            region.setAccessible(true);
            return (TextureRegion) region.get(d);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static boolean same(TextureRegion a, TextureRegion b) {
        return a != null && b != null && a.texture == b.texture && a.x == b.x && a.y == b.y
                && a.width == b.width && a.height == b.height;
    }
}
