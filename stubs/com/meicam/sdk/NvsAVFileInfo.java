// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** What a media file holds, as read from the file (see NvsStreamingContext.getAVFileInfo). */
public class NvsAVFileInfo {
    private final NvsMediaFiles.Info info;

    NvsAVFileInfo(NvsMediaFiles.Info info) {
        this.info = info;
    }

    public long getDuration() {
        return info.durationUs;
    }

    public int getVideoStreamCount() {
        return info.hasVideo ? 1 : 0;
    }

    public NvsSize getVideoStreamDimension(int streamIndex) {
        if (streamIndex != 0 || !info.hasVideo) return new NvsSize(0, 0);
        return new NvsSize(info.width, info.height);
    }

    /** Rotation in quarter turns: 0, 1 (90°), 2 (180°), 3 (270°). */
    public int getVideoStreamRotation(int streamIndex) {
        return streamIndex == 0 ? info.rotation : 0;
    }

    public NvsRational getVideoStreamFrameRate(int streamIndex) {
        return new NvsRational(info.frameRate.num, info.frameRate.den);
    }
}
