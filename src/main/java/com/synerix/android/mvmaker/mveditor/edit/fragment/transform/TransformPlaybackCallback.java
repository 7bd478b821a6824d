/*
 * Seek listener shared by three editor panels, chosen by type: 0 for the transform panel, 1 for
 * the template audio trim screen, any other value for the video effects bottom panel. Fragment and
 * target are cast per type: target is a MediaEditProject for 0 and 1, and a possibly null
 * MediaInfo otherwise. refreshPlaybackState refreshes the time text and the keyframe or position
 * state after a seek. syncPlayerState pauses or stops playback, and applyTrimToClip writes a trim
 * back to the clip, which only type 1 does.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import androidx.fragment.app.Fragment;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateAudioTrimFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.ClipVfxMode;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxBottomPanelFragment;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.TransformPanelBinding;
import app.databinding.FragmentTemplateAudioTrimBinding;
import playback.OnSeekListener;
import timeformat.TimeFormatter;

public final class TransformPlaybackCallback implements OnSeekListener {
    /**
     * Selects the branch in every method; it is set once, in the constructor.
     */
    public final int type;
    public final Object target;
    public final Fragment fragment;

    @Override
    public void refreshPlaybackState() {
        boolean backward = false;
        switch (this.type) {
            case 0:
                // Only while paused does the track drive the player: its current time is shown in
                // tvThird and the project seeks there; during playback neither happens.
                if (!StreamingContextController.isPlaying()) {
                    final TransformContainer transformContainer = (TransformContainer)this.fragment;
                    final TransformPanelBinding binding = transformContainer.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final long currentTimeMs = binding.trackLayout.getCurrentTimeMs();
                    final TransformPanelBinding binding2 = ((TransformContainer)this.fragment).binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.tvThird.setText((CharSequence)TimeFormatter.formatTime(currentTimeMs));
                    ((MediaEditProject)this.target).seekMs(currentTimeMs);
                }
                // The keyframe state below is refreshed whether or not playback is running.
                final TransformContainer transformContainer2 = (TransformContainer)this.fragment;
                final TransformPanelBinding binding3 = transformContainer2.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Here backward only records whether the track has a selected keyframe; that flag
                // marks tvFirst selected and picks the keyframe icons.
                backward = (binding3.trackLayout.getSelectedKeyframe() != null);
                final TransformPanelBinding binding4 = transformContainer2.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.tvFirst.setSelected(backward);
                transformContainer2.updateKeyframeIcons(backward);
                final TransformWrapper transformWrapper = transformContainer2.transformWrapper;
                // With at least one keyframe, the controller is updated, syncTransformFromFx runs,
                // and applyClipInfo receives -1, the current keyframe time and the wrapper's clip;
                // with none, nothing more happens.
                if (!((Collection)transformWrapper.keyframes).isEmpty()) {
                    transformContainer2.transformController.update();
                    transformContainer2.syncTransformFromFx();
                    transformContainer2.getTransformViewModel().applyClipInfo(-1, transformContainer2.getCurrentKeyframeTime(), transformWrapper.clipInfo);
                    break;
                }
                break;
            case 1:
                // During playback the duration text is left as it is.
                if (!StreamingContextController.isPlaying()) {
                    final TemplateAudioTrimFragment templateAudioTrimFragment = (TemplateAudioTrimFragment)this.fragment;
                    final long scrollOffsetMs = templateAudioTrimFragment.getScrollOffsetMs();
                    // Example: a play position of 2000 ms plus a scroll offset of 500 ms shows
                    // 2500 ms; a sum of -300 is clamped and shows 0.
                    final long positionMs = ((MediaEditProject)this.target).getPlayPositionMs() + scrollOffsetMs;
                    long clampedMs;
                    if (positionMs >= 0L) {
                        clampedMs = positionMs;
                    }
                    else {
                        clampedMs = 0L;
                    }
                    final String timeText = TimeFormatter.formatTime(clampedMs);
                    final FragmentTemplateAudioTrimBinding trimTrackBinding = templateAudioTrimFragment.binding;
                    if (trimTrackBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trimTrackBinding.durationText.setText((CharSequence)timeText);
                    break;
                }
                break;
            default:
                final VideoFxBottomPanelFragment videoFxBottomPanelFragment = (VideoFxBottomPanelFragment)this.fragment;
                final Fragment vfxBoardFragment = videoFxBottomPanelFragment.vfxBoardFragment;
                // Nothing is refreshed while the effect board fragment is visible.
                if (vfxBoardFragment == null || !vfxBoardFragment.isVisible()) {
                    final long currentTimelineOffset = videoFxBottomPanelFragment.getCurrentTimelineOffset();
                    // Example: offset 1000 gives endMs 1050; against a bound of 1030 the text
                    // shows 1030, and against a bound of 5000 it shows 1050.
                    final long endMs = currentTimelineOffset + 50L;
                    // Here backward flags the clip effect mode, where the clip's visible duration
                    // is the bound; without a clip, or in other modes, the timeline editor's
                    // getDurationSeconds value is used.
                    if (videoFxBottomPanelFragment.clipMode instanceof ClipVfxMode) {
                        backward = true;
                    }
                    long visibleDurationMs;
                    if (backward) {
                        final ClipInfo clip = ((ClipVfxMode)videoFxBottomPanelFragment.clipMode).clip;
                        if (clip != null) {
                            visibleDurationMs = clip.getVisibleDurationMs();
                        }
                        else {
                            visibleDurationMs = videoFxBottomPanelFragment.getTimelineEditor().getDurationSeconds();
                        }
                    }
                    else {
                        visibleDurationMs = videoFxBottomPanelFragment.getTimelineEditor().getDurationSeconds();
                    }
                    videoFxBottomPanelFragment.setDurationText(Math.min(endMs, visibleDurationMs));
                    final MediaInfo mediaInfo = (MediaInfo) this.target;
                    long inPointMs;
                    // A null target counts as an in point of 0, so the seek goes to the raw
                    // offset.
                    if (mediaInfo != null) {
                        inPointMs = mediaInfo.getInPointMs();
                    }
                    else {
                        inPointMs = 0L;
                    }
                    final long seekMs = inPointMs + currentTimelineOffset;
                    // When paused the timeline editor seeks; during playback the position goes to
                    // positionData.i instead.
                    if (!StreamingContextController.isPlaying()) {
                        videoFxBottomPanelFragment.getTimelineEditor().seekMs(seekMs);
                        break;
                    }
                    videoFxBottomPanelFragment.getTimelineEditor().positionData.i(seekMs);
                    break;
                }
                break;
            }
    }

    /**
     * Type 0 expects a TransformContainer, 1 a TemplateAudioTrimFragment and any other value a
     * VideoFxBottomPanelFragment; a mismatch throws ClassCastException on the first call that
     * casts.
     */
    public TransformPlaybackCallback(final Fragment fragment, final Object o, final int type) {
        this.type = type;
        this.fragment = fragment;
        this.target = o;
    }

    @Override
    public void syncPlayerState() {
        // Type 1 stops via stopSync; every other type pauses the timeline.
        switch (this.type) {
            case 0:
                StreamingContextController.pauseTimeline();
                break;
            case 1:
                StreamingContextController.stopSync();
                break;
            default:
                StreamingContextController.pauseTimeline();
                break;
        }
    }

    @Override
    public void applyTrimToClip() {
        // Only type 1 has a trim to apply; other types return without effect.
        switch (this.type) {
            case 1:
                // The trim view's progress resets to 0 even when no clip or project is available.
                final TemplateAudioTrimFragment templateAudioTrimFragment = (TemplateAudioTrimFragment)this.fragment;
                ((ClipTrimUEView)templateAudioTrimFragment.clipTrimView.getValue()).setProgress(0.0f);
                final ClipInfo mediaInfo = templateAudioTrimFragment.mediaInfo;
                if (mediaInfo != null) {
                    final MediaEditProject currentProject = StreamingProjectManager.currentProject;
                    if (currentProject != null) {
                        // Example: in point 1000, out point 4000 and scroll offset 500 give trim
                        // in 500 and trim out 3500, so the trimmed length equals out minus in.
                        final long scrollOffsetMs = templateAudioTrimFragment.getScrollOffsetMs();
                        mediaInfo.setTrimInMs(scrollOffsetMs);
                        mediaInfo.setTrimOutMs(scrollOffsetMs + (templateAudioTrimFragment.outPointMs - templateAudioTrimFragment.inPointMs));
                        mediaInfo.setInPointMs(templateAudioTrimFragment.inPointMs);
                        mediaInfo.setOutPointMs(templateAudioTrimFragment.outPointMs);
                        // After the clip's trims and points are written, the project's audio
                        // tracks are rebuilt and playback seeks to the new in point.
                        currentProject.rebuildAudioTracks(true);
                        currentProject.seekMs(templateAudioTrimFragment.inPointMs);
                    }
                    break;
                }
                break;
        }
    }
}
