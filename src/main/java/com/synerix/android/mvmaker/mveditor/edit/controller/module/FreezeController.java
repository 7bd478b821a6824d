/*
 * Builds freeze-frame stills for the editor and manages the freeze dialog and its bottom-menu
 * item. getFrozenMainImage maps a timeline time to a source time, grabs that frame with the Meishe
 * frame retriever and saves it as a JPEG. getFrozenMaskImage copies the matching mask frame of an
 * image-matted clip next to it. Static forms take the controller as their first argument, and the
 * instance methods below delegate to them. freezeJob is cancelled by dismissFreezeDialog and
 * resetState, while maskJob is only read and written through getJob and setJob.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import ui.TimelineUtils;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.fragment.freeze.FreezeDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFrameRetriever;

import app.databinding.VideoEditBinding;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

import kotlinx.coroutines.Job;

import kotlin.Result.Failure;
import core.UnitValue;

import effects.ClipEffectHelper;

import text.KeyboardUtils;

/**
 * Both jobs start null. The activity supplies the fragment manager and dialog transactions, and
 * the binding's track list holds the bottom menu.
 */
public final class FreezeController extends BaseCaptionModule {
    public final EditActivity activity;
    public final DrawRectHandler2 drawRectController;
    /**
     * Held for callers through getJob and setJob; nothing in this class starts or cancels it.
     */
    public Job maskJob;
    /**
     * Cancelled, if still active, when the dialog is dismissed or state is reset; only resetState
     * also sets it back to null.
     */
    public Job freezeJob;

    public FreezeController(
        VideoEditBinding binding,
        EditActivity activity,
        DrawRectHandler2 drawRectController
    ) {
        super(binding);
        // A null activity or drawRectController throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(drawRectController, "drawRectController");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = activity;
        this.drawRectController = drawRectController;
    }

    // 关闭冻结弹窗并取消正在进行的冻结任务
    public static final void dismissFreezeDialog(FreezeController freezeController) {
        // The dialog is looked up by tag, so the controller needs no reference to it.
        FragmentActivity hostActivity = freezeController.activity;
        Fragment fragment = hostActivity.getSupportFragmentManager().findFragmentByTag("FreezeDialogFragment");
        if (fragment != null) {
            FreezeDialogFragment freezeDialog;
            // A fragment under that tag that is not a FreezeDialogFragment is not dismissed, but
            // the tag is still passed on below.
            if (fragment instanceof FreezeDialogFragment) {
                freezeDialog = (FreezeDialogFragment) fragment;
            } else {
                freezeDialog = null;
            }
            // The dismissed flag prevents a second dismiss of a dialog that is already closing.
            // dismissAllowingStateLoss lets this run even after the activity has saved its state.
            if (freezeDialog != null && !freezeDialog.dismissed) {
                freezeDialog.dismissAllowingStateLoss();
            }
            // Runs whenever a fragment with the tag exists, whether or not it was dismissed above.
            TimelineUtils.beginDialogTransaction(hostActivity, "FreezeDialogFragment");
        }
        Job job = freezeController.freezeJob;
        // Only an active job is cancelled, and the field keeps its value, unlike in resetState.
        if (job != null && job.isActive()) {
            Job activeJob = freezeController.freezeJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }
    }

    public static final void showFreezeDialog(FreezeController freezeController) {
        // Panels are hidden first with both flags false; the matting dialog passes true as the
        // third flag instead.
        ClipEffectHelper.updatePanelVisibility(freezeController.binding, false, false);
        androidx.fragment.app.FragmentTransaction transaction = TimelineUtils.beginDialogTransaction(freezeController.activity, "FreezeDialogFragment");

        // The listener wraps this controller so that dialog events come back to it.
        FreezeDialogFragment dialog = new FreezeDialogFragment(new FreezeDialogListener(freezeController));
        // Shown under the same tag that dismissFreezeDialog searches for.
        dialog.show(transaction, "FreezeDialogFragment");
    }

    public static final String getFrozenMainImage(FreezeController freezeController, NvsVideoClip nvsVideoClip, MediaInfo mediaInfo, long timelinePosMs) {
        // Throws NullPointerException at once if the controller is null; the controller is
        // otherwise unused.
        freezeController.getClass();
        Object obj;
        try {
            // Any Throwable from here through the file save lands in the catch, so the method
            // returns null instead of throwing.
            final NvsVideoFrameRetriever videoFrameRetriever = StreamingContextProvider.getStreamingContext().createVideoFrameRetriever(mediaInfo.getLocalPath());
            videoFrameRetriever.setFrameTimeTolerance(0L); // 0: 精准模式
            long clipPosMs;

            // 处理变速
            if (mediaInfo.getSpeedInfo().getCurveSpeed() != null) {
                // The clip API works in microseconds, so the timeline time is multiplied by 1000
                // on the way in and the clip time divided by 1000 on the way out.
                clipPosMs = nvsVideoClip.GetClipPosByTimelinePosCurvesVariableSpeed(timelinePosMs * 1000L) / 1000L;
            } else {
                // At constant speed, the distance past the clip's timeline in-point is scaled by
                // the speed and added to the trim-in. For example, timeline 5000 ms, in-point 2000
                // ms, speed 2.0 and trim-in 1000 ms give an offset of 3000 × 2.0 = 6000 ms and a
                // clip position of 7000 ms. The cast drops any fraction.
                long offsetMs = (long) ((timelinePosMs - mediaInfo.getInPointMs()) * mediaInfo.getSpeedInfo().getSpeed());
                clipPosMs = mediaInfo.getTrimInMs() + offsetMs;
            }
            // Clamped to the range 0 to durationMs before conversion to microseconds. With
            // durationMs 6000, the 7000 ms above becomes 6000 ms, which is 6,000,000 µs.
            long frameTimeUs = Math.min(Math.max(0L, clipPosMs), mediaInfo.getDurationMs()) * 1000L;

            // 从视频中提取图片
            final Bitmap bitmap = videoFrameRetriever.getFrameAtTimeWithCustomVideoFrameHeight(frameTimeUs, mediaInfo.getResolution().getSecond().intValue());
            // 释放资源
            videoFrameRetriever.release();
            // Level 4 is android.util.Log.INFO, the same level as the Log.i call below.
            if (CommonUtils.isLoggable(4)) {
                String message = "method->getFrozenMainImage frameTimeUs: " + frameTimeUs + " curTimeMs: " + timelinePosMs + " inPointMs: " + mediaInfo.getInPointMs() + " trimInMs: " + mediaInfo.getTrimInMs() + " durationMs: " + mediaInfo.getDurationMs();
                Log.i("FrozenEvent", message);
                if (CommonUtils.fileLogEnabled) {
                    LogHelper.info("FrozenEvent", message);
                }
            }
            // Stays empty when the retriever yields no bitmap, so callers get "" when no frame was
            // read and null when an exception was caught.
            String path = "";
            if (bitmap != null) {
                path = StickFileUtils.getFreezeImagePath();
                Intrinsics.checkNotNullExpressionValue(path, "getFreezeImagePath(...)");
                // 保存图片
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
                // Written as JPEG at quality 70. The bitmap is recycled after the write and must
                // not be used afterwards.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                bos.flush();
                bos.close();
                bitmap.recycle();
            }
            return path;
        } catch (Throwable e) {
            // createFailure wraps the Throwable in a Failure, and obj is only assigned here, so
            // the check below turns this path into null every time.
            obj = ResultKt.createFailure(e);
        }
        return (String) (obj instanceof Failure ? null : obj);
    }

    /**
     * Returns the path of a copy of the mask frame for timelinePosMs, or "" when there is nothing
     * to copy or a step throws. Nothing is done unless the media has the matting flag, path is
     * non-empty and com.bumptech.glide.c_2.r0(mediaInfo) returns true.
     */
    public static final String getFrozenMaskImage(FreezeController freezeController, NvsVideoClip nvsVideoClip, final MediaInfo mediaInfo, String path, final long timelinePosMs) {
        freezeController.getClass();
        Object maskPath;
        Object obj;
        if (mediaInfo.hasMattingFlag(true) && path.length() != 0 && com.bumptech.glide.c_2.r0(mediaInfo)) {
            // The copy's name comes from the file name in path, not from the mask file.
            String nameFromPath = mediaInfo.getNameFromPath(path);
            try {
                FilterInfo filterInfo = mediaInfo.getFilterData().getMattingFilter();
                // A missing filter, segment or segment path ends the method with "" before any
                // file work.
                if (filterInfo == null) {
                    return "";
                }
                VfxSegment vfxSegment = filterInfo.getVfxSegment();
                if (vfxSegment == null) {
                    return "";
                }
                String filterPath = vfxSegment.getFilterPath();
                if (filterPath == null) {
                    return "";
                }
                // The timeline time is converted to microseconds and passed through d_2.B. Its
                // result is passed with d_2.s(filterPath) to d_2.l to give targetTime, which d_2.d
                // joins with filterPath into the source file path.
                long timelineTimeUs = timelinePosMs * 1000;
                long clipTimeUs = com.bumptech.glide.d_2.B(timelineTimeUs, mediaInfo, nvsVideoClip);
                String targetTime = String.valueOf(com.bumptech.glide.d_2.l(clipTimeUs, com.bumptech.glide.d_2.s(filterPath)));
                String filePath = com.bumptech.glide.d_2.d(filterPath, targetTime);
                File f = new File(filePath);
                StringBuilder sb = new StringBuilder();
                // The name with its extension removed by stripExtension, or "" when there is no
                // name, gets the suffix "_image_mask.jpg".
                String string = nameFromPath != null ? KeyboardUtils.stripExtension(nameFromPath) : "";
                sb.append(string);
                sb.append("_image_mask");
                sb.append(".jpg");
                File targetFile = StickFileUtils.createFile(nameFromPath, sb.toString());
                // The copy overwrites any existing target. When the source frame file is absent,
                // no copy is made, yet the target path is still returned below.
                if (f.exists() && targetFile != null) {
                    kotlin.io.FilesKt.copyTo(f, targetFile, true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                }
                maskPath = null;
                if (CommonUtils.isLoggable(4)) {
                    String message = "method->getFrozenMaskImage finalFrameTimeUs: " + clipTimeUs + " targetTimestamp: " + targetTime + " finalPath: " + (targetFile != null ? targetFile.getAbsolutePath() : null);
                    Log.i("FrozenEvent", message);
                    if (CommonUtils.fileLogEnabled) {
                        LogHelper.info("FrozenEvent", message);
                    }
                }
                // The result is the target's absolute path whenever createFile returned a file,
                // and "" otherwise.
                if (targetFile != null) {
                    maskPath = targetFile.getAbsolutePath();
                }
                if (maskPath == null) {
                    maskPath = "";
                }
            } catch (Throwable th) {
                maskPath = ResultKt.createFailure(th);
            }

            // A Throwable from any step above becomes "" here, so this method returns "" or a path
            // and never null.
            if (!(maskPath instanceof Failure)) {
                obj = maskPath;
            } else {
                obj = "";
            }

            return (String) obj;
        } else {
            return "";
        }
    }

    /**
     * Finds the first bottom-menu entry whose action is Freeze and sets its clickable flag.
     * Nothing happens when the track list's adapter is not a BottomMenuAdapter or no Freeze entry
     * exists.
     */
    public final void setFreezeMenuEnabled(boolean enabled) {
        Object obj;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.binding.trackList.getAdapter();
        if (adapter instanceof BottomMenuAdapter) {
            obj = adapter;
        } else {
            obj = null;
        }
        BottomMenuAdapter bottomMenuAdapter = (BottomMenuAdapter) obj;
        if (bottomMenuAdapter == null) {
            return;
        }
        int index = 0;
        // index tracks the position so that notifyItemChanged can refresh just that row.
        Iterator it = bottomMenuAdapter.items.iterator();
        while (it.hasNext()) {
            int nextIndex = index + 1;
            EditBottomBtnBean editBottomBtnBean = (EditBottomBtnBean) it.next();
            // A negative index means the int count overflowed past the list size;
            // throwIndexOverflow reports that.
            if (index >= 0) {
                if (editBottomBtnBean.btnAction == EditMenuItem.Freeze) {
                    // The flag is only written and redrawn when it actually changes, and the
                    // UnitValue payload asks RecyclerView for a partial rebind of the row. Either
                    // way, the search stops at the first Freeze entry.
                    if (editBottomBtnBean.isEnableClick != enabled) {
                        editBottomBtnBean.isEnableClick = enabled;
                        bottomMenuAdapter.notifyItemChanged(index, UnitValue.INSTANCE);
                        return;
                    }
                    return;
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    // The instance forms the freeze coroutines call (PipFreezeCoroutine, SplitClipCoroutine, the
    // pip controller).

    /** The freeze menu item is enabled again (true) or greyed out while a freeze runs (false). */
    public final void updateFreezeMenuState(boolean enabled) {
        setFreezeMenuEnabled(enabled);
    }

    /**
     * Clears the state a previous freeze left: its job is cancelled, its dialog closed, and the
     * freeze menu item set to enabled.
     */
    public final void resetState(boolean enabled) {
        Job job = this.freezeJob;
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
        // The field is cleared before dismissFreezeDialog runs, so that call finds no job to
        // cancel again. The menu flag follows the argument rather than a fixed value.
        this.freezeJob = null;
        dismissFreezeDialog(this);
        setFreezeMenuEnabled(enabled);
    }

    /** The pip controller's name for updateFreezeMenuState. */
    public final void toggleLoading(boolean enabled) {
        setFreezeMenuEnabled(enabled);
    }

    public final void dismissFreezeDialog() {
        dismissFreezeDialog(this);
    }

    public final void showFreezeDialog() {
        showFreezeDialog(this);
    }

    /**
     * Wrapper over getFrozenMainImage: returns a path on success, "" when no frame was read, and
     * null when an exception was caught.
     */
    public final String createFrozenMainImage(NvsVideoClip nvsVideoClip, MediaInfo mediaInfo, long timelinePosMs) {
        return getFrozenMainImage(this, nvsVideoClip, mediaInfo, timelinePosMs);
    }

    /**
     * Wrapper over getFrozenMaskImage; returns a path or "", never null.
     */
    public final String createFrozenMask(NvsVideoClip nvsVideoClip, MediaInfo mediaInfo, String path, long timelinePosMs) {
        return getFrozenMaskImage(this, nvsVideoClip, mediaInfo, path, timelinePosMs);
    }

    /** The running freeze (capture and insert), started by the pip controller. */
    public final Job getJob() {
        // Returns maskJob; freezeJob is not exposed by this accessor.
        return maskJob;
    }

    public final void setJob(Job job) {
        // Replaces the reference without cancelling any job it already held.
        maskJob = job;
    }
}
