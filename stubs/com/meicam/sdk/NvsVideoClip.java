// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A video or picture clip: besides what every clip keeps, its picture effects (the "raw" fx, in
 * order), its property fx, and the picture settings the caller makes.
 */
public class NvsVideoClip extends NvsClip {
    final List<NvsVideoFx> rawFxs = new ArrayList<>();
    NvsVideoFx propertyFx;
    int videoType; // 0 video, 1 picture
    int imageMotionMode;
    boolean imageMotionAnimationEnabled = true;
    int extraVideoRotation;
    int clipWrapMode;
    int blendingMode;
    float opacity = 1f;

    NvsVideoClip(NvsTrack track, String filePath, long trimIn, long trimOut, int videoType) {
        super(track, filePath, trimIn, trimOut);
        this.videoType = videoType;
    }

    /** 0 video, 1 picture. */
    public int getVideoType() {
        return videoType;
    }

    /** Points the clip at another file of the same kind; trim points stay. */
    public boolean changeFilePath(String path) {
        NvsMediaFiles.Info info = NvsMediaFiles.probe(path);
        if (info == null) return false;
        filePath = path;
        videoType = info.type == 2 ? 1 : 0;
        return true;
    }

    private NvsVideoFx add(int index, int type, String name, NvsCustomVideoFx.Renderer r) {
        if (type != NvsVideoFx.TYPE_CUSTOM && (name == null || name.isEmpty())) return null;
        if (type == NvsVideoFx.TYPE_CUSTOM && r == null) return null;
        NvsVideoFx fx = new NvsVideoFx(this, type, name, r);
        if (index < 0 || index > rawFxs.size()) index = rawFxs.size();
        rawFxs.add(index, fx);
        return fx;
    }

    public NvsVideoFx appendRawBuiltinFx(String fxName) {
        return add(-1, NvsVideoFx.TYPE_BUILTIN, fxName, null);
    }

    public NvsVideoFx insertRawBuiltinFx(String fxName, int index) {
        return add(index, NvsVideoFx.TYPE_BUILTIN, fxName, null);
    }

    public NvsVideoFx appendRawCustomFx(NvsCustomVideoFx.Renderer renderer) {
        return add(-1, NvsVideoFx.TYPE_CUSTOM, null, renderer);
    }

    public NvsVideoFx insertRawCustomFx(NvsCustomVideoFx.Renderer renderer, int index) {
        return add(index, NvsVideoFx.TYPE_CUSTOM, null, renderer);
    }

    private NvsVideoFx ranged(NvsVideoFx fx, long inPoint, long duration) {
        if (fx != null) {
            fx.inPoint = Math.max(0, inPoint);
            fx.outPoint = fx.inPoint + Math.max(0, duration);
        }
        return fx;
    }

    /** As appendRawBuiltinFx, covering [inPoint, inPoint + duration) of the clip. */
    public NvsVideoFx appendRawBuiltinFx(String fxName, long inPoint, long duration) {
        return ranged(appendRawBuiltinFx(fxName), inPoint, duration);
    }

    public NvsVideoFx insertRawBuiltinFx(String fxName, int index, long inPoint, long duration) {
        return ranged(insertRawBuiltinFx(fxName, index), inPoint, duration);
    }

    public NvsVideoFx appendRawCustomFx(NvsCustomVideoFx.Renderer renderer, long inPoint, long duration) {
        return ranged(appendRawCustomFx(renderer), inPoint, duration);
    }

    public NvsVideoFx insertRawCustomFx(NvsCustomVideoFx.Renderer renderer, int index, long inPoint, long duration) {
        return ranged(insertRawCustomFx(renderer, index), inPoint, duration);
    }

    public int getRawFxCount() {
        return rawFxs.size();
    }

    public NvsVideoFx getRawFxByIndex(int index) {
        return index >= 0 && index < rawFxs.size() ? rawFxs.get(index) : null;
    }

    public boolean removeRawFx(int index) {
        if (index < 0 || index >= rawFxs.size()) return false;
        rawFxs.remove(index).clip = null;
        return true;
    }

    /** The clip's own transform fx (the built-in "Property"), made on first use. */
    public NvsVideoFx getPropertyVideoFx() {
        if (propertyFx == null) {
            propertyFx = new NvsVideoFx(this, NvsVideoFx.TYPE_BUILTIN, "Property", null);
        }
        return propertyFx;
    }

    public int getImageMotionMode() {
        return imageMotionMode;
    }

    public void setImageMotionMode(int mode) {
        imageMotionMode = mode;
    }

    public void setImageMotionAnimationEnabled(boolean enabled) {
        imageMotionAnimationEnabled = enabled;
    }

    public void setExtraVideoRotation(int rotation) {
        extraVideoRotation = rotation;
    }

    public void setClipWrapMode(int mode) {
        clipWrapMode = mode;
    }

    public void setBlendingMode(int mode) {
        blendingMode = mode;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /** A copy of this clip for another place (split, copy): settings and effects included. */
    NvsVideoClip copyFor(NvsTrack track, long trimIn, long trimOut) {
        NvsVideoClip c = new NvsVideoClip(track, filePath, trimIn, trimOut, videoType);
        copyClipStateTo(c);
        for (NvsVideoFx fx : rawFxs) c.rawFxs.add(fx.copyTo(c));
        if (propertyFx != null) c.propertyFx = propertyFx.copyTo(c);
        c.imageMotionMode = imageMotionMode;
        c.imageMotionAnimationEnabled = imageMotionAnimationEnabled;
        c.extraVideoRotation = extraVideoRotation;
        c.clipWrapMode = clipWrapMode;
        c.blendingMode = blendingMode;
        c.opacity = opacity;
        return c;
    }
}
