// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** A track of video and picture clips, with the transitions after its clips and its track fx. */
public class NvsVideoTrack extends NvsTrack {
    /** Transition after a clip (its source clip). */
    final Map<NvsClip, NvsVideoTransition> transitions = new IdentityHashMap<>();
    final List<NvsTrackVideoFx> trackFxs = new ArrayList<>();

    NvsVideoTrack(NvsTimeline timeline) {
        super(timeline);
    }

    @Override
    NvsClip makeClip(String path, long trimIn, long trimOut) {
        NvsMediaFiles.Info info = NvsMediaFiles.probe(path);
        if (info == null || !info.hasVideo) return null;
        long[] t = trims(info, trimIn, trimOut);
        return t == null ? null : new NvsVideoClip(this, path, t[0], t[1], info.type == 2 ? 1 : 0);
    }

    @Override
    void clipRemoved(NvsClip c) {
        transitions.remove(c);
    }

    public NvsVideoClip appendClip(String path) {
        return (NvsVideoClip) appendClipInternal(path, 0, -1);
    }

    public NvsVideoClip appendClip(String path, long trimIn, long trimOut) {
        return (NvsVideoClip) appendClipInternal(path, trimIn, trimOut);
    }

    public NvsVideoClip insertClip(String path, int clipIndex) {
        return (NvsVideoClip) insertClipInternal(path, 0, -1, clipIndex);
    }

    public NvsVideoClip insertClip(String path, long trimIn, long trimOut, int clipIndex) {
        return (NvsVideoClip) insertClipInternal(path, trimIn, trimOut, clipIndex);
    }

    public NvsVideoClip addClip(String path, long inPoint) {
        return (NvsVideoClip) addClipInternal(path, inPoint, 0, -1);
    }

    public NvsVideoClip addClip(String path, long inPoint, long trimIn, long trimOut) {
        return (NvsVideoClip) addClipInternal(path, inPoint, trimIn, trimOut);
    }

    public NvsVideoClip getClipByIndex(int clipIndex) {
        return (NvsVideoClip) clipAt(clipIndex);
    }

    public NvsVideoClip getClipByTimelinePosition(long timelinePos) {
        return (NvsVideoClip) clipAtTime(timelinePos);
    }

    private NvsVideoTransition setTransition(int srcClipIndex, int type, String name, NvsCustomVideoTransition.Renderer r) {
        NvsClip src = clipAt(srcClipIndex);
        if (src == null || srcClipIndex >= clips.size() - 1) return null;
        if (type != NvsVideoTransition.TYPE_CUSTOM && (name == null || name.isEmpty())) {
            transitions.remove(src);
            return null;
        }
        NvsVideoTransition t = new NvsVideoTransition(this, src, type, name, r);
        transitions.put(src, t);
        return t;
    }

    /** Sets the transition after a clip by built-in name; an empty name removes it. */
    public NvsVideoTransition setBuiltinTransition(int srcClipIndex, String transitionName) {
        return setTransition(srcClipIndex, NvsVideoTransition.TYPE_BUILTIN, transitionName, null);
    }

    public NvsVideoTransition setPackagedTransition(int srcClipIndex, String packageId) {
        return setTransition(srcClipIndex, NvsVideoTransition.TYPE_PACKAGE, packageId, null);
    }

    public NvsVideoTransition setCustomVideoTransition(int srcClipIndex, NvsCustomVideoTransition.Renderer renderer) {
        if (renderer == null) return setTransition(srcClipIndex, NvsVideoTransition.TYPE_BUILTIN, null, null);
        return setTransition(srcClipIndex, NvsVideoTransition.TYPE_CUSTOM, null, renderer);
    }

    private NvsTrackVideoFx addTrackFx(long inPoint, long duration, int type, String name, NvsCustomVideoFx.Renderer r) {
        if (duration <= 0) return null;
        if (type != NvsVideoFx.TYPE_CUSTOM && (name == null || name.isEmpty())) return null;
        NvsTrackVideoFx fx = new NvsTrackVideoFx(this, type, name, r, inPoint, inPoint + duration);
        trackFxs.add(fx);
        sortTrackFx();
        return fx;
    }

    void sortTrackFx() {
        trackFxs.sort((a, b) -> Long.compare(a.inPoint, b.inPoint));
    }

    public NvsTrackVideoFx addBuiltinTrackVideoFx(long inPoint, long duration, String fxName) {
        return addTrackFx(inPoint, duration, NvsVideoFx.TYPE_BUILTIN, fxName, null);
    }

    public NvsTrackVideoFx addCustomTrackVideoFx(long inPoint, long duration, NvsCustomVideoFx.Renderer renderer) {
        if (renderer == null) return null;
        return addTrackFx(inPoint, duration, NvsVideoFx.TYPE_CUSTOM, null, renderer);
    }

    public NvsTrackVideoFx getFirstTrackVideoFx() {
        return trackFxs.isEmpty() ? null : trackFxs.get(0);
    }

    /** Track fx covering a timeline position. */
    public List<NvsTrackVideoFx> getTrackVideoFxByPosition(long timelinePos) {
        List<NvsTrackVideoFx> out = new ArrayList<>();
        for (NvsTrackVideoFx fx : trackFxs) {
            if (fx.inPoint <= timelinePos && timelinePos < fx.outPoint) out.add(fx);
        }
        return out;
    }

    /** Removes a track fx and gives the one after it (null at the end or when it isn't here). */
    public NvsTrackVideoFx removeTrackVideoFx(NvsTrackVideoFx fx) {
        int i = trackFxs.indexOf(fx);
        if (i < 0) return null;
        trackFxs.remove(i);
        fx.track = null;
        return i < trackFxs.size() ? trackFxs.get(i) : null;
    }
}
