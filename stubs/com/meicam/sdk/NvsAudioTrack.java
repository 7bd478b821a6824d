// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** A track of sound clips. */
public class NvsAudioTrack extends NvsTrack {
    NvsAudioTrack(NvsTimeline timeline) {
        super(timeline);
    }

    @Override
    NvsClip makeClip(String path, long trimIn, long trimOut) {
        NvsMediaFiles.Info info = NvsMediaFiles.probe(path);
        if (info == null || info.type == 2) return null;
        long[] t = trims(info, trimIn, trimOut);
        return t == null ? null : new NvsAudioClip(this, path, t[0], t[1]);
    }

    public NvsAudioClip appendClip(String path) {
        return (NvsAudioClip) appendClipInternal(path, 0, -1);
    }

    public NvsAudioClip appendClip(String path, long trimIn, long trimOut) {
        return (NvsAudioClip) appendClipInternal(path, trimIn, trimOut);
    }

    public NvsAudioClip insertClip(String path, int clipIndex) {
        return (NvsAudioClip) insertClipInternal(path, 0, -1, clipIndex);
    }

    public NvsAudioClip insertClip(String path, long trimIn, long trimOut, int clipIndex) {
        return (NvsAudioClip) insertClipInternal(path, trimIn, trimOut, clipIndex);
    }

    public NvsAudioClip addClip(String path, long inPoint) {
        return (NvsAudioClip) addClipInternal(path, inPoint, 0, -1);
    }

    public NvsAudioClip addClip(String path, long inPoint, long trimIn, long trimOut) {
        return (NvsAudioClip) addClipInternal(path, inPoint, trimIn, trimOut);
    }

    public NvsAudioClip getClipByIndex(int clipIndex) {
        return (NvsAudioClip) clipAt(clipIndex);
    }

    public NvsAudioClip getClipByTimelinePosition(long timelinePos) {
        return (NvsAudioClip) clipAtTime(timelinePos);
    }
}
