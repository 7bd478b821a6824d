/*
 * Keeps the beat panel in step with horizontal scrolling of the waveform. On each scroll it
 * redraws the waveform, moves the beat highlight to the scroll offset and selects the left image
 * when a beat lies near it. It then converts the pixel offset into a time within the clip, shows
 * it as start text, and moves the project there, by seeking when playback is stopped or through
 * positionData while it plays.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat;

import android.view.View;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.MusicTrackBinding;
import timeformat.TimeFormatter;

public final class WaveformScrollListener implements View.OnScrollChangeListener {

    public final BeatPanelFragment fragment;

    public WaveformScrollListener(BeatPanelFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        MusicTrackBinding musicTrackBinding = fragment.binding;

        // binding and project are late-initialized; reading either before assignment throws
        // through Intrinsics.
        if (musicTrackBinding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        CustomWaveformView waveformView = musicTrackBinding.vAudioTrack;

        waveformView.refresh(false);

        MusicTrackBinding trackBinding = fragment.binding;

        if (trackBinding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        AudioBeatsView beatsView = trackBinding.beatsView;

        beatsView.highlightPosition = scrollX;

        // The highlight is always stored but redrawn only while the view is visible.
        if (beatsView.getVisibility() == View.VISIBLE) {

            beatsView.invalidate();
        }

        trackBinding = fragment.binding;

        if (trackBinding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }


        boolean hasBeat = trackBinding.beatsView.hasBeatNear(scrollX);

        trackBinding.imageLeft.setSelected(hasBeat);

        ClipInfo clip = fragment.clip;

        // clip must already be set, or this check throws.
        Intrinsics.checkNotNull(clip);

        trackBinding = fragment.binding;

        if (trackBinding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // scroll offset in pixels mapped to a time offset within the visible clip
        long duration = ((long) clip.getVisibleDurationMs() * (long) scrollX) / (long) trackBinding.vAudioTrack.getWidth();

        trackBinding = fragment.binding;

        if (trackBinding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // Example: a 10000 ms visible clip on a 1000 px wide track scrolled 250 px gives 2500 ms;
        // the long casts keep the product from overflowing int, and a track width of zero makes
        // the division throw.
        trackBinding.textStart.setText(TimeFormatter.format(duration));

        // Adds the clip's in point, e.g. in point 4000 ms plus 2500 ms gives 6500 ms.
        long positionMs =clip.getInPointMs() + duration;

        // When stopped the project seeks directly; while playing the position is passed to
        // positionData.l instead of seeking.
        if (!StreamingContextController.isPlaying()) {

            MediaEditProject editProject = fragment.project;

            if (editProject != null) {

                editProject.seekTo(positionMs);
            } else {

                Intrinsics.throwUninitializedPropertyAccessException("project");

                throw null;
            }
        } else {

            MediaEditProject editProject = fragment.project;

            if (editProject == null) {

                Intrinsics.throwUninitializedPropertyAccessException("project");

                throw null;
            }

            editProject.positionData.l(positionMs);
        }
    }
}
