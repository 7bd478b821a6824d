// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** A caption placed on a timeline between its in and out points. */
public class NvsTimelineCaption extends NvsCaption {
    NvsTimeline timeline;
    boolean clipAffinityEnabled = true;
    final String styleId;

    NvsTimelineCaption(NvsTimeline timeline, String text, long inPoint, long duration, String styleId) {
        this.timeline = timeline;
        this.styleId = styleId == null ? "" : styleId;
        setText(text);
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
        return styleId;
    }

    /** Whether it moves with the clip under it when that clip moves; kept as set. */
    public void setClipAffinityEnabled(boolean enabled) {
        clipAffinityEnabled = enabled;
    }
}
