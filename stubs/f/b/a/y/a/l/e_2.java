// Stand-in for the engine's Drawable under its obfuscated name: something an Image shows, with a natural size.
package f.b.a.y.a.l;

public interface e_2 {
    float getMinWidth();

    float getMinHeight();
}
