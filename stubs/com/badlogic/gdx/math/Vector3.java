// Stand-in for libGDX's Vector3: a 3D point (x, y, z).
package com.badlogic.gdx.math;

public class Vector3 {
    public float x, y, z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
