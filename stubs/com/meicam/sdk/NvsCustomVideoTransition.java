// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/**
 * The types a caller's own transition is written against. The stand-in renders nothing, so it
 * never calls a renderer; it only keeps the ones set on tracks.
 */
public class NvsCustomVideoTransition {
    private NvsCustomVideoTransition() {
    }

    /** A frame as a GL texture. */
    public static class VideoFrame {
        public int texId;
        public int width;
        public int height;
        public boolean isUpsideDownTexture;
    }

    /** What one render call gets: the outgoing and incoming frames, the output and the progress (0..1). */
    public static class RenderContext {
        public VideoFrame outGoingVideoFrame;
        public VideoFrame comingInVideoFrame;
        public VideoFrame outputVideoFrame;
        public float progress;
    }

    /** The caller's transition. */
    public interface Renderer {
        void onInit();

        void onCleanup();

        void onPreloadResources();

        void onRender(RenderContext renderContext);
    }
}
