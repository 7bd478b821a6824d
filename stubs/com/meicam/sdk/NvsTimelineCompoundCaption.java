// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** A compound caption placed on a timeline between its in and out points. */
public class NvsTimelineCompoundCaption extends NvsCompoundCaption {
    NvsTimeline timeline;
    boolean clipAffinityEnabled = true;
    final String packageId;

    NvsTimelineCompoundCaption(NvsTimeline timeline, long inPoint, long duration, String packageId) {
        super(1);
        this.timeline = timeline;
        this.packageId = packageId == null ? "" : packageId;
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public long changeInPoint(long newInPoint) {
        if (newInPoint >= 0 && newInPoint < outPoint) inPoint = newInPoint;
        if (timeline != null) timeline.sortCaptions();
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
        if (timeline != null) timeline.sortCaptions();
    }

    public String getCaptionStylePackageId() {
        return packageId;
    }

    /** Whether it moves with the clip under it when that clip moves; kept as set. */
    public void setClipAffinityEnabled(boolean enabled) {
        clipAffinityEnabled = enabled;
    }
}
