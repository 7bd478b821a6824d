/*
 * Records edits of the open project for draft history and writes clip data into an MMKV store as
 * JSON strings. Most record methods share one shape: they read
 * StreamingProjectManager.currentProject and do nothing when it is null or in single-track mode.
 * Otherwise they call DraftRepositoryFacade.instance.updateProjectIfEditable with a task built
 * from the changed items and an int kind. They pass null instead when the draft is a file draft or
 * when a list has reached its size limit, which is 40 or 60 where one applies. The save and load
 * helpers split each clip into a body entry keyed by its uuid and per-property entries keyed
 * "<property>_<uuid>", and placeholder clips or blank JSON lead to removal rather than a write.
 * syncAudioClips keeps the "audio_clips" uuid set in step with the project's audio clips and
 * deletes every entry of clips that have left it.
 */
package app.editor.persist;

import android.graphics.Matrix;
import android.graphics.Point;

import kotlin.jvm.functions.Function2;
import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.media.editorbase.MaskHelper;
import com.synerix.android.media.editorbase.PreviewSizes;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.BlendingInfo;
import com.synerix.android.media.editorbase.base.FilterData;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MaskData;
import com.synerix.android.media.editorbase.base.MaskInfo;
import com.synerix.android.media.editorbase.base.MaskKeyframe;
import com.synerix.android.media.editorbase.base.MaskRegionInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import com.synerix.android.media.editorbase.base.VolumeInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import strings.StringFormatter;
import strings.BuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members: the key-name lists, the record methods that hand tasks to the draft
 * history, and the MMKV save and load helpers.
 */
public abstract class ClipStore {

    /**
     * Holds the same eleven names, in the same order, as clipKeyNames. videoKeys refers to this
     * very list object.
     */
    public static final List allClipKeys = CollectionsKt.listOf(new String[]{"filter_data", "transition_info", "volume_Info", "voiceFx_Info", "transform_2d_info", "background_info", "blending_info", "mask_info", "mask_data", "animation_info", "key_frame_list"});
    /**
     * Holds the ten names of allClipKeys without "transition_info", and pipKeys refers to this
     * list object.
     */
    public static final List keysWithoutTransition = CollectionsKt.listOf(new String[]{"filter_data", "volume_Info", "voiceFx_Info", "transform_2d_info", "background_info", "blending_info", "mask_info", "mask_data", "animation_info", "key_frame_list"});
    /**
     * Holds the three names that syncAudioClips writes under their own "<name>_<uuid>" keys when
     * an audio clip is stored for the first time. The other eight property fields of such a clip
     * are stripped and not stored at all.
     */
    public static final List audioClipKeys = CollectionsKt.listOf(new String[]{"volume_Info", "voiceFx_Info", "key_frame_list"});
    /**
     * Holds the names that saveClip strips from a clip body and that removeClip deletes as
     * "<name>_<uuid>". Each name must match the literal prefix in its save and load method,
     * including the casing of "volume_Info" and "voiceFx_Info". If one does not match, removeClip
     * leaves that entry behind and the field stays inside the body JSON.
     */
    public static final List clipKeyNames = CollectionsKt.listOf(new String[]{"filter_data", "transition_info", "volume_Info", "voiceFx_Info", "transform_2d_info", "background_info", "blending_info", "mask_info", "mask_data", "animation_info", "key_frame_list"});

    /**
     * Holds eleven Function2 singletons, the same count as allClipKeys has names.
     */
    public static final List primaryPropertyKeys = CollectionsKt.listOf(new Function2[]{FilterDataRestorer2.INSTANCE, TransitionRestorer.INSTANCE, VolumeRestorer2.INSTANCE, VoiceFxRestorer2.INSTANCE, Transform2DInfoRestorer.INSTANCE, BackgroundInfoRestorer2.INSTANCE, BlendingInfoRestorer2.INSTANCE, MaskInfoRestorer2.INSTANCE, MaskDataRestorer2.INSTANCE, AnimationInfoRestorerAlt.INSTANCE, KeyframeListRestorer2.INSTANCE});
    /**
     * Holds ten Function2 singletons, the same count as keysWithoutTransition.
     */
    public static final List secondaryPropertyKeys = CollectionsKt.listOf(new Function2[]{FilterDataRestorer.INSTANCE, VolumeRestorerCopy.INSTANCE, VoiceFxRestorerCopy.INSTANCE, Transform2DRestorer.INSTANCE, BackgroundInfoRestorer.INSTANCE, BlendingInfoRestorer.INSTANCE, MaskInfoRestorer.INSTANCE, MaskDataRestorer.INSTANCE, AnimationInfoRestorer.INSTANCE, KeyframeListRestorerCopy.INSTANCE});

    /**
     * Holds three Function2 singletons, the same count as audioClipKeys.
     */
    public static final List tertiaryPropertyKeys = CollectionsKt.listOf(new Function2[]{VolumeRestorer.INSTANCE, VoiceFxRestorer.INSTANCE, KeyframeListRestorer.INSTANCE});

    /**
     * Builds an MmkvSyncTask of kind 0 only for lists of at most 39 items in a draft that is not a
     * file draft. For example, 39 pips get the task, while 40 pips, or any file draft, get
     * updateProjectIfEditable(project, null).
     */
    public static void recordClipListChange(List changedPips) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft() && changedPips.size() < 40) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, changedPips, 0));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Records changed captions (or other clips) for the draft: lists under 60 go to a caption
     * sync task (kind 7), longer ones and file drafts to a plain update.
     */
    public static void recordClipsChange(List changedClips) {
        // Reads the static currentProject once, so the null check and the update call use the same
        // project even if the field is reassigned in between.
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            // The limit here is 60, not 40 as for pip lists, so 59 clips still get a task and 60
            // clips get null.
            if (historyController.isNotFileDraft() && changedClips.size() < 60) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, changedClips, 7));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends one clip as a ClipKeyframeTask of kind 1 and has no size limit. isNotFileDraft is
     * queried first, even when no project is open, and a null clip makes checkNotNullParameter
     * throw with the name "clip" before anything else runs.
     */
    public static void recordClipChange(MediaInfo updatedClip) {
        DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
        boolean notFileDraft = historyController.isNotFileDraft();
        Intrinsics.checkNotNullParameter(updatedClip, "clip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            if (notFileDraft) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, updatedClip, 1));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /** A clip's own settings changed (volume, fades, voice fx): the clip is saved again, as recordClipChange. */
    public static void recordClipTrim(MediaInfo updatedClip) {
        // Delegates, so trim edits reach the history as the same kind-1 ClipKeyframeTask as any
        // other clip change.
        recordClipChange(updatedClip);
    }

    /**
     * Also delegates to recordClipChange, so a replaced clip is sent as a kind-1 ClipKeyframeTask.
     */
    public static void recordClipReplace(MediaInfo updatedClip) {
        recordClipChange(updatedClip);
    }

    /**
     * Follows recordClipChange step for step but uses kind 9.
     */
    public static void recordClipAudioChange(MediaInfo updatedClip) {
        DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
        boolean notFileDraft = historyController.isNotFileDraft();
        Intrinsics.checkNotNullParameter(updatedClip, "clip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            if (notFileDraft) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, updatedClip, 9));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Follows recordClipChange step for step but uses kind 10.
     */
    public static void recordClipVisualChange(MediaInfo updatedClip) {
        DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
        boolean notFileDraft = historyController.isNotFileDraft();
        Intrinsics.checkNotNullParameter(updatedClip, "clip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            if (notFileDraft) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, updatedClip, 10));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Uses kind 11. Unlike recordClipChange, it checks the clip first and calls isNotFileDraft
     * only after the project check passes.
     */
    public static void recordClipSpeedChange(MediaInfo updatedClip) {
        Intrinsics.checkNotNullParameter(updatedClip, "clip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, updatedClip, 11));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /** recordClipSpeedChange under the pip speed panel's name. */
    public static void onClipChanged(MediaInfo clip) {
        recordClipSpeedChange(clip);
    }

    /**
     * Sends the clip as a ClipKeyframeTask of kind 2 when a project is open, not in single-track
     * mode, and not a file draft.
     */
    public static void recordClipPropertyChange(MediaInfo clip) {
        Intrinsics.checkNotNullParameter(clip, "clip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, clip, 2));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Has the same shape as recordClipPropertyChange with kind 3.
     */
    public static void recordClipSettingsChange(MediaInfo clip) {
        Intrinsics.checkNotNullParameter(clip, "clip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, clip, 3));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Has the same shape as recordClipPropertyChange with kind 4.
     */
    public static void recordClipStateChange(MediaInfo clip) {
        Intrinsics.checkNotNullParameter(clip, "clip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, clip, 4));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends a ClipKeyframeTask of kind 6. This method runs no parameter check, so insertedClip
     * reaches the task constructor exactly as given.
     */
    public static void recordClipInsert(MediaInfo insertedClip) {
        DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
        boolean notFileDraft = historyController.isNotFileDraft();
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            if (notFileDraft) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, insertedClip, 6));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends an MmkvSyncTask of kind 9 for at most 39 inserted clips. A list of 40 or more, or a
     * file draft, takes the null path.
     */
    public static void recordClipsAdded(List insertedClips) {
        DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
        boolean notFileDraft = historyController.isNotFileDraft();
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            if (notFileDraft && insertedClips.size() < 40) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, insertedClips, 9));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends an MmkvSyncTask of kind 4 under the same 40-item limit. The parameter is typed
     * ArrayList rather than List.
     */
    public static void recordClipsUpdate(ArrayList updatedClips) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft() && updatedClips.size() < 40) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, updatedClips, 4));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends the removed clip as a ClipKeyframeTask of kind 5. As in recordClipChange,
     * isNotFileDraft is read before the project check.
     */
    public static void recordClipRemoval(MediaInfo removedClip) {
        DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
        boolean notFileDraft = historyController.isNotFileDraft();
        Intrinsics.checkNotNullParameter(removedClip, "clip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            if (notFileDraft) {
                historyController.updateProjectIfEditable(project, new ClipKeyframeTask(project, removedClip, 5));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Has no size limit, so any number of removed clips goes into an MmkvSyncTask of kind 5 unless
     * the draft is a file draft.
     */
    public static void recordClipsRemoval(List removedClips) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, removedClips, 5));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Passes both halves to one ClipPersistTask of kind 1. A null argument throws with the label
     * "trimmedClip" or "newClip", not with the parameter names of this method.
     */
    public static void recordClipSplit(MediaInfo splitClip, MediaInfo newClip) {
        Intrinsics.checkNotNullParameter(splitClip, "trimmedClip");
        Intrinsics.checkNotNullParameter(newClip, "newClip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new ClipPersistTask(project, splitClip, newClip, 1));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /** A clip cut in two where the second half was moved (freeze): persisted like a split. */
    public static void recordClipPairChange(MediaInfo firstClip, MediaInfo secondClip) {
        recordClipSplit(firstClip, secondClip);
    }

    /**
     * Has the same shape as recordClipSplit, but the ClipPersistTask uses kind 2.
     */
    public static void recordClipMerge(MediaInfo trimmedClip, MediaInfo newClip) {
        Intrinsics.checkNotNullParameter(trimmedClip, "trimmedClip");
        Intrinsics.checkNotNullParameter(newClip, "newClip");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new ClipPersistTask(project, trimmedClip, newClip, 2));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Only the size of include is limited (59 passes, 60 goes null); excludeCaptions may be any
     * size. The three-argument CaptionPersistTask takes include first and the set second, in the
     * reverse of this method's parameter order.
     */
    public static void recordSelectionChange(Set excludeCaptions, ArrayList include) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft() && include.size() < 60) {
                historyController.updateProjectIfEditable(project, new CaptionPersistTask(project, include, excludeCaptions));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * The 60-item limit is tested on removedCaptions, not on reorderedInclude. The four-argument
     * CaptionPersistTask receives both lists and a trailing 0.
     */
    public static void recordClipsMove(List reorderedInclude, List removedCaptions) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft() && removedCaptions.size() < 60) {
                historyController.updateProjectIfEditable(project, new CaptionPersistTask(project, reorderedInclude, removedCaptions, 0));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends every reordered clip as an MmkvSyncTask of kind 10, with no size limit.
     */
    public static void recordClipsReorder(List clips) {
        Intrinsics.checkNotNullParameter(clips, "clips");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, clips, 10));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /** Saves pip clips whose effects changed, as the effect panel does (ClipChangeNotifier). */
    public static void onPipClipsChanged(List clips) {
        changes.ClipChangeNotifier.notifyPipClipsChanged(clips);
    }

    /** Saves changed video effects, as the effect panel does (ClipChangeNotifier). */
    public static void onVideoFxChanged(List changedFx) {
        changes.ClipChangeNotifier.notifyVideoFxChanged(changedFx);
    }

    /**
     * Sends an MmkvSyncTask of kind 3 for at most 59 captions; larger lists take the null path.
     */
    public static void recordCaptionListChange(List changedCaptionList) {
        Intrinsics.checkNotNullParameter(changedCaptionList, "changedCaptionList");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft() && changedCaptionList.size() < 60) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, changedCaptionList, 3));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends an MmkvSyncTask of kind 1 for at most 39 pips.
     */
    public static void recordPipListChange(List changedPips) {
        Intrinsics.checkNotNullParameter(changedPips, "changedPips");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft() && changedPips.size() < 40) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, changedPips, 1));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends an MmkvSyncTask of kind 2 with no size limit and no check on trackBindings.
     */
    public static void recordListChange(List trackBindings) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, trackBindings, 2));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /** recordPipsUpdate under the opacity panel's name (the pips' blending info is saved). */
    public static void recordPipClips(List pips) {
        recordPipsUpdate(pips);
    }

    /** recordVideosChange under the opacity panel's name (the main-track clips' blending info is saved). */
    public static void recordVideoClips(List videos) {
        recordVideosChange(videos);
    }

    /**
     * Sends an MmkvSyncTask of kind 6 with no size limit, so every pip in the list reaches the
     * task.
     */
    public static void recordPipsUpdate(List pips) {
        Intrinsics.checkNotNullParameter(pips, "pips");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, pips, 6));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Passes no items. The whole project goes to a MediaStoreTask of kind 6.
     */
    public static void recordTimelineClear() {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new MediaStoreTask(project, 6));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends a MediaStoreTask of kind 2 and reads isNotFileDraft before it checks the project.
     */
    public static void recordTimelineUndo() {
        DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
        boolean notFileDraft = historyController.isNotFileDraft();
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            if (notFileDraft) {
                historyController.updateProjectIfEditable(project, new MediaStoreTask(project, 2));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends a MediaStoreTask of kind 0 under the same project and file-draft checks as
     * recordTimelineClear.
     */
    public static void recordUndoPoint() {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new MediaStoreTask(project, 0));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Sends an MmkvSyncTask of kind 8 with no size limit.
     */
    public static void recordVideosChange(List videos) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null && !project.isSingleTrackMode()) {
            DraftRepositoryFacade historyController = DraftRepositoryFacade.instance;
            if (historyController.isNotFileDraft()) {
                historyController.updateProjectIfEditable(project, new MmkvSyncTask(project, videos, 8));
            } else {
                historyController.updateProjectIfEditable(project, null);
            }
        }
    }

    /**
     * Deletes every per-property entry of a clip, then its body. For uuid "abc" it removes
     * "filter_data_abc" through "key_frame_list_abc", eleven keys in all, and finally "abc".
     */
    public static final void removeClip(MMKV mmkv, String uuid) {
        Iterator keyIterator = clipKeyNames.iterator();

        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            mmkv.remove(key + "_" + uuid);
        }

        mmkv.remove(uuid);
    }

    /**
     * Writes only the body entry under the bare uuid; property entries are left to the
     * per-property save methods. For a placeholder, or when the clip cannot be turned into a
     * JsonObject, the body key is removed and any property keys stay in place.
     */
    public static final void saveClip(MMKV mmkv, MediaInfo clip) {
        if (clip.getPlaceholder()) {
            mmkv.remove(clip.getUuid());
        } else {
            JsonObject json = GsonHelper.toJsonObject(clip);
            if (json != null) {
                Iterator keyIterator = clipKeyNames.iterator();

                // Per-property entries are stored under their own keys, so they are dropped from the clip's JSON
                while (keyIterator.hasNext()) {
                    CharSequence elem = (CharSequence) keyIterator.next();
                    json.remove(elem.toString());
                }

                // Overwrites any earlier body under the same uuid. This is the key removeClip
                // deletes last.
                mmkv.putString(clip.getUuid(), json.toString());
            } else {
                mmkv.remove(clip.getUuid());
            }
        }
    }

    /**
     * A placeholder or an empty keyframe list removes "key_frame_list_<uuid>" instead of writing
     * it. The list is first copied with toList, and a null or blank JSON result also removes the
     * key.
     */
    public static final void saveKeyframes(MMKV mmkv, MediaInfo clip) {
        String k = StringFormatter.concat("key_frame_list_", clip.getUuid());
        if (!clip.getPlaceholder() && !clip.getKeyframeList().isEmpty()) {
            String json = GsonHelper.listToJson(kotlin.collections.CollectionsKt.toList(clip.getKeyframeList()));
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(k, json);
            } else {
                mmkv.remove(k);
            }
        } else {
            mmkv.remove(k);
        }
    }

    /**
     * When the key holds a non-empty list, this rewrites mask keyframes from absolute pixel values
     * to ratios, stores the converted list once, and replaces the clip's keyframes. A missing,
     * blank, unparsable or empty entry leaves the clip's current keyframes untouched.
     */
    public static final void loadKeyframes(MMKV mmkv, MediaInfo clip) {
        String k = StringFormatter.concat("key_frame_list_", clip.getUuid());
        String json = mmkv.getString(k, null);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            ArrayList keyframes = GsonHelper.fromJsonList(KeyframeInfo.class, json);
            if (keyframes != null && !keyframes.isEmpty()) {
                // Both parts default to 1.0, so an empty store gives a preview ratio of 1.0. For
                // example, width_part 9 and height_part 16 give 0.5625.
                float widthPart = mmkv.getFloat("width_part", 1.0F);
                float heightPart = mmkv.getFloat("height_part", 1.0F);
                Point previewEditSize = PreviewSizes.fitInPreview(clip.getWhRatio(), widthPart / heightPart);
                // The flag is set outside the loop and never reset. Once one keyframe converts,
                // every later mask keyframe also has its region rebuilt, and the list is written
                // back after the loop.
                boolean changed = false;
                Iterator keyframeIterator = keyframes.iterator();

                // Converts stored absolute mask sizes and offsets into ratios of the scaled preview size
                Point maskSize;
                while (keyframeIterator.hasNext()) {
                    Object item = keyframeIterator.next();
                    KeyframeInfo keyframe = (KeyframeInfo) item;
                    MaskKeyframe maskKeyframe = keyframe.getMaskKeyframe();
                    if (maskKeyframe != null) {
                        // Only scaleX sizes both axes. For example, a 1080×1920 edit size with
                        // scaleX 0.5 gives maskSize 540×960 after rounding.
                        float previewScale = keyframe.getScaleX();
                        maskSize = new Point(Math.round((float) previewEditSize.x * previewScale), Math.round((float) previewEditSize.y * previewScale));
                        if (maskKeyframe.getWidth() != null) {
                            Integer width = maskKeyframe.getWidth();
                            Intrinsics.checkNotNull(width);
                            int w = width.intValue();
                            // Divides as float. With maskSize.x = 540, a stored width of 270
                            // becomes widthRatio 0.5, and a zero scale gives an infinite or NaN
                            // ratio rather than an exception.
                            maskKeyframe.setWidthRatio((float) w / maskSize.x);
                            maskKeyframe.clearWidth();
                            changed = true;
                        }

                        if (maskKeyframe.getHeight() != null) {
                            Integer height = maskKeyframe.getHeight();
                            Intrinsics.checkNotNull(height);
                            int h = height.intValue();
                            // Does the same for the height against maskSize.y. With 960, a stored
                            // height of 480 becomes 0.5.
                            maskKeyframe.setHeightRatio((float) h / maskSize.y);
                            maskKeyframe.clearHeight();
                            changed = true;
                        }

                        // A missing component counts as 0. The offset is rotated by rotationZ,
                        // which Matrix.setRotate reads in degrees about the origin, and is then
                        // divided by the mask size. For example, tx 100, ty 0 and a rotation of 90
                        // map to (0, 100), giving tx 0/540 = 0 and ty 100/960 ≈ 0.104.
                        if (maskKeyframe.getTranslationX() != null || maskKeyframe.getTranslationY() != null) {
                            Integer translationX = maskKeyframe.getTranslationX();
                            float tx = translationX != null ? (float) translationX.intValue() : 0.0F;
                            Integer translationY = maskKeyframe.getTranslationY();
                            float ty = translationY != null ? (float) translationY.intValue() : 0.0F;
                            // Clears both components even when only one was set, so the keyframe
                            // keeps only the ratio offsets set below.
                            maskKeyframe.clearTranslationX();
                            maskKeyframe.clearTranslationY();
                            float[] v = new float[]{tx, ty};
                            Matrix matrix = new Matrix();
                            matrix.setRotate(keyframe.getRotationZ());
                            matrix.mapPoints(v);
                            float mappedX = v[0];
                            float mappedY = v[1];
                            maskKeyframe.setTx(mappedX / (float) maskSize.x);
                            maskKeyframe.setTy(mappedY / (float) maskSize.y);
                            changed = true;
                        }

                        if (changed) {
                            // The mask type comes from the clip's mask data as it is set at call
                            // time, so whether loadMaskData or loadMaskInfo ran first changes the
                            // type used here.
                            MaskData maskData = maskKeyframe.toMaskData(clip.getMaskData().getType());
                            MaskHelper.buildRealMaskInfo(clip.getWhRatio(), maskData);
                            // getOrNull returns null when buildRealMaskInfo leaves the region list
                            // empty, and that null is stored as the region.
                            maskKeyframe.setRegionInfo((MaskRegionInfo) kotlin.collections.CollectionsKt.getOrNull(maskData.getMaskRegionInfoList(), 0));
                        }
                    }
                }

                if (changed) {
                    // Writes the converted list back under the same key, so later loads read the
                    // converted values.
                    mmkv.putString(k, GsonHelper.listToJson(kotlin.collections.CollectionsKt.toList(keyframes)));
                }

                // Clears and refills the clip's existing list in place rather than assigning a new
                // list.
                clip.getKeyframeList().clear();
                clip.getKeyframeList().addAll((Collection) keyframes);
            }
        }
    }

    /**
     * A placeholder, or mask data that serializes to null or blank JSON, removes
     * "mask_data_<uuid>" instead of writing it.
     */
    public static final void saveMaskData(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("mask_data_", clip.getUuid());
        if (clip.getPlaceholder()) {
            mmkv.remove(itemKey);
        } else {
            String json = GsonHelper.toJson(clip.getMaskData());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        }
    }

    public static final void loadMaskData(MMKV mmkv, MediaInfo clip) {
        // Builds the key with plain concatenation, which gives the same string saveMaskData builds
        // with StringFormatter.concat.
        String itemKey = "mask_data_" + clip.getUuid();
        String json = mmkv.getString(itemKey, null);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            MaskData data = (MaskData) GsonHelper.fromJson(MaskData.class, json);
            // Keeps the clip's current mask data when Gson returns null.
            if (data != null) {
                clip.setMaskData(data);
            }
        }
    }

    /**
     * Merges a "mask_info_<uuid>" entry into the clip's mask data, saves that data under
     * "mask_data_<uuid>", then deletes the mask_info key. After one successful load there is
     * nothing left to merge, and a later loadMaskData reads the data written here.
     */
    public static final void loadMaskInfo(MMKV mmkv, MediaInfo clip) {
        String k = StringFormatter.concat("mask_info_", clip.getUuid());
        String json = mmkv.getString(k, null);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            MaskInfo maskInfo = (MaskInfo) GsonHelper.fromJson(MaskInfo.class, json);
            if (maskInfo != null) {
                // Moves the stored mask info into the clip's mask data and drops the old entry
                clip.getMaskData().syncFromMaskInfo(maskInfo);
                saveMaskData(mmkv, clip);
                mmkv.remove(k);
            }
        }
    }

    /**
     * Builds the key as keyName, "_" and the uuid; for "volume_Info" and uuid "abc" that is
     * "volume_Info_abc". A null element, such as Gson's JsonObject.remove returns for an absent
     * field, removes the key, as does a placeholder clip or blank text.
     */
    public static final void saveClipProperty(MMKV mmkv, MediaInfo clip, String keyName, JsonElement element) {
        String key = BuilderFactory.concat(keyName, "_", clip.getUuid());
        if (clip.getPlaceholder()) {
            mmkv.remove(key);
        } else {
            String str = element != null ? element.toString() : null;
            if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
                mmkv.putString(key, str);
            } else {
                mmkv.remove(key);
            }
        }
    }

    /**
     * Images and GIFs are skipped entirely, so their volume info is never read from the store.
     */
    public static final void loadVolumeInfo(MMKV mmkv, MediaInfo clip) {
        if (!clip.isImageOrGif()) {
            String itemKey = "volume_Info_" + clip.getUuid();
            String json = mmkv.getString(itemKey, null);
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                VolumeInfo volumeInfo = (VolumeInfo) GsonHelper.fromJson(VolumeInfo.class, json);
                if (volumeInfo != null) {
                    clip.setVolumeInfo(volumeInfo);
                }
            }
        }
    }

    /**
     * Removes the key for placeholders and for images or GIFs, so such clips keep no volume entry.
     * Other clips are written unless their JSON is null or blank.
     */
    public static final void saveVolumeInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("volume_Info_", clip.getUuid());
        if (!clip.getPlaceholder() && !clip.isImageOrGif()) {
            String json = GsonHelper.toJson(clip.getVolumeInfo());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        } else {
            mmkv.remove(itemKey);
        }
    }

    /**
     * Uses the same image and GIF rule as loadVolumeInfo, applied to "voiceFx_Info_<uuid>".
     */
    public static final void loadVoiceFxInfo(MMKV mmkv, MediaInfo clip) {
        if (!clip.isImageOrGif()) {
            String itemKey = "voiceFx_Info_" + clip.getUuid();
            String json = mmkv.getString(itemKey, null);
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                VoiceFxInfo voiceFxInfo = (VoiceFxInfo) GsonHelper.fromJson(VoiceFxInfo.class, json);
                if (voiceFxInfo != null) {
                    clip.setVoiceFxInfo(voiceFxInfo);
                }
            }
        }
    }

    /**
     * Uses the same rule as saveVolumeInfo: a placeholder, an image or a GIF removes the voice
     * effect entry instead of writing it.
     */
    public static final void saveVoiceFxInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("voiceFx_Info_", clip.getUuid());
        if (!clip.getPlaceholder() && !clip.isImageOrGif()) {
            String json = GsonHelper.toJson(clip.getVoiceFxInfo());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        } else {
            mmkv.remove(itemKey);
        }
    }

    /**
     * Leaves the clip's transform when the entry is missing, blank, or parses to null. The other
     * load methods below follow the same rule.
     */
    public static final void loadTransform2DInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = "transform_2d_info_" + clip.getUuid();
        String json = mmkv.getString(itemKey, null);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            Transform2DInfo infoTransform = (Transform2DInfo) GsonHelper.fromJson(Transform2DInfo.class, json);
            if (infoTransform != null) {
                clip.setTransform2DInfo(infoTransform);
            }
        }
    }

    /**
     * Only placeholders and null or blank JSON lead to removal, so images keep a transform entry,
     * unlike the volume and voice effect entries.
     */
    public static final void saveTransform2DInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("transform_2d_info_", clip.getUuid());
        if (clip.getPlaceholder()) {
            mmkv.remove(itemKey);
        } else {
            String json = GsonHelper.toJson(clip.getTransform2DInfo());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        }
    }

    /**
     * Reads "background_info_<uuid>" and replaces the clip's background only when Gson returns an
     * object.
     */
    public static final void loadBackgroundInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = "background_info_" + clip.getUuid();
        String json = mmkv.getString(itemKey, null);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            BackgroundInfo infoBg = (BackgroundInfo) GsonHelper.fromJson(BackgroundInfo.class, json);
            if (infoBg != null) {
                clip.setBackgroundInfo(infoBg);
            }
        }
    }

    /**
     * Writes the background info, or removes its key for a placeholder or blank JSON.
     */
    public static final void saveBackgroundInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("background_info_", clip.getUuid());
        if (clip.getPlaceholder()) {
            mmkv.remove(itemKey);
        } else {
            String json = GsonHelper.toJson(clip.getBackgroundInfo());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        }
    }

    /**
     * Reads "blending_info_<uuid>"; the opacity helpers below save through this same key.
     */
    public static final void loadBlendingInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = "blending_info_" + clip.getUuid();
        String json = mmkv.getString(itemKey, null);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            BlendingInfo infoBlend = (BlendingInfo) GsonHelper.fromJson(BlendingInfo.class, json);
            if (infoBlend != null) {
                clip.setBlendingInfo(infoBlend);
            }
        }
    }

    /**
     * Writes the blending info that saveOpacity also routes through.
     */
    public static final void saveBlendingInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("blending_info_", clip.getUuid());
        if (clip.getPlaceholder()) {
            mmkv.remove(itemKey);
        } else {
            String json = GsonHelper.toJson(clip.getBlendingInfo());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        }
    }

    /**
     * Reads "animation_info_<uuid>" into the clip's animation info.
     */
    public static final void loadAnimationInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = "animation_info_" + clip.getUuid();
        String json = mmkv.getString(itemKey, null);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            VideoAnimationInfo animInfo = (VideoAnimationInfo) GsonHelper.fromJson(VideoAnimationInfo.class, json);
            if (animInfo != null) {
                clip.setAnimationInfo(animInfo);
            }
        }
    }

    /**
     * Writes the animation info, or removes its key for a placeholder or blank JSON.
     */
    public static final void saveAnimationInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("animation_info_", clip.getUuid());
        if (clip.getPlaceholder()) {
            mmkv.remove(itemKey);
        } else {
            String json = GsonHelper.toJson(clip.getAnimationInfo());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        }
    }

    /**
     * Reads "filter_data_<uuid>", the key that saveFilterAdjust also writes through
     * saveFilterData.
     */
    public static final void loadFilterData(MMKV mmkv, MediaInfo clip) {
        String itemKey = "filter_data_" + clip.getUuid();
        String json = mmkv.getString(itemKey, null);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            FilterData filterData = (FilterData) GsonHelper.fromJson(FilterData.class, json);
            if (filterData != null) {
                clip.setFilterData(filterData);
            }
        }
    }

    /**
     * Writes the filter data, or removes its key for a placeholder or blank JSON.
     */
    public static final void saveFilterData(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("filter_data_", clip.getUuid());
        if (clip.getPlaceholder()) {
            mmkv.remove(itemKey);
        } else {
            String json = GsonHelper.toJson(clip.getFilterData());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        }
    }

    /**
     * Stores the transition under "transition_info_<uuid>", the one name keysWithoutTransition
     * leaves out.
     */
    public static final void saveTransitionInfo(MMKV mmkv, MediaInfo clip) {
        String itemKey = StringFormatter.concat("transition_info_", clip.getUuid());
        if (clip.getPlaceholder()) {
            mmkv.remove(itemKey);
        } else {
            String json = GsonHelper.toJson(clip.getTransitionInfo());
            if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
                mmkv.putString(itemKey, json);
            } else {
                mmkv.remove(itemKey);
            }
        }
    }

    /**
     * Stores the whole caption under its bare uuid with no property split and no placeholder
     * check, removing the key when the JSON is null or blank.
     */
    public static final void saveCaptionInfo(MMKV mmkv, BaseCaptionInfo caption) {
        String key = caption.getUuid();
        String json = GsonHelper.toJson(caption);
        if (json != null && !kotlin.text.StringsKt.isBlank(json)) {
            mmkv.putString(key, json);
        } else {
            mmkv.remove(key);
        }
    }

    /**
     * Rebuilds the audio part of the store from project.audioClips. For example, with {a, b}
     * stored, a project holding a and c, and an empty changedClips: a is left as it is, c is
     * written for the first time, the set becomes {a, c}, and every entry of b is removed.
     */
    public static final void syncAudioClips(MediaEditProject project, MMKV mmkv, List changedClips) {
        Set audioUuidSet = mmkv.getStringSet("audio_clips", null);
        ArrayList uuids = new ArrayList();
        if (audioUuidSet != null && !((Collection) audioUuidSet).isEmpty()) {
            // Copies the stored set into a list, so uuids can be struck off as clips are matched
            // without changing the set object read from the store.
            uuids.addAll((Collection) audioUuidSet);
        }

        ArrayList clips = project.audioClips;
        if (!clips.isEmpty()) {
            LinkedHashSet uuidSetCopy = new LinkedHashSet();
            Iterator clipIterator = clips.iterator();

            while (clipIterator.hasNext()) {
                Object item = clipIterator.next();
                MediaInfo clip = (MediaInfo) item;
                // Placeholders are neither written nor added to the new set. If a placeholder's
                // uuid was stored before, it stays in uuids and is removed at the end.
                if (!clip.getPlaceholder()) {
                    uuidSetCopy.add(clip.getUuid());
                    // An already stored clip is rewritten only when it is in changedClips. Its
                    // clip entry, keyframes, volume and voice effect entries are refreshed here.
                    if (uuids.remove(clip.getUuid())) {
                        // The lookup goes through MediaInfo equality, so a changed clip must
                        // appear in changedClips as an object equal to the project's copy to be
                        // rewritten.
                        if (changedClips.contains(clip)) {
                            saveClip(mmkv, clip);
                            saveKeyframes(mmkv, clip);
                            saveVolumeInfo(mmkv, clip);
                            saveVoiceFxInfo(mmkv, clip);
                        }
                    } else {
                        // Newly stored clip: audio properties go under their own keys, the rest stays only in the clip entry
                        JsonObject json = GsonHelper.toJsonObject(clip);
                        // When the clip cannot be turned into a JsonObject, nothing is written,
                        // but its uuid is still kept in the new set.
                        if (json != null) {
                            Iterator keyIterator = clipKeyNames.iterator();

                            while (keyIterator.hasNext()) {
                                String keyName = (String) keyIterator.next();
                                JsonElement keyElement = json.remove(keyName);
                                // Every name in clipKeyNames is stripped from the body. Only the
                                // three audio names are saved separately, so filter, mask and
                                // similar fields of a new audio clip are dropped.
                                if (audioClipKeys.contains(keyName)) {
                                    saveClipProperty(mmkv, clip, keyName, keyElement);
                                }
                            }

                            mmkv.putString(clip.getUuid(), json.toString());
                        }
                    }
                }
            }

            // LinkedHashSet keeps project order and merges repeated uuids. An empty result removes
            // the key instead of storing an empty set.
            if (!uuidSetCopy.isEmpty()) {
                mmkv.putStringSet("audio_clips", uuidSetCopy);
            } else {
                mmkv.remove("audio_clips");
            }
        } else {
            mmkv.remove("audio_clips");
        }

        // Runs whether or not the project has audio clips, so an empty audio track removes every
        // clip listed in the previous set.
        Iterator staleIterator = uuids.iterator();

        while (staleIterator.hasNext()) {
            String uuid = (String) staleIterator.next();
            removeClip(mmkv, uuid);
        }

    }

    // The names the persist tasks use for the lists and saves above.
    public static final List<String> clipKeys = clipKeyNames;
    /**
     * Each alias is assigned the same list object, not a copy, so the old and new names always
     * hold identical contents.
     */
    public static final List<String> audioKeys = audioClipKeys;
    public static final List<String> pipKeys = keysWithoutTransition;
    public static final List<String> videoKeys = allClipKeys;

    /**
     * Same as saveClipProperty, under the name the persist tasks use.
     */
    public static void saveProperty(MMKV mmkv, MediaInfo clip, String keyName, JsonElement element) { saveClipProperty(mmkv, clip, keyName, element); }

    /** In and out points and speed are kept in the clip's own entry. */
    public static void saveTrim(MMKV mmkv, MediaInfo clip) { saveClip(mmkv, clip); }

    /**
     * Speed is written by rewriting the whole body entry through saveClip.
     */
    public static void saveSpeed(MMKV mmkv, MediaInfo clip) { saveClip(mmkv, clip); }

    /**
     * Writes "mask_data_<uuid>"; the older mask_info key is only read and deleted by loadMaskInfo.
     */
    public static void saveMask(MMKV mmkv, MediaInfo clip) { saveMaskData(mmkv, clip); }

    /**
     * Writes "transform_2d_info_<uuid>" through saveTransform2DInfo.
     */
    public static void saveTransform(MMKV mmkv, MediaInfo clip) { saveTransform2DInfo(mmkv, clip); }

    /**
     * Writes "animation_info_<uuid>" through saveAnimationInfo.
     */
    public static void saveAnimation(MMKV mmkv, MediaInfo clip) { saveAnimationInfo(mmkv, clip); }

    /**
     * Also removes the volume key for images and GIFs, as saveVolumeInfo does.
     */
    public static void saveVolume(MMKV mmkv, MediaInfo clip) { saveVolumeInfo(mmkv, clip); }

    /**
     * Writes "transition_info_<uuid>" through saveTransitionInfo.
     */
    public static void saveTransition(MMKV mmkv, MediaInfo clip) { saveTransitionInfo(mmkv, clip); }

    /**
     * Writes "background_info_<uuid>" through saveBackgroundInfo.
     */
    public static void saveBackground(MMKV mmkv, MediaInfo clip) { saveBackgroundInfo(mmkv, clip); }

    /** Opacity is part of the clip's blending info. */
    public static void saveOpacity(MMKV mmkv, MediaInfo clip) { saveBlendingInfo(mmkv, clip); }

    /** Filter and adjust values are both kept in the clip's filter data. */
    public static void saveFilterAdjust(MMKV mmkv, MediaInfo clip) { saveFilterData(mmkv, clip); }

    /**
     * Stores the caption under its bare uuid, as saveCaptionInfo does.
     */
    public static void syncCaption(MMKV mmkv, BaseCaptionInfo caption) { saveCaptionInfo(mmkv, caption); }

    /**
     * Runs the full syncAudioClips, which rewrites bodies, keyframes and voice effects as well as
     * volumes, and also removes clips that have left the project.
     */
    public static void saveAudioVolumes(MediaEditProject project, MMKV mmkv, List changedClips) { syncAudioClips(project, mmkv, changedClips); }
}
