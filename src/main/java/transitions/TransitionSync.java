package transitions;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;

import app.keyframe.KeyframeOperator;

/**
 * After a main-track clip takes a new transition, the clip after it follows: its keyframes sit
 * shifted by half of the previous clip's transition (MediaEditProject.getTransitionOffsetMs), so
 * they are laid on its engine clip again.
 */
public final class TransitionSync {

    private TransitionSync() {
    }

    /** Re-lays the keyframes of [next] (the clip after the changed transition) on its clip. */
    public static void syncTransition(MediaInfo next, MediaEditProject project) {
        KeyframeOperator.resetKeyframesOnClip(project, next, project.getClipFor(next));
    }
}
