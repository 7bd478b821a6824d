/*
 * Receives ExoPlayer events for the music player and forwards them to an optional delegate. It
 * also owns the lazily built player, made by an ExoPlayerFactory that is given this listener.
 * Errors reach the delegate only when they are ExoPlaybackException instances. State changes are
 * forwarded first; when level-3 logging is on they are also logged by name, and on ready or ended
 * the first timeline window's media URI is looked up and logged.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.content.Context;
import android.net.Uri;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.App;
import com.google.android.exoplayer2.ExoPlaybackException;

import app.util.CommonUtils;
import helpers.ClipEffectHelper;
import lazy.LazyValue;
import text.StringFormatter;

public final class PlaybackStateListener implements com.google.android.exoplayer2.Player.Listener {
	
	/**
	 * AudioPlayer.prepareAndPlay sets this to its listener adapter. Events that arrive while it is
	 * null are not forwarded.
	 */
	public com.google.android.exoplayer2.Player.Listener delegate;

	public final Context context;

	/**
	 * Built on the first getValue; prepareAndPlay reads it right after it sets delegate.
	 */
	public final LazyValue playerLazy;

    public PlaybackStateListener(App app) {
        this.context = app;
        this.playerLazy = ClipEffectHelper.lazyValue(new ExoPlayerFactory(this));
    }

    @Override
    public final void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
        // Errors of any other PlaybackException type are dropped without reaching the delegate.
        if (!(error instanceof ExoPlaybackException)) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        com.google.android.exoplayer2.Player.Listener eventListener = this.delegate;
        if (eventListener != null) {
            eventListener.onPlayerError(error);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        com.google.android.exoplayer2.Player.Listener eventListener = this.delegate;
        if (eventListener != null) {
            eventListener.onPlaybackStateChanged(playbackState);
        }
        if (CommonUtils.isLevelEnabled(3)) {
            String state;
            // Maps ExoPlayer states 1 to 4 to their names; any other number is logged as
            // STATE_UNKNOWN with that number, built by formatLabel.
            switch (playbackState) {
                case 1:
                    state = "STATE_IDLE";
                    break;
                case 2:
                    state = "STATE_BUFFERING";
                    break;
                case 3:
                    state = "STATE_READY";
                    break;
                case 4:
                    state = "STATE_ENDED";
                    break;
                default:
                    state = StringFormatter.formatLabel("STATE_UNKNOWN(", playbackState, ")");
                    break;
            }
            String message = StringFormatter.logDebug("playbackState: ", state, "Playback");
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("Playback", message);
            }
        }

        // Only READY (3) and ENDED (4) go on to the URI lookup; IDLE, BUFFERING and unknown states
        // stop here.
        if (!(playbackState == 3 || playbackState == 4)) {
            return;
        }
        if (CommonUtils.isLevelEnabled(3)) {
            String message = "-----------onPlaybackStateChanged-----------";
            android.util.Log.d("Playback", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("Playback", message);
            }
        }

        com.google.android.exoplayer2.e_2 playerControl = (com.google.android.exoplayer2.e_2) (com.google.android.exoplayer2.t_2) playerLazy.getValue();
        playerControl.getClass();
        // The lookup runs only when q().p() is positive. It then reads window 0 of q() into the
        // player's field a and takes the local configuration of that window's media item.
        if (((com.google.android.exoplayer2.g0_2) playerControl).q().p() > 0) {
            com.google.android.exoplayer2.e_2 playerControl2 = (com.google.android.exoplayer2.e_2) (com.google.android.exoplayer2.t_2) playerLazy.getValue();
            playerControl2.getClass();
            com.google.android.exoplayer2.MediaItem.LocalConfiguration mediaItem = ((com.google.android.exoplayer2.g0_2) playerControl2).q().n(0, playerControl2.a, 0L).d.localConfiguration;
            // A media item without a local configuration gives a null URI, which is logged as
            // "mediaUri: null".
            Uri mediaUri = mediaItem != null ? mediaItem.uri : null;

            if (mediaUri != null) {
                mediaUri.toString();
            }

            if (CommonUtils.isLevelEnabled(3)) {
                String message = "mediaUri: " + mediaUri;
                android.util.Log.d("Playback", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("Playback", message);
                }
            }

            if (CommonUtils.isLevelEnabled(3)) {
                String message = "--------------------";
                android.util.Log.d("Playback", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("Playback", message);
                }
            }
        }
    }
}
