// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/**
 * The types a caller's own picture effect is written against. The stand-in renders nothing, so
 * it never calls a renderer; it only keeps the ones added to clips and tracks.
 */
public class NvsCustomVideoFx {
    private NvsCustomVideoFx() {
    }

    /** A frame as a GL texture. */
    public static class VideoFrame {
        public int texId;
        public int width;
        public int height;
        public boolean isUpsideDownTexture;
    }

    /** What one render call gets: the frames and the effect's times (microseconds). */
    public static class RenderContext {
        public VideoFrame inputVideoFrame;
        public VideoFrame outputVideoFrame;
        public long effectTime;
        public long effectStartTime;
        public long effectEndTime;
    }

    /** The caller's effect. */
    public interface Renderer {
        void onInit();

        void onCleanup();

        void onPreloadResources();

        void onRender(RenderContext renderContext);
    }
}
