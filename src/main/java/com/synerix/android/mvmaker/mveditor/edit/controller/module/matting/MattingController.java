/*
 * Applies background removal (matting) to clips and drives its UI. Video matting runs in
 * coroutines launched on the activity's scope: mattingActive blocks a second start, and mattingJob
 * holds the first coroutine so a new start can cancel it. Image matting reuses a saved mask file
 * when one exists; otherwise it opens MattingImageDialog, whose MattingDialogListener later calls
 * applyImageMatting. Both apply paths write a matting FilterInfo to the media, re-apply it through
 * the current project and record the clip in ClipStore. Image matting always adds an undo step,
 * while video matting adds one only when recordUndo is true.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.matting;

import ui.TimelineUtils;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import coil.request.p_2;

import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.BaseCaptionModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.ai.MattingImageDialog;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.editor.persist.ClipStore;
import app.util.CommonUtils;
import app.util2.AppHelper;

import app.databinding.VideoEditBinding;

import coroutine.CoroutineLauncher;

import kotlinx.coroutines.Job;

import effects.ClipEffectHelper;

import text.KeyboardUtils;

import functions.Block0;

public final class MattingController extends BaseCaptionModule {
    public static boolean mattingEnabled;
    public final FragmentActivity activity;
    public final DrawRectHandler2 drawRectController;
    /**
     * Volatile, so a write from one thread is seen by others. startVideoMatting sets it to true
     * and returns early while it is true.
     */
    public volatile boolean mattingActive;
    /**
     * Holds only the first of the two coroutines that startVideoMatting launches.
     */
    public Job mattingJob;
    public final TrackView trackView;

    public MattingController(
        EditActivity activity,
        DrawRectHandler2 drawRectController,
        TrackView trackView,
        VideoEditBinding binding
    ) {
        super(binding);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(drawRectController, "drawRectController");
        Intrinsics.checkNotNullParameter(trackView, "trackView");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = activity;
        this.drawRectController = drawRectController;
        this.trackView = trackView;
    }

    /** showMattingProgress for this controller. */
    public final void showMattingProgress(String message, int progress) {
        showMattingProgress(this, message, progress);
    }

    /**
     * Shows the matting info row if it is hidden, then writes the progress text. For message
     * "Removing" and progress 40, the text is "Removing...40%".
     */
    public static final void showMattingProgress(MattingController mattingController, String message, int progress) {
        VideoEditBinding binding = mattingController.binding;
        View lLMattingInfo = binding.lLMattingInfo;
        Intrinsics.checkNotNullExpressionValue(lLMattingInfo, "lLMattingInfo");
        if (lLMattingInfo.getVisibility() != View.VISIBLE) {
            View lLMattingInfo2 = binding.lLMattingInfo;
            Intrinsics.checkNotNullExpressionValue(lLMattingInfo2, "lLMattingInfo");
            lLMattingInfo2.setVisibility(View.VISIBLE);
        }
        String progressText = message + "..." + progress + "%";
        binding.durationText.setText(progressText);
    }

    /**
     * Does nothing without an open project. Otherwise the media's matting filter, or a new one,
     * gets a segment pointing at maskBitmapPath with type "matting_key" and name "image_matting".
     * An existing segment is updated in place and has clearVipResource(false) called on it; a
     * newly created one does not.
     */
    public static void applyImageMatting(MediaInfo mediaInfo, String maskBitmapPath) {
        MediaEditProject currentProject = StreamingProjectManager.currentProject;
        if (currentProject == null) {
            return;
        }
        FilterInfo filterInfo = mediaInfo.getFilterData().getMattingFilter();
        if (filterInfo == null) {
            filterInfo = new FilterInfo();
        }
        if (filterInfo.getVfxSegment() == null) {
            filterInfo.setVfxSegment(new VfxSegment(maskBitmapPath, 0.0f, "matting_key", "image_matting", false, 2, null));
        } else {
            VfxSegment vfxSegment = filterInfo.getVfxSegment();
            if (vfxSegment != null) {
                vfxSegment.setFilterPath(maskBitmapPath);
            }
            VfxSegment vfxSegment2 = filterInfo.getVfxSegment();
            if (vfxSegment2 != null) {
                vfxSegment2.setType("matting_key");
            }
            VfxSegment vfxSegment3 = filterInfo.getVfxSegment();
            if (vfxSegment3 != null) {
                vfxSegment3.setName("image_matting");
            }
            VfxSegment vfxSegment4 = filterInfo.getVfxSegment();
            if (vfxSegment4 != null) {
                vfxSegment4.clearVipResource(false);
            }
        }
        // applyEffectAndRefresh receives this filter type, so it must be set before that call.
        filterInfo.setType("matting_key");
        mediaInfo.getFilterData().setMattingFilter(filterInfo);
        currentProject.applyEffectAndRefresh(mediaInfo, filterInfo.getType());
        // Records the single changed clip in ClipStore.
        ClipStore.recordClipsReorder(CollectionsKt.listOf(mediaInfo));
        // The undo step is recorded on every call that gets this far: PIPMatting for
        // picture-in-picture media and VideoMatting otherwise.
        if (mediaInfo.isPipMediaInfo()) {
            com.google.common.base.m_2.H0(UndoType.PIPMatting, mediaInfo);
        } else {
            com.google.common.base.m_2.H0(UndoType.VideoMatting, mediaInfo);
        }
    }

    /** Applies the clip's finished video matting (see applyVideoMatting). */
    public final void applyMattingVideo(MediaInfo mediaInfo, boolean recordUndo) {
        applyVideoMatting(mediaInfo, recordUndo);
    }

    /**
     * Follows the same flow as applyImageMatting with type "video_matting_key" and name
     * "video_matting". The difference is that the segment path is the directory from c_2.O, and
     * the undo step is recorded only when recordUndo is true.
     */
    public static void applyVideoMatting(MediaInfo mediaInfo, boolean recordUndo) {
        MediaEditProject currentProject = StreamingProjectManager.currentProject;
        if (currentProject == null) {
            return;
        }
        FilterInfo filterInfo = mediaInfo.getFilterData().getMattingFilter();
        if (filterInfo == null) {
            filterInfo = new FilterInfo();
        }
        // Points the segment at the media's mask directory. When that directory is null or empty,
        // a long toast is shown and the filter is not stored, applied or recorded for undo.
        String mediaDir = com.bumptech.glide.c_2.O(mediaInfo);
        if (mediaDir != null && mediaDir.length() != 0) {
            if (filterInfo.getVfxSegment() == null) {
                filterInfo.setVfxSegment(new VfxSegment(mediaDir, 0.0f, "video_matting_key", "video_matting", false, 2, null));
            } else {
                VfxSegment vfxSegment = filterInfo.getVfxSegment();
                if (vfxSegment != null) {
                    vfxSegment.setFilterPath(mediaDir);
                }
                VfxSegment vfxSegment2 = filterInfo.getVfxSegment();
                if (vfxSegment2 != null) {
                    vfxSegment2.setType("video_matting_key");
                }
                VfxSegment vfxSegment3 = filterInfo.getVfxSegment();
                if (vfxSegment3 != null) {
                    vfxSegment3.setName("video_matting");
                }
                VfxSegment vfxSegment4 = filterInfo.getVfxSegment();
                if (vfxSegment4 != null) {
                    vfxSegment4.clearVipResource(false);
                }
            }
            filterInfo.setType("video_matting_key");
        } else {
            // Logged under the tag "GlExtUtils" through MattingDirNullLogLambda before the toast
            // is shown.
            CommonUtils.logError("GlExtUtils", MattingDirNullLogLambda.INSTANCE);
            App app = App.instance;

            Toast toast = Toast.makeText(p_2.c(), R.string.vidma_fail_remove_bg, Toast.LENGTH_LONG);
            Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
            toast.show();
            // Returning here leaves any filter already on the media unchanged.
            return;
        }
        mediaInfo.getFilterData().setMattingFilter(filterInfo);
        currentProject.applyEffectAndRefresh(mediaInfo, filterInfo.getType());
        ClipStore.recordClipsReorder(CollectionsKt.listOf(mediaInfo));
        if (recordUndo) {
            if (mediaInfo.isPipMediaInfo()) {
                com.google.common.base.m_2.H0(UndoType.PIPMatting, mediaInfo);
            } else {
                com.google.common.base.m_2.H0(UndoType.VideoMatting, mediaInfo);
            }
        }
    }

    /**
     * Starts video matting for mediaInfo. Non-video media, and calls made while mattingActive is
     * true, are ignored.
     */
    public final void startVideoMatting(MediaInfo mediaInfo) {
        // m_2.j0 is called with this string before any check, so it runs even when the call is
        // ignored below.
        com.google.common.base.m_2.j0("ve_3_28_video_removebg_tap");
        if (!mediaInfo.isVideo()) {
            return;
        }
        if (mattingActive) {
            return;
        }
        // Set before launching, so a second tap during setup returns at the check above.
        mattingActive = true;
        // A previous coroutine that is still active is cancelled, and the field cleared, before
        // the new one is stored.
        Job previousJob = mattingJob;
        boolean jobRunning = true;
        if (previousJob == null || !previousJob.isActive()) {
            jobRunning = false;
        }
        if (jobRunning) {
            Job runningJob = mattingJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            mattingJob = null;
        }
        // The first coroutine is kept in mattingJob so a later start can cancel it. The second,
        // given mediaInfo, is not stored, so the code above never cancels it.
        mattingJob = CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(activity), null, new RemovingBackgroundToastLambda(this, null), 3);
        CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(activity), null, new HandleMattingLambda(this, mediaInfo, null), 3);
    }

    /** Starts picture matting for mediaInfo through its dialog (showImageMattingDialog). */
    public final void startImageMatting(MediaInfo mediaInfo, kotlin.jvm.functions.Function0<?> confirmAction,
                                        kotlin.jvm.functions.Function0<?> dismissAction) {
        // Adapts the Function0 callbacks to Block0 for showImageMattingDialog; the values returned
        // by invoke are dropped.
        showImageMattingDialog(mediaInfo, () -> confirmAction.invoke(), () -> dismissAction.invoke());
    }

    /**
     * Image-only: shows the matting dialog unless a saved mask already exists for this media.
     */
    public final void showImageMattingDialog(MediaInfo mediaInfo, Block0 confirmAction, Block0 dismissAction) {
        // Passes the same string as startVideoMatting, before the image check.
        com.google.common.base.m_2.j0("ve_3_28_video_removebg_tap");
        if (!mediaInfo.isImage()) {
            return;
        }
        String name = mediaInfo.getNameFromPath();
        String mediaDir = com.bumptech.glide.c_2.O(mediaInfo);
        if (name != null) {
            name = KeyboardUtils.stripExtension(name);
        } else {
            name = "";
        }
        // The mask path is the media directory joined by d_2.d with the name minus its extension
        // plus "_image_mask". An absent name gives just "_image_mask".
        String jpgPath = com.bumptech.glide.d_2.d(mediaDir, name.concat("_image_mask"));
        // 已有抠图结果时直接应用，否则弹出抠图对话框
        if (coil.fetch.d_2.C(jpgPath)) {
            // Reusing the saved mask skips the dialog and its listener, so neither confirmAction
            // nor dismissAction runs on this path.
            applyImageMatting(mediaInfo, jpgPath);
            AppHelper.updateMattingItems(this.binding, true);
            return;
        }
        // Panels are hidden, with the third flag true, before the dialog opens.
        ClipEffectHelper.updatePanelVisibility(this.binding, false, true);
        androidx.fragment.app.FragmentTransaction transaction = TimelineUtils.beginDialogTransaction(this.activity, "MattingPhotoDialog");
        // The listener takes dismissAction before confirmAction, the reverse of this method's
        // parameter order.
        new MattingImageDialog(mediaInfo, new MattingDialogListener(this, mediaInfo, dismissAction, confirmAction)).show(transaction, "MattingPhotoDialog");
    }
}
