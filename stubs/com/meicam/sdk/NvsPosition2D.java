// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** A 2D point in the engine's coordinates. */
public class NvsPosition2D {
    public float x;
    public float y;

    public NvsPosition2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    NvsPosition2D copy() {
        return new NvsPosition2D(x, y);
    }
}
