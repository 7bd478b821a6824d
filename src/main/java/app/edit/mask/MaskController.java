/*
 * Opens the mask-editing dialog for one clip. showMaskDialog first updates the clip effect views
 * through ClipEffectHelper and restores the clip's mask keyframe state at the current play
 * position. It then builds a MaskDialogFragment whose MaskDialogListener carries the caller's
 * callbacks and this controller. That listener later shows the zoom overlay and hides
 * drawComponent, and it restores both when the dialog closes. drawComponent and the inherited
 * binding are the state shared with those listeners.
 */
package app.edit.mask;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.BaseCaptionModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.meicam.sdk.NvsVideoClip;

import app.util.CommonUtils;

import app.keyframe.KeyframeOperator;

import effects.ClipEffectHelper;

import app.databinding.VideoEditBinding;

import app.analytics.KeyframeController;

import functions.Block0;

import screen.ScreenUtils;

public final class MaskController extends BaseCaptionModule {
    public final FragmentActivity activity;
    public final DrawRectHandler2 drawComponent;

    public MaskController(
            EditActivity activity,
            DrawRectHandler2 drawComponent,
            VideoEditBinding binding
    ) {
        super(binding);
        this.activity = activity;
        this.drawComponent = drawComponent;
    }

    public final void showMaskDialog(
            final boolean showFlag,
            final MediaInfo mediaInfo,
            final EditViewModel editViewModel,
            KeyframeController keyframeController,
            final Block0 onShown,
            final Block0 onDismissed
    ) {
        ClipEffectHelper.updateVisibility(binding, false, true);
        // The transaction and the later show call use the same tag string, so the fragment is
        // added under that tag.
        FragmentTransaction fragmentTransaction = ScreenUtils.beginTransaction(activity, "FreezeDialogFragment");
        MediaEditProject currentProject = StreamingProjectManager.currentProject;
        // Without a current project or a matching clip, no keyframe is restored, and the dialog
        // still opens with the mask data as stored. The time passed is clip-relative in
        // microseconds: a play position of 2500 ms gives 2,500,000, and subtracting an in point of
        // 1,000,000 gives 1,500,000.
        if (currentProject != null) {
            NvsVideoClip nvsVideoClip = currentProject.getClipFor(mediaInfo);
            if (nvsVideoClip != null) {
                KeyframeOperator.restoreMaskKeyframeAtTime(
                        currentProject.getPlayPositionMs() * 1000L - mediaInfo.getInPointUs(),
                        mediaInfo,
                        nvsVideoClip
                );
            }
        }
        // Logging runs only when log level 4 is enabled, and the LogHelper copy is written only
        // when debugEnabled is also set.
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->showMaskDialog : [maskData = " + mediaInfo.getMaskData() + "]";
            Log.i("MaskEvent", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MaskEvent", message);
            }
        }
        // A new listener and fragment are made on each call, so each dialog holds its own
        // callbacks and mediaInfo.
        MaskDialogFragment fragment =
                new MaskDialogFragment(
                        mediaInfo,
                        new MaskDialogListener(
                                this,
                                onDismissed,
                                showFlag,
                                mediaInfo,
                                keyframeController,
                                editViewModel,
                                onShown
                        )
                );
        fragment.show(fragmentTransaction, "FreezeDialogFragment");
    }
}
