package app.editor.persist;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.tencent.mmkv.MMKV;

import app.project.AbstractTask;

/**
 * Writes what changed on one clip into the project's MMKV store (the store named by
 * project.label, the project's draft id); ClipStore picks the kind by the change it records:
 * 1 recordClipChange (moved, trimmed or fixed: the clip entry), 9 recordClipAudioChange (called
 * when an animation is confirmed: the animation entry), 10 recordClipVisualChange (keyframes added
 * or removed, transform or mask scaled: keyframes and mask data), 11 recordClipSpeedChange (after
 * a transform or crop: the 2D transform and the clip entry), 6 recordClipInsert (a reversed pip
 * clip: clip entry, animation and keyframes), 5 recordClipRemoval (every entry of the clip is
 * removed). 2, 3 and 4 (recordClipPropertyChange, recordClipSettingsChange,
 * recordClipStateChange) have no callers that say what changed, so they write the clip entry and
 * every property entry of the clip.
 */
public final class ClipKeyframeTask extends AbstractTask {
    public final MediaEditProject project;
    public final MediaInfo clip;
    public final int kind;

    public ClipKeyframeTask(MediaEditProject project, MediaInfo clip, int kind) {
        this.project = project;
        this.clip = clip;
        this.kind = kind;
    }

    @Override
    public void run() {
        MMKV mmkv = MMKV.o(project.label);
        switch (kind) {
            case 1:
                ClipStore.saveClip(mmkv, clip);
                return;
            case 2:
            case 3:
            case 4:
                saveAll(mmkv, clip);
                return;
            case 5:
                ClipStore.removeClip(mmkv, clip.getUuid());
                return;
            case 6:
                ClipStore.saveClip(mmkv, clip);
                ClipStore.saveAnimationInfo(mmkv, clip);
                ClipStore.saveKeyframes(mmkv, clip);
                return;
            case 9:
                ClipStore.saveAnimationInfo(mmkv, clip);
                return;
            case 10:
                ClipStore.saveKeyframes(mmkv, clip);
                ClipStore.saveMaskData(mmkv, clip);
                return;
            case 11:
                ClipStore.saveTransform2DInfo(mmkv, clip);
                ClipStore.saveClip(mmkv, clip);
                return;
            default:
                throw new IllegalStateException("ClipKeyframeTask: no action for kind " + kind);
        }
    }

    private static void saveAll(MMKV mmkv, MediaInfo clip) {
        ClipStore.saveClip(mmkv, clip);
        ClipStore.saveFilterData(mmkv, clip);
        ClipStore.saveTransitionInfo(mmkv, clip);
        ClipStore.saveVolumeInfo(mmkv, clip);
        ClipStore.saveVoiceFxInfo(mmkv, clip);
        ClipStore.saveTransform2DInfo(mmkv, clip);
        ClipStore.saveBackgroundInfo(mmkv, clip);
        ClipStore.saveBlendingInfo(mmkv, clip);
        ClipStore.saveMaskData(mmkv, clip);
        ClipStore.saveAnimationInfo(mmkv, clip);
        ClipStore.saveKeyframes(mmkv, clip);
    }
}
