// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A track of a timeline: its clips in timeline order and its volume. Appending puts a clip at
 * the end of the track, inserting pushes the later clips back by its length, adding places it at
 * a given in point; removing without keeping the space pulls the later clips forward.
 */
public class NvsTrack extends NvsObject {
    NvsTimeline timeline;
    final List<NvsClip> clips = new ArrayList<>();
    float leftVolumeGain = 1f;
    float rightVolumeGain = 1f;

    NvsTrack(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    /** Makes the clip object of this track's kind; null when the file can't be used. */
    NvsClip makeClip(String path, long trimIn, long trimOut) {
        return null;
    }

    /** Trim points for a file; trimOut < 0 means the whole file. */
    static long[] trims(NvsMediaFiles.Info info, long trimIn, long trimOut) {
        long in = Math.max(0, trimIn);
        long out = trimOut < 0 ? (info.type == 2 ? in + NvsMediaFiles.IMAGE_DURATION_US : info.durationUs) : trimOut;
        if (info.type != 2 && info.durationUs > 0) out = Math.min(out, info.durationUs);
        if (out <= in) return null;
        return new long[]{in, out};
    }

    public int getType() {
        return this instanceof NvsVideoTrack ? 0 : 1;
    }

    public int getIndex() {
        if (timeline == null) return -1;
        return this instanceof NvsVideoTrack ? timeline.videoTracks.indexOf(this) : timeline.audioTracks.indexOf(this);
    }

    public long getDuration() {
        long d = 0;
        for (NvsClip c : clips) d = Math.max(d, c.getOutPoint());
        return d;
    }

    public int getClipCount() {
        return clips.size();
    }

    NvsClip clipAt(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    NvsClip clipAtTime(long pos) {
        for (NvsClip c : clips) {
            if (c.getInPoint() <= pos && pos < c.getOutPoint()) return c;
        }
        return null;
    }

    private void sort() {
        clips.sort((a, b) -> Long.compare(a.inPoint, b.inPoint));
    }

    /** After a clip's length changed by delta: with ripple the clips after it follow. */
    void lengthChanged(NvsClip clip, long delta, boolean ripple) {
        if (!ripple || delta == 0) return;
        int i = clips.indexOf(clip);
        for (int k = i + 1; k < clips.size(); k++) {
            clips.get(k).inPoint += delta;
        }
    }

    NvsClip appendClipInternal(String path, long trimIn, long trimOut) {
        NvsClip c = makeClip(path, trimIn, trimOut);
        if (c == null) return null;
        c.inPoint = getDuration();
        clips.add(c);
        return c;
    }

    NvsClip insertClipInternal(String path, long trimIn, long trimOut, int clipIndex) {
        if (clipIndex < 0 || clipIndex > clips.size()) return null;
        NvsClip c = makeClip(path, trimIn, trimOut);
        if (c == null) return null;
        c.inPoint = clipIndex < clips.size() ? clips.get(clipIndex).inPoint : getDuration();
        long len = c.timelineDuration();
        for (int k = clipIndex; k < clips.size(); k++) clips.get(k).inPoint += len;
        clips.add(clipIndex, c);
        return c;
    }

    NvsClip addClipInternal(String path, long inPoint, long trimIn, long trimOut) {
        NvsClip c = makeClip(path, trimIn, trimOut);
        if (c == null) return null;
        c.inPoint = Math.max(0, inPoint);
        clips.add(c);
        sort();
        return c;
    }

    /** Removes a clip; without keepSpace the clips after it move forward by its length. */
    public boolean removeClip(int clipIndex, boolean keepSpace) {
        NvsClip c = clipAt(clipIndex);
        if (c == null) return false;
        long len = c.timelineDuration();
        clips.remove(clipIndex);
        clipRemoved(c);
        c.track = null;
        if (!keepSpace) {
            for (int k = clipIndex; k < clips.size(); k++) clips.get(k).inPoint -= len;
        }
        return true;
    }

    /** Hook for what the track keeps per clip (transitions). */
    void clipRemoved(NvsClip c) {
    }

    public boolean removeAllClips() {
        for (NvsClip c : clips) {
            clipRemoved(c);
            c.track = null;
        }
        clips.clear();
        return true;
    }

    /**
     * Moves a clip so that it stands at index destClipIndex (the project moves a clip one
     * neighbour at a time: 1 to 2 swaps the two); the clips are then laid end to end from the
     * track's start.
     */
    public boolean moveClip(int clipIndex, int destClipIndex) {
        NvsClip c = clipAt(clipIndex);
        if (c == null || destClipIndex < 0 || destClipIndex >= clips.size()) return false;
        long start = clips.get(0).inPoint;
        clips.remove(clipIndex);
        clips.add(destClipIndex, c);
        long pos = start;
        for (NvsClip k : clips) {
            k.inPoint = pos;
            pos = k.getOutPoint();
        }
        return true;
    }

    /**
     * Moves one clip to a new in point. With moveFollowing the clips after it move by the same
     * amount; otherwise the move is refused (false) when the clip would overlap another one.
     * keepOrder is kept for the caller's sake: the track stays in in-point order either way.
     */
    public boolean moveClip(int clipIndex, long newInPoint, boolean moveFollowing, boolean keepOrder) {
        NvsClip c = clipAt(clipIndex);
        if (c == null || newInPoint < 0) return false;
        long delta = newInPoint - c.inPoint;
        if (moveFollowing) {
            for (int k = clipIndex; k < clips.size(); k++) clips.get(k).inPoint += delta;
            return true;
        }
        long newOut = newInPoint + c.timelineDuration();
        for (NvsClip o : clips) {
            if (o != c && o.getInPoint() < newOut && newInPoint < o.getOutPoint()) return false;
        }
        c.inPoint = newInPoint;
        sort();
        return true;
    }

    public NvsClip getClipByTimelinePosition(long timelinePos) {
        return clipAtTime(timelinePos);
    }

    /** Cuts a clip in two at a timeline position; the second part keeps everything the first has. */
    public boolean splitClip(int clipIndex, long splitPoint) {
        NvsClip c = clipAt(clipIndex);
        if (c == null || splitPoint <= c.getInPoint() || splitPoint >= c.getOutPoint()) return false;
        long filePos = c.GetClipPosByTimelinePosCurvesVariableSpeed(splitPoint);
        NvsClip second = c instanceof NvsVideoClip
                ? ((NvsVideoClip) c).copyFor(this, filePos, c.trimOut)
                : ((NvsAudioClip) c).copyFor(this, filePos, c.trimOut);
        c.trimOut = filePos;
        second.inPoint = c.getOutPoint();
        clips.add(clipIndex + 1, second);
        return true;
    }

    public void setVolumeGain(float left, float right) {
        leftVolumeGain = left;
        rightVolumeGain = right;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(leftVolumeGain, rightVolumeGain);
    }
}
