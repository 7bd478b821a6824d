/*
 * Saves one clip's editing properties for a project by passing clip and the MMKV instance from
 * MMKV.o(project.label) to ClipStore savers chosen by mode. Most modes call a single saver, and
 * modes 5 and 6 chain several. Mode 10 saves keyframes plus only those features that some keyframe
 * actually uses.
 */
package app.editor.persist;

import app.project.AbstractTask;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.tencent.mmkv.MMKV;

public final class KeyframePersistTask extends AbstractTask {
    public final MediaInfo clip;
    public final int mode;
    public final MediaEditProject project;

    public KeyframePersistTask(MediaEditProject mediaEditProject, MediaInfo mediaInfo, int i) {
        mode = i;
        project = mediaEditProject;
        clip = mediaInfo;
    }

    @Override
    public final void run() {
        // Modes 2 and 7 both call saveTransform. Any mode outside 0 to 10, including negative
        // ones, calls saveOpacity.
        switch (mode) {
            case 0:
                ClipStore.saveMask(MMKV.o(project.label), clip);
                return;
            case 1:
                ClipStore.saveTrim(MMKV.o(project.label), clip);
                return;
            case 2:
                ClipStore.saveTransform(MMKV.o(project.label), clip);
                return;
            case 3:
                ClipStore.saveAnimation(MMKV.o(project.label), clip);
                return;
            case 4:
                ClipStore.saveVolume(MMKV.o(project.label), clip);
                return;
            case 5:
                // The order is trim, then speed, then keyframes; mode 6 is the same without speed.
                MMKV store = MMKV.o(project.label);
                ClipStore.saveTrim(store, clip);
                ClipStore.saveSpeed(store, clip);
                ClipStore.saveKeyframes(store, clip);
                return;
            case 6:
                MMKV store2 = MMKV.o(project.label);
                ClipStore.saveTrim(store2, clip);
                ClipStore.saveKeyframes(store2, clip);
                return;
            case 7:
                ClipStore.saveTransform(MMKV.o(project.label), clip);
                return;
            case 8:
                ClipStore.saveTransition(MMKV.o(project.label), clip);
                return;
            case 9:
                ClipStore.saveSpeed(MMKV.o(project.label), clip);
                return;
            case 10:
                var kvStore = MMKV.o(project.label);
                MediaInfo fragment = clip;
                ClipStore.saveKeyframes(kvStore, fragment);
                // Transform, opacity and background are saved only for clips that are not audio.
                if (!fragment.isAudio()) {
                    ClipStore.saveTransform(kvStore, fragment);
                    ClipStore.saveOpacity(kvStore, fragment);
                    ClipStore.saveBackground(kvStore, fragment);
                }

                boolean hasVolume = false;
                boolean hasMask = false;
                boolean hasFilter = false;
                boolean hasAdjust = false;
                // Each flag latches: once a frame sets it, the guard stops later frames from
                // clearing it. A volume on only the first of three frames therefore still counts.
                for (KeyframeInfo frame : fragment.getKeyframeList()) {
                    if (!hasVolume) {
                        hasVolume = frame.getVolume() != null;
                    }
                    if (!hasMask) {
                        hasMask = frame.getMaskKeyframe() != null;
                    }
                    if (!hasFilter) {
                        hasFilter = frame.getHasVisibleCustomFilter();
                    }
                    if (!hasAdjust) {
                        hasAdjust = frame.getHasAnyAdjustType();
                    }
                }
                // An empty keyframe list leaves all four flags false, so only the saves above run.
                if (hasVolume) {
                    ClipStore.saveVolume(kvStore, fragment);
                }
                if (hasMask) {
                    ClipStore.saveMask(kvStore, fragment);
                }
                // A visible custom filter or an adjust type in any frame triggers the single
                // combined filter-adjust save.
                if (hasFilter || hasAdjust) {
                    ClipStore.saveFilterAdjust(kvStore, fragment);
                }
                return;
            default:
                ClipStore.saveOpacity(MMKV.o(project.label), clip);
                return;

        }
    }
}
