// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/**
 * A picture effect on a clip: built in (by name), from a package (by id) or custom (a renderer
 * of the caller's). It covers [in point, out point] of the clip; its parameters are kept by NvsFx.
 */
public class NvsVideoFx extends NvsFx {
    static final int TYPE_BUILTIN = 0;
    static final int TYPE_PACKAGE = 1;
    static final int TYPE_CUSTOM = 2;

    NvsVideoClip clip;
    final int type;
    final String name; // built-in name or package id
    final NvsCustomVideoFx.Renderer renderer;

    NvsVideoFx(NvsVideoClip clip, int type, String name, NvsCustomVideoFx.Renderer renderer) {
        this.clip = clip;
        this.type = type;
        this.name = name;
        this.renderer = renderer;
        this.inPoint = 0;
        this.outPoint = clip == null ? 0 : clip.getOutPoint() - clip.getInPoint();
    }

    /** 0 built in, 1 package, 2 custom. */
    public int getVideoFxType() {
        return type;
    }

    public String getBuiltinVideoFxName() {
        return type == TYPE_BUILTIN ? name : "";
    }

    /** Position in the clip's list of raw fx (-1 for the property fx or once removed). */
    public int getIndex() {
        return clip == null ? -1 : clip.rawFxs.indexOf(this);
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public long changeInPoint(long newInPoint) {
        inPoint = Math.max(0, Math.min(newInPoint, outPoint));
        return inPoint;
    }

    public long changeOutPoint(long newOutPoint) {
        outPoint = Math.max(inPoint, newOutPoint);
        return outPoint;
    }

    public void movePosition(long offset) {
        inPoint += offset;
        outPoint += offset;
    }

    NvsVideoFx copyTo(NvsVideoClip other) {
        NvsVideoFx c = new NvsVideoFx(other, type, name, renderer);
        copyFxStateTo(c);
        c.inPoint = inPoint;
        c.outPoint = outPoint;
        return c;
    }
}
