// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** A colour with float channels in 0..1. */
public class NvsColor {
    public float r;
    public float g;
    public float b;
    public float a;

    public NvsColor() {
    }

    public NvsColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    NvsColor copy() {
        return new NvsColor(r, g, b, a);
    }

    static NvsColor copyOf(NvsColor c) {
        return c == null ? null : c.copy();
    }
}
