/*
 * Receives callbacks from an audio player for one AudioItemComponent and mirrors them onto a
 * BasePlayerFragment: the play/pause icon and its enabled state, the current-time text, the
 * circular progress indicator and fields on the music view model. For OnlineAudio and OnlineSound
 * sources it also passes event keys to m_2, a failure key with the error text on each error and a
 * success key on the first switch to playing. The fragment's txCurrentTime and cpPlay views must
 * be initialized before position or completion callbacks arrive, or those callbacks throw.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player;

import android.widget.TextView;
import android.widget.Toast;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio;
import com.synerix.android.mvmaker.mveditor.amplify.OnlineSound;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayerListener;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.reflect.ViewExtensions;
import app.util.CommonUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import timeformat.TimeFormatter;

public final class PlayerPlaybackListener implements AudioPlayerListener {
    public final BasePlayerFragment fragment;
    public final AudioItemComponent audioItem;
    /**
     * Time written to the current-time text on completion, kept apart from the audio's own
     * duration that drives the progress.
     */
    public final long completionTime;
    /**
     * Set once the success key has been sent, so later play/pause toggles send nothing more;
     * nothing here clears it again.
     */
    public boolean reportedSuccess;

    public PlayerPlaybackListener(BasePlayerFragment basePlayerFragment, AudioItemComponent audioItemComponent, long completionTime) {
        this.fragment = basePlayerFragment;
        this.audioItem = audioItemComponent;
        this.completionTime = completionTime;
    }

    @Override
    public void onCompletion() {
        BasePlayerFragment basePlayerFragment = this.fragment;
        basePlayerFragment.getIvPlayOrPause().setImageResource(R.drawable.music_preview_pause);
        // Progress is set to the audio's full duration, not to the last reported position.
        basePlayerFragment.onProgressUpdate(this.audioItem.audio.getDurationMs());
        TextView textView = basePlayerFragment.txCurrentTime;
        if (textView != null) {
            textView.setText(TimeFormatter.format(this.completionTime));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txCurrentTime");
            throw null;
        }
    }

    @Override
    public void onError(String error) {
        ViewExtensions source = this.audioItem.audio;
        // Only OnlineAudio and OnlineSound sources send a failure key; any other source gets just
        // the icon reset, the toast and the log line.
        if (source instanceof OnlineAudio) {
            com.google.common.base.m_2.l0("ve_4_2_music_online_try_fail", new ErrorCodeEventLambda(error));
        } else if (source instanceof OnlineSound) {
            com.google.common.base.m_2.l0("ve_5_2_sound_try_fail", new PlayerErrorCodeLambda(error));
        }
        BasePlayerFragment basePlayerFragment = this.fragment;
        basePlayerFragment.getIvPlayOrPause().setImageResource(R.drawable.music_preview_pause);
        // requireContext throws if the fragment is no longer attached when the error arrives.
        Toast makeText = Toast.makeText(basePlayerFragment.requireContext(), basePlayerFragment.requireContext().getString(R.string.vidma_music_net_error), Toast.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(makeText, "makeText(...)");
        makeText.show();
        CommonUtils.logError("PlayerFragment", PlayerErrorNameProvider.INSTANCE);
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        BasePlayerFragment basePlayerFragment = this.fragment;
        // While a download is in progress, any playing change calls pausePlayer and leaves the
        // icon untouched.
        if (basePlayerFragment.isDownloading) {
            basePlayerFragment.pausePlayer();
            return;
        }
        // Playing shows music_preview_play; not playing shows music_preview_pause, the icon every
        // other callback here sets.
        basePlayerFragment.getIvPlayOrPause().setImageResource(isPlaying ? R.drawable.music_preview_play : R.drawable.music_preview_pause);
        if (isPlaying) {
            // Only the first playing transition is reported; for example play, pause, play sends
            // the success key once.
            if (this.reportedSuccess) {
                return;
            }
            ViewExtensions source = this.audioItem.audio;
            if (source instanceof OnlineAudio) {
                // The flag is set only for the two online source types, so other sources pass the
                // check above every time but send nothing.
                this.reportedSuccess = true;
                com.google.common.base.m_2.j0("ve_4_2_music_online_try_succ");
            } else if (source instanceof OnlineSound) {
                this.reportedSuccess = true;
                com.google.common.base.m_2.j0("ve_5_2_sound_try_succ");
            }
        }
    }

    @Override
    public void onPositionChanged(long position) {
        BasePlayerFragment basePlayerFragment = this.fragment;
        TextView textView = basePlayerFragment.txCurrentTime;
        if (textView != null) {
            textView.setText(TimeFormatter.format(position));
            basePlayerFragment.onProgressUpdate(position);
            CircularProgressIndicator progressView = basePlayerFragment.cpPlay;
            if (progressView != null) {
                // Position is narrowed to int for the indicator, which holds exactly for any
                // position up to Integer.MAX_VALUE.
                progressView.setProgress((int) position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cpPlay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txCurrentTime");
            throw null;
        }
    }

    /**
     * Preparing and resetting only restore the not-playing icon; no text or progress is touched.
     */
    @Override
    public void onPrepared() {
        this.fragment.getIvPlayOrPause().setImageResource(R.drawable.music_preview_pause);
    }

    @Override
    public void onReset() {
        this.fragment.getIvPlayOrPause().setImageResource(R.drawable.music_preview_pause);
    }

    @Override
    public void onStateChanged(int state) {
        BasePlayerFragment basePlayerFragment = this.fragment;
        // State 2 (buffering) disables the button and marks the song loading for the lists.
        basePlayerFragment.getIvPlayOrPause().setEnabled(state != 2);
        basePlayerFragment.getMusicViewModel().hasPrepared = state == 2;
        // Every state change tells the lists (UI events, 300 ms later) to redraw their selected row.
        basePlayerFragment.getMusicViewModel().seekTo(300L);
    }
}
