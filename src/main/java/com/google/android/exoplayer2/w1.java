package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.video.VideoSize;

/**
 * The program's short name for Player.Listener. Its listeners override the listener calls under
 * short names (e = onPlaybackStateChanged, E = onPlayerError, c = onTimelineChanged,
 * T = onIsPlayingChanged, K = onEvents, k = onPositionDiscontinuity, h = onVideoSizeChanged,
 * y = onSurfaceSizeChanged, I = onPlayWhenReadyChanged, P = onPlayerErrorChanged); each Player.Listener call is handed on
 * to its short name.
 */
public interface w1 extends Player.Listener {
    default void e(int playbackState) {
    }

    default void E(ExoPlaybackException error) {
    }

    default void c(Timeline timeline, int reason) {
    }

    default void T(boolean isPlaying) {
    }

    default void K(Player player, @Nullable Player.Events events) {
    }

    default void k(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    default void h(VideoSize videoSize) {
    }

    default void y(int width, int height) {
    }

    default void I(int reason, boolean playWhenReady) {
    }

    default void P(@Nullable ExoPlaybackException error) {
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        e(playbackState);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        if (error instanceof ExoPlaybackException) {
            E((ExoPlaybackException) error);
        }
    }

    @Override
    default void onPlayerErrorChanged(PlaybackException error) {
        P(error instanceof ExoPlaybackException ? (ExoPlaybackException) error : null);
    }

    @Override
    default void onTimelineChanged(Timeline timeline, int reason) {
        c(timeline, reason);
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        T(isPlaying);
    }

    @Override
    default void onEvents(Player player, Player.Events events) {
        K(player, events);
    }

    @Override
    default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        k(reason, oldPosition, newPosition);
    }

    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
        h(videoSize);
    }

    @Override
    default void onSurfaceSizeChanged(int width, int height) {
        y(width, height);
    }

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        I(reason, playWhenReady);
    }
}
