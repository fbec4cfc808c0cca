// Stand-in for the engine's Texture (libGDX Texture): keeps the image size and filters, uploads nothing.
package f.b.a.u;

public class m_2 {
    /** TextureFilter */
    public enum b_2 { Nearest, Linear }

    public final int width, height;
    public b_2 minFilter = b_2.Nearest, magFilter = b_2.Nearest;

    public m_2(k_2 pixmap) {
        width = pixmap.width;
        height = pixmap.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** setFilter(min, mag) */
    public void x(b_2 min, b_2 mag) {
        minFilter = min;
        magFilter = mag;
    }

    public void dispose() {
    }
}
