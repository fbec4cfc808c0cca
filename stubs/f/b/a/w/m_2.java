// Stand-in for the engine's 3D vector (obfuscated name of libGDX's Vector3): x = g, y = h, z = i.
package f.b.a.w;

public class m_2 {
    public float g, h, i;

    public m_2(float x, float y, float z) {
        g = x;
        h = y;
        i = z;
    }
}
