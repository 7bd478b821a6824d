package com.google.android.exoplayer2;

import android.os.Looper;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

/**
 * The program's short name for the ExoPlayer implementation (ExoPlayerImpl) it gets from
 * s_2.a(): holds the real ExoPlayer and hands each call on. Short members:
 * B = prepare, C = release, D(listener) = removeListener, I(sources) = setMediaSources,
 * J(play) = setPlayWhenReady, L(view) = setVideoSurfaceView, N = stop, o = getCurrentPosition,
 * q = getCurrentTimeline (with p = getWindowCount, n = getWindow), s = getDuration,
 * t = getPlayWhenReady, u = getPlaybackState, T and M = the application-thread check
 * (ExoPlayer's verifyApplicationThread: the player may only be used from its looper's thread;
 * M is taken to be the same check), l.a(listener) = addListener.
 */
public class g0_2 extends e_2 implements t_2 {
    public final ExoPlayer exoPlayer;
    public final Listeners l = new Listeners();

    public g0_2(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
    }

    public void B() {
        prepare();
    }

    public void C() {
        release();
    }

    public void D(Player.Listener listener) {
        removeListener(listener);
    }

    public void I(List<MediaSource> mediaSources) {
        exoPlayer.setMediaSources(mediaSources);
    }

    public void J(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void L(SurfaceView surfaceView) {
        setVideoSurfaceView(surfaceView);
    }

    public void M() {
        T();
    }

    public void N() {
        stop();
    }

    public long o() {
        return getCurrentPosition();
    }

    public CurrentTimeline q() {
        return new CurrentTimeline(getCurrentTimeline());
    }

    public long s() {
        return getDuration();
    }

    public boolean t() {
        return getPlayWhenReady();
    }

    public void T() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public int u() {
        return getPlaybackState();
    }

    /** The player's listeners: a(listener) = addListener. */
    public final class Listeners {
        public void a(Player.Listener listener) {
            addListener(listener);
        }
    }

    /** The current timeline as the program reads it: p = getWindowCount, n = getWindow. */
    public static final class CurrentTimeline {
        public final Timeline timeline;

        CurrentTimeline(Timeline timeline) {
            this.timeline = timeline;
        }

        public int p() {
            return timeline.getWindowCount();
        }

        public Window n(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
            return new Window(timeline.getWindow(windowIndex, window, defaultPositionProjectionUs));
        }
    }

    /** A Timeline.Window as the program reads it: d = its media item. */
    public static final class Window {
        public final Timeline.Window window;
        public final MediaItem d;

        Window(Timeline.Window window) {
            this.window = window;
            this.d = window.mediaItem;
        }
    }
}
