package app.keyframe;

import com.meicam.sdk.NvsVideoClip;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;

/**
 * Puts a picture-in-picture clip's stored state back on its engine clip after the clip's file was
 * replaced (speed, mask, transform and filters are applied by the caller).
 */
public final class PipClipHelper {
    private PipClipHelper() {
    }

    /** Volume, voice fx, background, blending, keyframes and animation, in that order. */
    public static void applyClipState(MediaEditProject project, MediaInfo info, NvsVideoClip clip) {
        project.applyVolume(info, clip);
        MediaEditProject.applyVoiceFx(info, clip);
        project.applyClipBackground(info, clip, false);
        project.applyClipBlending(info, clip, false);
        KeyframeOperator.resetKeyframesOnClip(project, info, clip);
        project.applyAnimation(info, clip);
    }
}
