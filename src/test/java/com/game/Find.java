package com.game;

import java.lang.reflect.Field;

import app.ui.AssetLoader;
import f.b.a.u.s.n_2;
import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.k.d_2;

/** Finds the actors a player sees by the image they show. */
final class Find {
    private Find() {
    }

    /** The first image under group (depth first) showing the sprite of that name, or null. */
    static d_2 image(e_2 group, String sprite) {
        n_2 wanted = AssetLoader.getSprite(sprite);
        for (b_2 child : group.N0()) {
            if (child instanceof d_2 && same(region((d_2) child), wanted)) return (d_2) child;
            if (child instanceof e_2) {
                d_2 found = image((e_2) child, sprite);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The region an image shows. */
    static n_2 region(d_2 image) {
        try {
            Field drawable = d_2.class.getDeclaredField("drawable");
            drawable.setAccessible(true);
            Object d = drawable.get(image);
            if (d == null) return null;
            Field region = d.getClass().getDeclaredField("region");
            region.setAccessible(true);
            return (n_2) region.get(d);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static boolean same(n_2 a, n_2 b) {
        return a != null && b != null && a.texture == b.texture && a.x == b.x && a.y == b.y
                && a.width == b.width && a.height == b.height;
    }
}
