/*
 * Refreshes an audio clip's waveform and beat marks. It then asks the track view's scroll clip
 * component to adjust with mode 3, the number TrackLayoutAdjuster.adjustForMode uses for the audio
 * track. Both kinds run the same three steps in the same order, so kind does not change the
 * result.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.MusicWaveBinding;

public final class AudioRangeUpdater implements Runnable {

    public final int kind;
    public final MusicWaveBinding binding;
    public final TimelineClipEditor editor;

    public AudioRangeUpdater(MusicWaveBinding musicWaveBinding, TimelineClipEditor timelineClipEditor, int kind) {
        this.kind = kind;
        this.binding = musicWaveBinding;
        this.editor = timelineClipEditor;
    }

    @Override
    public void run() {
        MusicWaveBinding musicWaveBinding = this.binding;
        TimelineClipEditor timelineClipEditor = this.editor;
        switch (this.kind) {
            case 0: {
                // checkNotNullParameter throws a NullPointerException that names the parameter if
                // either reference is null, before any view is touched.
                Intrinsics.checkNotNullParameter(musicWaveBinding, "$audioRangeSliderInfoBinding");
                Intrinsics.checkNotNullParameter(timelineClipEditor, "this$0");
                CustomWaveformView customWaveformView = musicWaveBinding.waveformView;
                // Checks the binding's waveform field is non-null before refresh is called on it.
                Intrinsics.checkNotNullExpressionValue(customWaveformView, "vAudioTrack");
                customWaveformView.refresh(false);
                AudioBeatsView audioBeatsView = musicWaveBinding.beatsView;
                Intrinsics.checkNotNullExpressionValue(audioBeatsView, "vBeats");
                // Beat marks are updated after the waveform, each with false passed through as
                // given.
                audioBeatsView.invalidateIfMoved(false);
                // Layout adjustment comes last, so it works with the waveform and beats already
                // refreshed.
                timelineClipEditor.trackView.getScrollClipComponent().adjustForMode(3);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(musicWaveBinding, "$audioRangeSliderInfoBinding");
                Intrinsics.checkNotNullParameter(timelineClipEditor, "this$0");
                CustomWaveformView customWaveformView = musicWaveBinding.waveformView;
                Intrinsics.checkNotNullExpressionValue(customWaveformView, "vAudioTrack");
                customWaveformView.refresh(false);
                AudioBeatsView audioBeatsView = musicWaveBinding.beatsView;
                Intrinsics.checkNotNullExpressionValue(audioBeatsView, "vBeats");
                audioBeatsView.invalidateIfMoved(false);
                timelineClipEditor.trackView.getScrollClipComponent().adjustForMode(3);
                return;
            }
        }
    }
}
