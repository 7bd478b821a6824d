/*
 * Drives the threshold and shadow seek bars of the chroma-key sheet. Each progress change updates
 * its label and writes the value, scaled by 1/100, into the chroma key of the clip's filter. It
 * then re-applies that filter to the current project. The colour picker is hidden while a bar is
 * being dragged and shown again when the drag ends. The label needs the dialog's binding, which
 * throws if it is not yet set, and the colour picker is reached through dialog.colorPickerHelper,
 * which may be null.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey;

import android.view.View;
import android.widget.SeekBar;

import com.synerix.android.media.editorbase.base.ChromaKeyInfo;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ChromaKeyDialogBinding;

import app.chromakey.ChromaKeyRequest;

public final class ChromaKeySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final ChromaKeyBottomDialog dialog;

    public ChromaKeySeekBarListener(ChromaKeyBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ChromaKeyBottomDialog dialog = this.dialog;
        // 0: threshold seek bar, otherwise: shadow seek bar
        switch (this.action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    ChromaKeyDialogBinding binding = dialog.binding;
                    // Reaching here before the binding exists throws an
                    // UninitializedPropertyAccessException rather than skipping the update.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.thresholdText.setText(coil.fetch.d_2.e(progress, "%"));
                    MediaInfo mediaInfo = dialog.mediaInfo;
                    FilterInfo filterInfo = mediaInfo.getFilterData().getChromaKeyFilter();
                    // With no chroma-key filter, only the label changes and nothing is applied.
                    if (filterInfo != null) {
                        ChromaKeyInfo chromaKeyInfo = filterInfo.getChromaKeyInfo();
                        if (chromaKeyInfo != null) {
                            // Progress 35 becomes a threshold of 0.35.
                            chromaKeyInfo.setThresholdSensitivity(progress / 100.0f);
                        }
                        MediaEditProject project = StreamingProjectManager.currentProject;
                        if (project != null) {
                            // The filter is re-applied even when its chroma key info is null. It
                            // is skipped only when no project is current.
                            project.applyFilterWithoutAdjust(mediaInfo, filterInfo, 2);
                        }
                        return;
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    ChromaKeyDialogBinding binding = dialog.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The shadow label takes the same progress-and-percent text as the threshold
                    // label.
                    binding.shadowText.setText(coil.fetch.d_2.e(progress, "%"));
                    MediaInfo mediaInfo = dialog.mediaInfo;
                    FilterInfo filterInfo = mediaInfo.getFilterData().getChromaKeyFilter();
                    if (filterInfo != null) {
                        ChromaKeyInfo chromaKeyInfo = filterInfo.getChromaKeyInfo();
                        if (chromaKeyInfo != null) {
                            // Progress 35 becomes a shadow value of 0.35.
                            chromaKeyInfo.setShadows(progress / 100.0f);
                        }
                        MediaEditProject project = StreamingProjectManager.currentProject;
                        if (project != null) {
                            // Re-applied whenever a filter exists and a project is current, so the
                            // clip updates while the bar moves.
                            project.applyFilterWithoutAdjust(mediaInfo, filterInfo, 2);
                        }
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Both bars hide the picker in the same way. GONE also removes its space from the layout
        // until the drag ends.
        switch (this.action) {
            case 0:
                {
                    ChromaKeyRequest request = this.dialog.colorPickerHelper;
                    // With no picker helper, there is nothing to hide.
                    if (request != null) {
                        View colorPickerView = request.handler.binding.colorPicker;
                        Intrinsics.checkNotNullExpressionValue(colorPickerView, "colorPickerView");
                        colorPickerView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
            default:
                {
                    ChromaKeyRequest request = this.dialog.colorPickerHelper;
                    if (request != null) {
                        View colorPickerView = request.handler.binding.colorPicker;
                        Intrinsics.checkNotNullExpressionValue(colorPickerView, "colorPickerView");
                        colorPickerView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Restores the picker hidden in onStartTrackingTouch. The start and stop calls must pair
        // up, or the picker stays hidden.
        switch (this.action) {
            case 0:
                {
                    ChromaKeyRequest request = this.dialog.colorPickerHelper;
                    // With no picker helper, there is nothing to show.
                    if (request != null) {
                        View colorPickerView = request.handler.binding.colorPicker;
                        Intrinsics.checkNotNullExpressionValue(colorPickerView, "colorPickerView");
                        colorPickerView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
            default:
                {
                    ChromaKeyRequest request = this.dialog.colorPickerHelper;
                    if (request != null) {
                        View colorPickerView = request.handler.binding.colorPicker;
                        Intrinsics.checkNotNullExpressionValue(colorPickerView, "colorPickerView");
                        colorPickerView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
        }
    }
}
