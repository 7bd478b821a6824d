/*
 * Reacts to audio player callbacks for the auto-music panel: the first start of playback sends a
 * one-time success event, and an error sends an event with the message, shows a toast and logs it.
 * Each state change stores whether the state is 2 in the panel's view model, then launches
 * DelayedBooleanEmit on that view model with 300 ms and true. The other callbacks do nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import android.widget.Toast;

import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayerListener;
import com.bumptech.glide.c_2;
import com.google.common.base.m_2;
import com.vidma.editor.R;

import async.ErrorReporter;
import app.util.CommonUtils;

public final class AutoMusicPlayerListener implements AudioPlayerListener {

    /**
     * Set on the first switch to playing, so the success event goes out at most once per listener.
     */
    public boolean hasSucceeded;

    public final AutoMusicPanelFragment fragment;

    public AutoMusicPlayerListener(AutoMusicPanelFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onError(String msg) {

        m_2.l0("ve_4_2_music_online_try_fail", new ErrorCodeBundleWriter(msg));

        Toast toast = Toast.makeText(this.fragment.requireContext(), this.fragment.requireContext().getString(R.string.vidma_music_net_error), Toast.LENGTH_LONG);

        toast.show();

        CommonUtils.logError("AutoMusicPanelFragment", DefaultMusicSupplier.PLAYER_ERROR_MESSAGE);
    }

    @Override
    public void onPositionChanged(long position) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onPlayingChanged(boolean playing) {

        if (playing && !this.hasSucceeded) {

            this.hasSucceeded = true;

            m_2.j0("ve_4_2_music_online_try_succ");
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onStateChanged(int state) {

        SearchAutoMusicViewModel viewModel = this.fragment.getViewModel();

        boolean searching;

        // Only state 2 sets the searching flag; any other state clears it.
        if (state == 2) {

            searching = true;
        } else {

            searching = false;
        }

        viewModel.isSearching = searching;

        SearchAutoMusicViewModel searchViewModel = this.fragment.getViewModel();

        ErrorReporter.launch$default(c_2.Z(searchViewModel), null, new DelayedBooleanEmit(300L, searchViewModel, true, null), 3);
    }
}
