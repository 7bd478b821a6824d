/*
 * Relays callbacks from the animation editing dialog for one media clip, and changes that clip's
 * animation in the current project. Every path finds the clip the same way: a picture-in-picture
 * clip when the MediaInfo's pip track is above zero, otherwise a main-track video clip. When an
 * animation is applied, it is saved on the MediaInfo, applied to the clip, and then only the
 * animated stretch is previewed. On cancel, the animation saved on the MediaInfo is reapplied
 * before the listener is told. On confirm, the call is passed straight on.
 */
package app.animation;

import tools.TimelineUtils;

import android.util.Log;

import app.databinding.VideoEditBinding;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.controller.PipAnimationListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationCallback;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsVideoClip;

import effects.ClipEffectHelper;

public final class AnimationApplier implements AnimationCallback {
    public final AnimationCallback listener;
    public final MediaInfo mediaInfo;
    public final AnimationPanel controller;

    /**
     * The listener is told only after this class has finished its own work on the clip. The panel
     * supplies the binding used for previews.
     */
    public AnimationApplier(
            PipAnimationListener animationListener,
            MediaInfo info,
            AnimationPanel animationController) {
        this.listener = animationListener;
        this.mediaInfo = info;
        this.controller = animationController;
    }

    @Override public void onCancel() {
        VideoAnimationInfo animationInfo;
        VideoAnimationInfo videoAnimationInfo;
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null) {
            MediaInfo mediaInfo = this.mediaInfo;
            NvsVideoClip findSubtitlePip = null;
            // A track above zero means a picture-in-picture clip, so it is looked up by its info;
            // zero or less means the main video track.
            if (mediaInfo.getPipUITrack() > 0) {
                findSubtitlePip = project.findClipForInfo(mediaInfo);
            } else {
                findSubtitlePip = project.findVideoClip(mediaInfo);
            }
            if (findSubtitlePip != null) {
                // Restore the animation the clip had before editing
                videoAnimationInfo = this.mediaInfo.getAnimationInfo();
                // A MediaInfo without a saved animation gets an empty VideoAnimationInfo, so the
                // clip is still reset.
                animationInfo = videoAnimationInfo == null ? new VideoAnimationInfo() :
                        videoAnimationInfo;
                animationInfo.applyTo(findSubtitlePip);
                TimelineUtils.seekTimeline(-1L, project.getTimeline(), 0);
                // Only reached when a project and a clip were found; otherwise the listener never
                // hears of the cancel.
                listener.onCancel();
            }
        }
    }
    @Override
    public void onConfirm() {
        this.listener.onConfirm();
    }
    @Override
    public void onApply(VideoAnimationInfo animationInfo, String str) {
        // Throws at once if the type string is null.
        Intrinsics.checkNotNullParameter(str, "type");
        AnimationPanel panel = this.controller;
        MediaInfo mediaInfo = this.mediaInfo;
        // Fails fast with a NullPointerException if the panel is missing.
        panel.getClass();
        // The message is logged only when level 4 is enabled, and is also written to the log file
        // when file logging is on.
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "method->applyAnimation animationInfo: " + animationInfo;
            String tag = "AnimationEvent";
            Log.i(tag, msg);
            if (CommonUtils.toFile) {
                LogHelper.info(tag, msg);
            }
        }
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null) {
            MediaInfo mediaInfo2 = this.mediaInfo;
            NvsVideoClip findSubtitlePip = null;
            if (mediaInfo2.getPipUITrack() > 0) {
                findSubtitlePip = project.findClipForInfo(mediaInfo2);
            } else {
                findSubtitlePip = project.findVideoClip(mediaInfo2);
            }
            if (findSubtitlePip != null) {
                // The animation is saved before it is applied, so a later cancel reapplies this
                // choice.
                mediaInfo.setAnimationInfo(animationInfo);
                animationInfo.applyTo(findSubtitlePip);
                // For "out", the preview covers the clip's last out-animation duration. For
                // example, an out point of 5,000,000 with a 1,000,000 duration previews 4,000,000
                // to 5,000,000.
                if (Intrinsics.areEqual(str, "out")) {
                    VideoEditBinding binding = panel.binding;
                    ClipEffectHelper.previewRange(
                            binding,
                            (mediaInfo.getOutPointUs() - animationInfo.getOutAnimationDurationUs()),
                            mediaInfo.getOutPointUs(),
                            false,
                            true,
                            20
                    );
                    return;
                } else {
                    // Any type other than "out" previews from the in point onward. For example, an
                    // in point of 2,000,000 with a 500,000 in-animation previews 2,000,000 to
                    // 2,500,000.
                    VideoEditBinding binding = panel.binding;
                    ClipEffectHelper.previewRange(binding,
                            mediaInfo.getInPointUs(),
                            (mediaInfo.getInPointUs() + animationInfo.getInAnimationDurationUs()),
                            false,
                            true,
                            20
                    );
                }
            }
        }
    }
}
