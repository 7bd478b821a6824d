// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** A picture effect over a span of a video track, with its z value; parameters kept by NvsFx. */
public class NvsTrackVideoFx extends NvsFx {
    NvsVideoTrack track;
    final int type;
    final String name;
    final NvsCustomVideoFx.Renderer renderer;

    NvsTrackVideoFx(NvsVideoTrack track, int type, String name, NvsCustomVideoFx.Renderer renderer, long inPoint, long outPoint) {
        this.track = track;
        this.type = type;
        this.name = name;
        this.renderer = renderer;
        this.inPoint = inPoint;
        this.outPoint = outPoint;
    }

    public int getVideoFxType() {
        return type;
    }

    public String getBuiltinVideoFxName() {
        return type == NvsVideoFx.TYPE_BUILTIN ? name : "";
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public long changeInPoint(long newInPoint) {
        if (newInPoint < outPoint) inPoint = Math.max(0, newInPoint);
        if (track != null) track.sortTrackFx();
        return inPoint;
    }

    public long changeOutPoint(long newOutPoint) {
        if (newOutPoint > inPoint) outPoint = newOutPoint;
        return outPoint;
    }

    public void movePosition(long offset) {
        long d = outPoint - inPoint;
        inPoint = Math.max(0, inPoint + offset);
        outPoint = inPoint + d;
        if (track != null) track.sortTrackFx();
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float z) {
        zValue = z;
    }
}
