/*
 * Bridges ExoPlayer's Player.Listener to an AudioPlayer. It writes playback state into the
 * player's fields and forwards events to its optional playCallback. A state change is stored
 * first, then a ready state (3) marks the player prepared and starts playback, and an ended state
 * (4) clears prepared and reports completion. Every state change ends with onStateChanged.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.google.android.exoplayer2.ExoPlaybackException;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class AudioPlayerListenerAdapter implements com.google.android.exoplayer2.Player.Listener {
    public final AudioPlayer player;

    public AudioPlayerListenerAdapter(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
        // Errors that are not ExoPlaybackException are dropped without reaching the callback.
        if (!(error instanceof ExoPlaybackException)) {
            return;
        }
        Intrinsics.checkNotNullParameter(error, "error");
        AudioPlayerListener playCallback = player.playCallback;
        if (playCallback != null) {
            playCallback.onError(error.getMessage());
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // The new state is stored in repeatMode, and the checks below read it back from there.
        player.repeatMode = state;
        if (CommonUtils.isLevelEnabled(2)) {
            String message = coil.fetch.d_2.g("playbackState: ", state, "AudioPlayer");
            if (CommonUtils.debugEnabled) {
                LogHelper.v("AudioPlayer", message);
            }
        }
        if (player.repeatMode == 3) {
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v("AudioPlayer", "STATE_READY");
                if (CommonUtils.debugEnabled) {
                    LogHelper.v("AudioPlayer", "STATE_READY");
                }
            }
            // The duration event is sent only while hasEnded is false; setting the flag first
            // stops later ready states from sending it again.
            boolean record = player.hasEnded;
            if (!record) {
                player.hasEnded = true;
                com.google.common.base.m_2.l0("dev_music_select_to_play_duration", new DurationEventLogger(player));
            }
            player.isPrepared = true;
            // Playback starts before the callback hears onPlayingChanged(true), so the callback
            // sees a started player.
            player.startPlay2();
            AudioPlayerListener playCallback = player.playCallback;
            if (playCallback != null) {
                playCallback.onPlayingChanged(true);
            }
        }
        if (player.repeatMode == 4) {
            if (CommonUtils.isLevelEnabled(2)) {
                String message = "STATE_ENDED isLoop: false hasPrepared: " + player.isPrepared;
                Log.v("AudioPlayer", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.v("AudioPlayer", message);
                }
            }
            // Clearing isPrepared on end means a later ready state sets it again before playback
            // restarts.
            player.isPrepared = false;
            AudioPlayerListener playCallback2 = player.playCallback;
            if (playCallback2 != null) {
                playCallback2.onCompletion();
            }
        }
        // Runs for every state, after the ready or ended handling, so callbacks get
        // onPlayingChanged or onCompletion before onStateChanged.
        AudioPlayerListener playCallback3 = player.playCallback;
        if (playCallback3 != null) {
            playCallback3.onStateChanged(player.repeatMode);
        }
    }
}
