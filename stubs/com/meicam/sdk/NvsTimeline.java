// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A timeline: picture size, frame rate and sound format, its video and audio tracks, and the
 * captions, compound captions and stickers over it (each list in in-point order). Its duration
 * is the end of its longest track. Times are in microseconds.
 */
public class NvsTimeline extends NvsObject {
    NvsVideoResolution videoRes;
    NvsRational videoFps;
    NvsAudioResolution audioRes;
    final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    final List<NvsTimelineCaption> captions = new ArrayList<>();
    final List<NvsTimelineCompoundCaption> compoundCaptions = new ArrayList<>();
    final List<NvsTimelineAnimatedSticker> stickers = new ArrayList<>();
    boolean renderOrderByZValue;
    // watermark as set by addWatermark
    String watermarkPath;
    int watermarkWidth;
    int watermarkHeight;
    float watermarkOpacity = 1f;
    int watermarkPosition;
    int watermarkMarginX;
    int watermarkMarginY;
    /** Where playback or seeking last left this timeline. */
    long currentPosition;

    NvsTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        this.videoRes = videoRes.copy();
        this.videoFps = new NvsRational(fps.num, fps.den);
        this.audioRes = audioRes == null ? null : audioRes.copy();
    }

    public long getDuration() {
        long d = 0;
        for (NvsTrack t : videoTracks) d = Math.max(d, t.getDuration());
        for (NvsTrack t : audioTracks) d = Math.max(d, t.getDuration());
        return d;
    }

    public NvsVideoResolution getVideoRes() {
        return videoRes.copy();
    }

    public NvsRational getVideoFps() {
        return new NvsRational(videoFps.num, videoFps.den);
    }

    /** Changes the picture size; sizes are aligned as the engine wants (width to 4, height to 2). */
    public boolean changeVideoSize(int width, int height) {
        if (width <= 0 || height <= 0) return false;
        videoRes.imageWidth = Math.max(4, width - width % 4);
        videoRes.imageHeight = Math.max(2, height - height % 2);
        return true;
    }

    public int videoTrackCount() {
        return videoTracks.size();
    }

    public int audioTrackCount() {
        return audioTracks.size();
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack t = new NvsVideoTrack(this);
        videoTracks.add(t);
        return t;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack t = new NvsAudioTrack(this);
        audioTracks.add(t);
        return t;
    }

    public NvsVideoTrack getVideoTrackByIndex(int index) {
        return index >= 0 && index < videoTracks.size() ? videoTracks.get(index) : null;
    }

    public NvsAudioTrack getAudioTrackByIndex(int index) {
        return index >= 0 && index < audioTracks.size() ? audioTracks.get(index) : null;
    }

    public boolean removeVideoTrack(int index) {
        if (index < 0 || index >= videoTracks.size()) return false;
        videoTracks.remove(index).timeline = null;
        return true;
    }

    public boolean removeAudioTrack(int index) {
        if (index < 0 || index >= audioTracks.size()) return false;
        audioTracks.remove(index).timeline = null;
        return true;
    }

    // --- captions ---

    void sortCaptions() {
        captions.sort((a, b) -> Long.compare(a.inPoint, b.inPoint));
        compoundCaptions.sort((a, b) -> Long.compare(a.inPoint, b.inPoint));
    }

    void sortStickers() {
        stickers.sort((a, b) -> Long.compare(a.inPoint, b.inPoint));
    }

    public NvsTimelineCaption addCaption(String text, long inPoint, long duration, String captionStylePackageId) {
        if (duration <= 0 || inPoint < 0) return null;
        NvsTimelineCaption c = new NvsTimelineCaption(this, text, inPoint, duration, captionStylePackageId);
        captions.add(c);
        sortCaptions();
        return c;
    }

    public NvsTimelineCaption addModularCaption(String text, long inPoint, long duration) {
        return addCaption(text, inPoint, duration, null);
    }

    public NvsTimelineCaption getFirstCaption() {
        return captions.isEmpty() ? null : captions.get(0);
    }

    /** Captions showing at a timeline position. */
    public List<NvsTimelineCaption> getCaptionsByTimelinePosition(long pos) {
        List<NvsTimelineCaption> out = new ArrayList<>();
        for (NvsTimelineCaption c : captions) {
            if (c.inPoint <= pos && pos < c.outPoint) out.add(c);
        }
        return out;
    }

    /** Removes a caption and gives the one after it (null at the end or when it isn't here). */
    public NvsTimelineCaption removeCaption(NvsTimelineCaption caption) {
        int i = captions.indexOf(caption);
        if (i < 0) return null;
        captions.remove(i).timeline = null;
        return i < captions.size() ? captions.get(i) : null;
    }

    public NvsTimelineCompoundCaption addCompoundCaption(long inPoint, long duration, String packageId) {
        if (duration <= 0 || inPoint < 0 || packageId == null || packageId.isEmpty()) return null;
        NvsTimelineCompoundCaption c = new NvsTimelineCompoundCaption(this, inPoint, duration, packageId);
        compoundCaptions.add(c);
        sortCaptions();
        return c;
    }

    public NvsTimelineCompoundCaption getFirstCompoundCaption() {
        return compoundCaptions.isEmpty() ? null : compoundCaptions.get(0);
    }

    public List<NvsTimelineCompoundCaption> getCompoundCaptionsByTimelinePosition(long pos) {
        List<NvsTimelineCompoundCaption> out = new ArrayList<>();
        for (NvsTimelineCompoundCaption c : compoundCaptions) {
            if (c.inPoint <= pos && pos < c.outPoint) out.add(c);
        }
        return out;
    }

    public NvsTimelineCompoundCaption removeCompoundCaption(NvsTimelineCompoundCaption caption) {
        int i = compoundCaptions.indexOf(caption);
        if (i < 0) return null;
        compoundCaptions.remove(i).timeline = null;
        return i < compoundCaptions.size() ? compoundCaptions.get(i) : null;
    }

    // --- stickers ---

    private NvsTimelineAnimatedSticker addSticker(long inPoint, long duration, String packageId, String imagePath) {
        if (duration <= 0 || inPoint < 0) return null;
        float w;
        float h;
        NvsMediaFiles.Info info = imagePath == null ? null : NvsMediaFiles.probe(imagePath);
        if (info != null && info.width > 0 && info.height > 0) {
            w = info.width;
            h = info.height;
        } else {
            w = h = Math.min(videoRes.imageWidth, videoRes.imageHeight) / 3f;
        }
        NvsTimelineAnimatedSticker s = new NvsTimelineAnimatedSticker(this, inPoint, duration, packageId, imagePath, w, h);
        stickers.add(s);
        sortStickers();
        return s;
    }

    public NvsTimelineAnimatedSticker addAnimatedSticker(long inPoint, long duration, String packageId) {
        if (packageId == null || packageId.isEmpty()) return null;
        return addSticker(inPoint, duration, packageId, null);
    }

    public NvsTimelineAnimatedSticker addCustomAnimatedSticker(long inPoint, long duration, String packageId, String customImagePath) {
        if (customImagePath == null || !NvsMediaFiles.exists(customImagePath)) return null;
        return addSticker(inPoint, duration, packageId, customImagePath);
    }

    public List<NvsTimelineAnimatedSticker> getAnimatedStickersByTimelinePosition(long pos) {
        List<NvsTimelineAnimatedSticker> out = new ArrayList<>();
        for (NvsTimelineAnimatedSticker s : stickers) {
            if (s.inPoint <= pos && pos < s.outPoint) out.add(s);
        }
        return out;
    }

    public NvsTimelineAnimatedSticker removeAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        int i = stickers.indexOf(sticker);
        if (i < 0) return null;
        stickers.remove(i).timeline = null;
        return i < stickers.size() ? stickers.get(i) : null;
    }

    // --- watermark and render order ---

    public boolean addWatermark(String path, int displayWidth, int displayHeight, float opacity, int position, int marginX, int marginY) {
        if (path == null || !NvsMediaFiles.exists(path)) return false;
        watermarkPath = path;
        watermarkWidth = displayWidth;
        watermarkHeight = displayHeight;
        watermarkOpacity = opacity;
        watermarkPosition = position;
        watermarkMarginX = marginX;
        watermarkMarginY = marginY;
        return true;
    }

    public void deleteWatermark() {
        watermarkPath = null;
    }

    public void setWatermarkOpacity(float opacity) {
        watermarkOpacity = opacity;
    }

    /** Takes off the applied theme; themes are never applied here, so there is none to take off. */
    public void removeCurrentTheme() {
    }

    public void enableRenderOrderByZValue(boolean enable) {
        renderOrderByZValue = enable;
    }
}
