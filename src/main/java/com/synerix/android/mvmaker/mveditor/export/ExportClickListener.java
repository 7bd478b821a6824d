/*
 * One click listener serves several controls of the export options dialog, and the action code
 * fixed at construction picks the behaviour. Action 0 only dismisses. Action 1 dismisses, then
 * turns the dialog's selected resolution and fps indices into preset values, writes them to the
 * edit project, builds an ExportParam and hands it to the dialog's start-export callback. Actions
 * 2 and 3 switch the export mode off and on. Action 4 shows the empty-track row and its dropdown,
 * and any other code hides them.
 */
package com.synerix.android.mvmaker.mveditor.export;

import android.view.View;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.synerix.android.mvmaker.mveditor.iap.center.VipStatTracker;

import app.databinding.ExportOptionsBinding;
import functions.Block1;
import util.KeyboardUtils;

import java.util.List;

public final class ExportClickListener implements View.OnClickListener {
    public final int action;
    public final ExportFragment dialog;

    public ExportClickListener(ExportFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        ExportFragment thisRef = this.dialog;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "this$0");
                thisRef.dismiss();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "this$0");
                thisRef.dismiss();
                ExportOptionsBinding exportOptionsBinding = thisRef.binding;
                boolean iconSelected = exportOptionsBinding.fourthLabel.isSelected();
                int resolution;
                // When fourthLabel is selected the value comes from bitratePresets, otherwise from
                // heightPresets. getOrNull returns null for an index outside the list, so an index
                // of -1 or one past the end falls back to element 2 of bitratePresets or element 1
                // of heightPresets.
                if (iconSelected) {
                    List<Integer> gifResolutions = TimelineUtil.bitratePresets;
                    Integer result = (Integer) kotlin.collections.CollectionsKt.getOrNull(gifResolutions, thisRef.getResolution());
                    resolution = result != null ? result.intValue() : ((Number) gifResolutions.get(2)).intValue();
                } else {
                    List<Integer> heightPresets = TimelineUtil.heightPresets;
                    Integer heightResult = (Integer) kotlin.collections.CollectionsKt.getOrNull(heightPresets, thisRef.getResolution());
                    resolution = heightResult != null ? heightResult.intValue() : ((Number) heightPresets.get(1)).intValue();
                }
                int frameRate;
                // The fps lookup follows the same rule with its own lists: samplePresets falls
                // back to element 1 and frameRatePresets to element 2.
                if (exportOptionsBinding.fourthLabel.isSelected()) {
                    List<Integer> samplePresets = TimelineUtil.samplePresets;
                    Integer sampleResult = (Integer) kotlin.collections.CollectionsKt.getOrNull(samplePresets, thisRef.getFps());
                    frameRate = sampleResult != null ? sampleResult.intValue() : ((Number) samplePresets.get(1)).intValue();
                } else {
                    List<Integer> frameRatePresets = TimelineUtil.frameRatePresets;
                    Integer frameRateResult = (Integer) kotlin.collections.CollectionsKt.getOrNull(frameRatePresets, thisRef.getFps());
                    frameRate = frameRateResult != null ? frameRateResult.intValue() : ((Number) frameRatePresets.get(2)).intValue();
                }
                // Both values are written to the project before the start callback runs, so the
                // export started from it sees them.
                MediaEditProject mediaProject1 = thisRef.getEditProject();
                mediaProject1.computeEncodeResolution(resolution);
                mediaProject1.setCompileFps(frameRate);

                boolean keepPlaceholder = exportOptionsBinding.firstSwitch.isChecked();
                // The placeholder event is sent only when the project has a placeholder clip, and
                // its lambda gets the firstSwitch state.
                if (mediaProject1.hasPlaceholderClip()) {
                    com.google.common.base.m_2.l0("ve_1_4_3_editpage_export_emptytrack", new PlaceholderExportEventLambda(keepPlaceholder));
                }
                boolean gifSelected = exportOptionsBinding.fourthLabel.isSelected();
                // Mask 448 sets bits 64 and 128, which force both GIF times to 0. Bits 32 and 512
                // are clear, so exportGif keeps the fourthLabel state and removeWatermark keeps
                // the secondSwitch state. isProExport is false.
                ExportParam param = new ExportParam(keepPlaceholder, false, false, false, false, gifSelected, 0L, 0L, exportOptionsBinding.secondSwitch.isChecked(), 448);
                if (gifSelected) {
                    // applyResolution is called only in the fourthLabel case, with fps first and
                    // resolution second.
                    KeyboardUtils.applyResolution(frameRate, resolution);
                }
                kotlin.jvm.functions.Function1 onConfirm = thisRef.getStartExportAction();
                // With no start callback set, nothing is exported, even though the dialog has
                // already been dismissed.
                if (onConfirm != null) {
                    onConfirm.invoke(param);
                }

                boolean isRecorded = VipStatTracker.statRecorded;
                // Runs after every confirm click, whether or not a callback was set.
                VipStatTracker.recordAdSkipped();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "this$0");
                thisRef.updateExportMode(false);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "this$0");
                thisRef.updateExportMode(true);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "this$0");
                ExportOptionsBinding exportOptionsBinding2 = thisRef.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exportOptionsBinding2.tvEmptyTrack, "tvEmptyTrack");
                // Both views are toggled together here and in the default branch.
                exportOptionsBinding2.tvEmptyTrack.setVisibility(View.VISIBLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exportOptionsBinding2.ivDropdown, "ivDropdown");
                exportOptionsBinding2.ivDropdown.setVisibility(View.VISIBLE);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "this$0");
                ExportOptionsBinding exportOptionsBinding3 = thisRef.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exportOptionsBinding3.tvEmptyTrack, "tvEmptyTrack");
                exportOptionsBinding3.tvEmptyTrack.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exportOptionsBinding3.ivDropdown, "ivDropdown");
                exportOptionsBinding3.ivDropdown.setVisibility(View.GONE);
        }
    }
}
