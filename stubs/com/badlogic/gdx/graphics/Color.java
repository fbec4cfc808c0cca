// Stand-in for libGDX's Color: r, g, b and a, and the named colours the game uses.
package com.badlogic.gdx.graphics;


public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);          // white
    public static final Color LIGHT_GRAY = new Color(0.75f, 0.75f, 0.75f, 1); // light grey, pressed tint
    public static final Color CLEAR = new Color(0, 0, 0, 0);          // clear
    public static final Color GOLD = new Color(1, 0.84f, 0, 1);      // gold, highlight
    public static final Color YELLOW = new Color(1, 1, 0, 1);          // yellow, amounts
    public static final Color BROWN = new Color(0.2f, 0.1f, 0, 1);    // dark brown, text shadow
    public static final Color RED = new Color(1, 0.2f, 0.2f, 1);    // red, warnings

    public float r, g, b, a;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public Color set(Color color) {
        return set(color.r, color.g, color.b, color.a);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Color)) return false;
        Color c = (Color) o;
        return r == c.r && g == c.g && b == c.b && a == c.a;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{r, g, b, a});
    }

    @Override
    public String toString() {
        return "Color(" + r + ", " + g + ", " + b + ", " + a + ")";
    }
}
