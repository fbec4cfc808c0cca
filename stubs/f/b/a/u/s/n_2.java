// Stand-in for the engine's TextureRegion (libGDX TextureRegion): c() = region width, b() = region height.
package f.b.a.u.s;

import f.b.a.u.m_2;

public class n_2 {
    public m_2 texture;
    public int x, y, width, height;

    public n_2(m_2 texture) {
        this(texture, 0, 0, texture.width, texture.height);
    }

    public n_2(m_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** getRegionWidth */
    public int c() {
        return width;
    }

    /** getRegionHeight */
    public int b() {
        return height;
    }

    /** getTexture */
    public m_2 f() {
        return texture;
    }
}
