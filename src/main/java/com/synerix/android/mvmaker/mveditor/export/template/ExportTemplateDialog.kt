/*
 * Dialog for choosing what to export from the editor: it mirrors whether a cover and a GIF were
 * chosen, routes the cover and GIF buttons back to the editor, and starts either a plain video
 * export or a template export. Each action dismisses the dialog before handing off to
 * editController's owner, and both export paths check VideoMattingHelper first, showing a tips
 * dialog instead of exporting while matting runs.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.ai.VideoMattingHelper
import com.synerix.android.mvmaker.mveditor.edit.animation.EditClickListener
import com.synerix.android.mvmaker.mveditor.edit.controller.ControllerHolder
import com.synerix.android.mvmaker.mveditor.edit.controller.ControllerRefreshAction
import com.synerix.android.mvmaker.mveditor.export.ExportParam
import com.vidma.editor.R
import app.databinding.DialogExportTemplateConfigBinding
import dialog.BaseDialog
import ext.setOnSingleClickListener
import we.KeyboardUtils

class ExportTemplateDialog(
    context: EditActivity,
    val coverParams: TemplateExportStatus,
    val editController: ControllerHolder?
) : BaseDialog(context, R.style.CustomDialog) {
    val binding: DialogExportTemplateConfigBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_export_template_config,
        null,
        false
    )

    init {
        setContentView(binding.root)
        val vCover = binding.btnChooseCover
        // A chosen cover marks the button selected and relabels it to change the cover; the GIF
        // button below follows the same pattern.
        if (coverParams.selectedCover) {
            vCover.isSelected = true
            vCover.text = context.getString(R.string.vidma_change_cover)
        }
        val vGif = binding.btnChooseGIF
        if (coverParams.selectedGif) {
            vGif.isSelected = true
            vGif.text = context.getString(R.string.vidma_change_gif)
        }
        binding.checkClipMedia.run {
            isSelected = true

            // Hiding the checkbox leaves it selected, so startExport still passes true for
            // clipping media when the setting hides it.
            if (AppSettings.hideClipMedia) {
                visibility = View.GONE
            }
        }
        binding.btnExportVideo.run {
            isSelected = true
        }
        // Template and universal buttons only look selected with both a cover and a GIF; with only
        // a cover, hasAll is false and clicking them shows the tip instead.
        val hasAll = coverParams.selectedCover && coverParams.selectedGif
        binding.btnExportTemplate.run {
            isSelected = hasAll
        }
        binding.btnExportUniversal.run {
            isSelected = hasAll
        }

        binding.ivClose.setOnSingleClickListener {
            dismiss()
        }
        vCover.setOnSingleClickListener {
            dismiss()
            // With a null editController the dialog just closes and nothing else happens; the same
            // holds for every export button.
            editController?.run {
                owner.coverController.refreshAction = ControllerRefreshAction(owner)
                owner.coverController.show("edit_editpage", true)
            }
        }
        vGif.setOnSingleClickListener {
            KeyboardUtils.update(10, 320)
            dismiss()
            editController?.run {
                owner.showGifExportDialog(ExportParam.defaultParam())
            }
        }
        binding.checkClipMedia.run {
            setOnClickListener(EditClickListener(8))
        }
        binding.btnExportVideo.setOnSingleClickListener {
            // Without a current project the click does nothing and the dialog stays open;
            // otherwise 720 resolution and 30 fps are set on the project before the default export
            // starts.
            StreamingProjectManager.currentProject?.run {
                computeEncodeResolution(720)
                setCompileFps(30)

                dismiss()
                editController?.run {
                    val param = ExportParam.defaultParam()
                    if (VideoMattingHelper.isProcessing()) {
                        owner.showMattingTipsDialog(param)
                    } else {
                        owner.startExport(param)
                    }
                }
            }
        }
        binding.btnExportTemplate.setOnSingleClickListener {
            // Both template buttons share startExport and differ only in the watermark flag: false
            // here, true for universal.
            startExport(false)
        }
        binding.btnExportUniversal.setOnSingleClickListener {
            startExport(true)
        }
    }

    private fun startExport(withWatermark: Boolean) {
        val isCoverSelected = coverParams.selectedCover
        val isGifSelected = coverParams.selectedGif
        if (isCoverSelected && isGifSelected) {
            dismiss()
            // The GIF range comes from coverParams, and the third flag follows the clip-media
            // checkbox's selected state.
            val param = ExportParam(
                false,
                true,
                binding.checkClipMedia.isSelected,
                true,
                withWatermark,
                true,
                coverParams.gifStartTimeUs,
                coverParams.gifEndTimeUs
            )
            editController?.run {
                if (VideoMattingHelper.isProcessing()) {
                    owner.showMattingTipsDialog(param)
                } else {
                    owner.startExport(param)
                }
            }
        } else {
            // When a cover or GIF is missing the dialog stays open and the tips string is passed
            // to this call.
            app.shared.j_2.C(
                context,
                context.getString(R.string.vidma_export_template_tips)
            )
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
