/*
 * Drives a MusicPreviewFragment's controls from audio player events for one track. Every callback
 * reads the fragment's binding and throws if it has not been set, so the player must only report
 * while that binding exists. Playback state shows through ivLock's image: onPlayingChanged(true)
 * shows the play icon, and every other event shows the pause icon. Position updates move the time
 * hint, the range bar and the progress indicator together. onStateChanged also updates the
 * fragment's MusicViewModel.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.widget.Toast;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayerListener;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel;
import com.vidma.editor.R;

import app.databinding.MusicTrackBinding2;
import app.util.CommonUtils;
import timeformat.TimeFormatter;

public final class MusicPlayerCallback implements AudioPlayerListener {
    public final AudioItemComponent model;
    public final MusicPreviewFragment fragment;
    /**
     * Duration shown in the hint once playback completes. It may differ from the track's own
     * duration, which onCompletion uses for the range bar.
     */
    public final long durationMs;

    public MusicPlayerCallback(MusicPreviewFragment musicPreviewFragment, AudioItemComponent audioItemComponent, long j10) {
        this.fragment = musicPreviewFragment;
        this.model = audioItemComponent;
        this.durationMs = j10;
    }

    @Override
    public final void onError(String str) {
        MusicTrackBinding2 musicTrackBinding2 = this.fragment.binding;
        if (musicTrackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        musicTrackBinding2.ivLock.setImageResource(R.drawable.music_preview_pause);
        String string = this.fragment.requireContext().getString(R.string.vidma_music_net_error);
        Toast makeText = Toast.makeText(this.fragment.requireContext(), string, Toast.LENGTH_LONG);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(makeText, "makeText(...)");
        makeText.show();
        CommonUtils.logError("SimplePlayerFragment", ErrorKeyProvider.instanceOne);
    }

    @Override
    public final void onPlayingChanged(boolean z2) {
        MusicTrackBinding2 musicTrackBinding2 = this.fragment.binding;
        if (musicTrackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        musicTrackBinding2.ivLock.setImageResource(z2 ? R.drawable.music_preview_play : R.drawable.music_preview_pause);
    }

    @Override
    public final void onPrepared() {
        MusicTrackBinding2 musicTrackBinding2 = this.fragment.binding;
        if (musicTrackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        musicTrackBinding2.ivLock.setImageResource(R.drawable.music_preview_pause);
    }

    @Override
    public final void onReset() {
        MusicTrackBinding2 musicTrackBinding2 = this.fragment.binding;
        if (musicTrackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        musicTrackBinding2.ivLock.setImageResource(R.drawable.music_preview_pause);
    }

    @Override
    public final void onStateChanged(int i9) {
        MusicTrackBinding2 musicTrackBinding2 = this.fragment.binding;
        if (musicTrackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // State 2 disables ivLock and is the only value that sets hasPrepared to true; any other
        // state re-enables ivLock and clears the flag.
        musicTrackBinding2.ivLock.setEnabled(i9 != 2);
        MusicViewModel musicViewModel = this.fragment.musicViewModel;
        if (musicViewModel != null) {
            musicViewModel.hasPrepared = i9 == 2;
        }
        if (musicViewModel != null) {
            // Runs on every state change while a view model exists, seeking to 300 whatever the
            // state value is.
            musicViewModel.seekTo(300L);
        }
    }

    @Override
    public final void onPositionChanged(long j10) {
        MusicPreviewFragment musicPreviewFragment = this.fragment;
        MusicTrackBinding2 musicTrackBinding2 = musicPreviewFragment.binding;
        if (musicTrackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same position value feeds the hint text, the range bar and the progress, keeping all
        // three in step. The progress receives it cast to int.
        musicTrackBinding2.tvHint.setText(TimeFormatter.format(j10));
        MusicTrackBinding2 musicTrackBinding22 = musicPreviewFragment.binding;
        if (musicTrackBinding22 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        musicTrackBinding22.rsbRange.updatePosition(j10);
        MusicTrackBinding2 musicTrackBinding23 = musicPreviewFragment.binding;
        if (musicTrackBinding23 != null) {
            musicTrackBinding23.cpiProgress.setProgress((int) j10);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCompletion() {
        MusicTrackBinding2 musicTrackBinding2 = this.fragment.binding;
        if (musicTrackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        musicTrackBinding2.ivLock.setImageResource(R.drawable.music_preview_pause);
        MusicTrackBinding2 musicTrackBinding22 = this.fragment.binding;
        if (musicTrackBinding22 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // At the end the range bar jumps to the track's full duration from the model, while the
        // hint shows the durationMs given at construction.
        long audioDuration = this.model.audio.getDurationMs();
        musicTrackBinding22.rsbRange.updatePosition(audioDuration);
        MusicTrackBinding2 musicTrackBinding23 = this.fragment.binding;
        if (musicTrackBinding23 != null) {
            musicTrackBinding23.tvHint.setText(TimeFormatter.format(this.durationMs));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
