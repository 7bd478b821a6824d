// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of a media file placed on a track: the file, its trim in and out points (file time),
 * its in point on the timeline, its speed (constant or a curve) and volume, and its audio fx.
 * The out point follows: in point + (trim out - trim in) / speed. Times are in microseconds.
 */
public class NvsClip extends NvsObject {
    NvsTrack track;
    String filePath;
    long trimIn;
    long trimOut;
    long inPoint;
    double speed = 1.0;
    boolean keepAudioPitch = true;
    /** Speed curve: x is the position in the trimmed file (0..1), y the speed there. */
    double[] curveX;
    double[] curveY;
    String curveString;
    float leftVolumeGain = 1f;
    float rightVolumeGain = 1f;
    long fadeInDuration;
    long fadeOutDuration;
    final List<NvsAudioFx> audioFxs = new ArrayList<>();
    NvsAudioFx volumeFx;

    NvsClip(NvsTrack track, String filePath, long trimIn, long trimOut) {
        this.track = track;
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    /** Length on the timeline, following trim and speed. */
    long timelineDuration() {
        long span = Math.max(0, trimOut - trimIn);
        if (curveX != null) {
            return Math.round(span * curveIntegral(1.0));
        }
        return speed <= 0 ? span : Math.round(span / speed);
    }

    /** Timeline time per unit of file time, integrated over [0, s] of the trimmed file (s in 0..1). */
    private double curveIntegral(double s) {
        int steps = 1000;
        double sum = 0;
        double h = s / steps;
        for (int i = 0; i < steps; i++) {
            double x = (i + 0.5) * h;
            sum += h / Math.max(0.01, curveSpeedAt(x));
        }
        return sum;
    }

    private double curveSpeedAt(double x) {
        int n = curveX.length;
        if (x <= curveX[0]) return curveY[0];
        for (int i = 1; i < n; i++) {
            if (x <= curveX[i]) {
                double f = (x - curveX[i - 1]) / Math.max(1e-9, curveX[i] - curveX[i - 1]);
                return curveY[i - 1] + (curveY[i] - curveY[i - 1]) * f;
            }
        }
        return curveY[n - 1];
    }

    public int getType() {
        return this instanceof NvsVideoClip ? 0 : 1;
    }

    public String getFilePath() {
        return filePath;
    }

    /** Points the clip at another readable file; trim points stay. */
    public boolean changeFilePath(String path) {
        if (NvsMediaFiles.probe(path) == null) return false;
        filePath = path;
        return true;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return inPoint + timelineDuration();
    }

    public int getIndex() {
        return track == null ? -1 : track.clips.indexOf(this);
    }

    /** Moves the trim in point; with affectSibling the clips after it follow the change of length. */
    public long changeTrimInPoint(long newTrimIn, boolean affectSibling) {
        long before = getOutPoint();
        trimIn = Math.max(0, Math.min(newTrimIn, trimOut - 1));
        if (track != null) track.lengthChanged(this, getOutPoint() - before, affectSibling);
        return trimIn;
    }

    /** Moves the trim out point; with affectSibling the clips after it follow the change of length. */
    public long changeTrimOutPoint(long newTrimOut, boolean affectSibling) {
        long before = getOutPoint();
        trimOut = Math.max(trimIn + 1, newTrimOut);
        if (track != null) track.lengthChanged(this, getOutPoint() - before, affectSibling);
        return trimOut;
    }

    /** Shifts both trim points by offset (file time), keeping the clip's length and in point. */
    public void moveTrimPoint(long offset) {
        long length = trimOut - trimIn;
        trimIn = Math.max(0, trimIn + offset);
        trimOut = trimIn + length;
    }

    public double getSpeed() {
        return speed;
    }

    public void changeSpeed(double newSpeed) {
        changeSpeed(newSpeed, keepAudioPitch);
    }

    public void changeSpeed(double newSpeed, boolean keepAudioPitch) {
        if (newSpeed <= 0) return;
        long before = getOutPoint();
        this.speed = newSpeed;
        this.keepAudioPitch = keepAudioPitch;
        curveX = null;
        curveY = null;
        curveString = null;
        if (track != null) track.lengthChanged(this, getOutPoint() - before, true);
    }

    /**
     * Sets a speed curve written as "(x,y)(x,y)...": x the position in the trimmed file (scaled
     * to 0..1 by the last x), y the speed there, linear between points. An empty or unreadable
     * curve gives false and changes nothing.
     */
    public boolean changeCurvesVariableSpeed(String curves, boolean keepAudioPitch) {
        if (curves == null || curves.trim().isEmpty()) return false;
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\\(\\s*(-?[0-9.eE+-]+)\\s*,\\s*(-?[0-9.eE+-]+)\\s*\\)").matcher(curves);
        List<double[]> pts = new ArrayList<>();
        try {
            while (m.find()) {
                pts.add(new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))});
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (pts.size() < 2) return false;
        pts.sort((a, b) -> Double.compare(a[0], b[0]));
        double x0 = pts.get(0)[0];
        double range = pts.get(pts.size() - 1)[0] - x0;
        if (range <= 0) return false;
        double[] xs = new double[pts.size()];
        double[] ys = new double[pts.size()];
        for (int i = 0; i < xs.length; i++) {
            xs[i] = (pts.get(i)[0] - x0) / range;
            ys[i] = pts.get(i)[1];
            if (ys[i] <= 0) return false;
        }
        long before = getOutPoint();
        curveX = xs;
        curveY = ys;
        curveString = curves;
        speed = 1.0;
        this.keepAudioPitch = keepAudioPitch;
        if (track != null) track.lengthChanged(this, getOutPoint() - before, true);
        return true;
    }

    /** File position (trim in included) shown at a timeline position, following speed or curve. */
    public long GetClipPosByTimelinePosCurvesVariableSpeed(long timelinePos) {
        long t = Math.max(0, Math.min(timelinePos - inPoint, timelineDuration()));
        long span = Math.max(0, trimOut - trimIn);
        if (curveX == null) {
            return trimIn + Math.round(t * speed);
        }
        double total = curveIntegral(1.0);
        if (span == 0 || total <= 0) return trimIn;
        double target = t / (double) span;
        double lo = 0, hi = 1;
        for (int i = 0; i < 40; i++) {
            double mid = (lo + hi) / 2;
            if (curveIntegral(mid) < target) lo = mid; else hi = mid;
        }
        return trimIn + Math.round(lo * span);
    }

    /** Timeline position at which a file position (trim in included) is shown. */
    public long GetTimelinePosByClipPosCurvesVariableSpeed(long clipPos) {
        long span = Math.max(0, trimOut - trimIn);
        long p = Math.max(0, Math.min(clipPos - trimIn, span));
        if (curveX == null) {
            return inPoint + (speed <= 0 ? p : Math.round(p / speed));
        }
        if (span == 0) return inPoint;
        return inPoint + Math.round(span * curveIntegral(p / (double) span));
    }

    public String getClipVariableSpeedCurvesString() {
        return curveString == null ? "" : curveString;
    }

    public void setVolumeGain(float left, float right) {
        leftVolumeGain = left;
        rightVolumeGain = right;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(leftVolumeGain, rightVolumeGain);
    }

    public void setAudioFadeInDuration(long duration) {
        fadeInDuration = Math.max(0, duration);
    }

    public void setAudioFadeOutDuration(long duration) {
        fadeOutDuration = Math.max(0, duration);
    }

    public long getFadeInDuration() {
        return fadeInDuration;
    }

    public long getFadeOutDuration() {
        return fadeOutDuration;
    }

    public NvsAudioFx appendAudioFx(String fxName) {
        NvsAudioFx fx = new NvsAudioFx(this, fxName);
        audioFxs.add(fx);
        return fx;
    }

    public boolean removeAllAudioFx() {
        audioFxs.clear();
        return true;
    }

    /** The clip's own volume fx ("Left Gain", "Right Gain" keyframes), made on first use. */
    public NvsAudioFx getAudioVolumeFx() {
        if (volumeFx == null) {
            volumeFx = new NvsAudioFx(this, "Volume");
        }
        return volumeFx;
    }

    /** Copies what the caller set on this clip to another one (split, copy). */
    void copyClipStateTo(NvsClip c) {
        c.speed = speed;
        c.keepAudioPitch = keepAudioPitch;
        c.curveX = curveX;
        c.curveY = curveY;
        c.curveString = curveString;
        c.leftVolumeGain = leftVolumeGain;
        c.rightVolumeGain = rightVolumeGain;
        for (NvsAudioFx fx : audioFxs) {
            NvsAudioFx n = new NvsAudioFx(c, fx.name);
            fx.copyFxStateTo(n);
            c.audioFxs.add(n);
        }
        if (volumeFx != null) {
            c.volumeFx = new NvsAudioFx(c, volumeFx.name);
            volumeFx.copyFxStateTo(c.volumeFx);
        }
        c.copyAttachmentsFrom(this);
    }
}
