/*
 * Opens the background/merge bottom dialog for one clip of the current project.
 * showBackgroundDialog finds the clip in the project and narrows the preview to that clip's in and
 * out points. It then shows MergedBottomDialogFragment with a DrawRectBackgroundListener, which
 * carries this controller, the clip, the project, the clip's index and onResult. show is an alias
 * for the canvas menu, and restoreDrawRect puts the draw overlay back afterwards.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.merge

import ad.TimelineUtils
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.module.BaseCaptionModule
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.MergedBottomDialogFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import app.databinding.VideoEditBinding
import helper.ClipEffectHelper

class MergeController(
    activity: EditActivity,
    @JvmField val drawRectController: DrawRectHandler2,
    binding: VideoEditBinding
) : BaseCaptionModule(binding) {
    val activity: FragmentActivity = activity

    /** The editor's binding, as the background dialog's confirm hands it on. */
    @JvmField val host: VideoEditBinding = binding

    /** After the background dialog: the draw overlay and its handler come back (showDrawComponent). */
    fun restoreDrawRect(drawComponent: DrawRectHandler2) = showDrawComponent(drawComponent)

    /**
     * Lazily resolved from the activity, so this controller shares the activity-scoped
     * EditViewModel instead of creating its own.
     */
    val viewModel by activity.viewModels<EditViewModel>()

    fun showBackgroundDialog(
        backgroundTag: String,
        mediaInfo: MediaInfo,
        initBackgroundColor: Int,
        initBackgroundBlurInfo: String,
        onResult: () -> Unit,
        onNoResource: () -> Unit,
    ) {
        // With no current project it returns silently, and neither onResult nor onNoResource runs.
        val project = StreamingProjectManager.currentProject ?: return
        val mediaIndex = project.mediaInfos.indexOf(mediaInfo)
        // indexOf compares with equals; -1 means the clip is no longer in the project, so only
        // onNoResource runs and no dialog opens.
        if (mediaIndex == -1) {
            onNoResource()
            return
        }
        // Placeholder entries are not counted, so two real clips plus one placeholder give 2, and
        // hasMergeVideo is true.
        val mediaCount = project.mediaInfos.count { !it.placeholder }
        val hasMergeVideo = mediaCount > 1
        // The preview is narrowed to this clip's range before the dialog opens, so the dialog's
        // changes are previewed on that clip alone.
        ClipEffectHelper.setClipRange(binding, mediaInfo.inPointUs, mediaInfo.outPointUs, false)
        ClipEffectHelper.refreshPreview(binding, false, false)
        val tag = "BackgroundBottomDialogFragment"
        val transaction = TimelineUtils.beginDialogTransaction(activity, tag)
        // Falls back to the repository's default ratio when the binding has no view model.
        val ratioInfo = binding.viewModel?.ratioInfo ?: RatioRepository.getDefaultRatio()
        MergedBottomDialogFragment(
            initBackgroundColor,
            mediaInfo,
            ratioInfo,
            DrawRectBackgroundListener(this, mediaInfo, project, mediaIndex, onResult),
            initBackgroundBlurInfo,
            backgroundTag,
            hasMergeVideo
        ).show(transaction, tag)
    }

    /** showBackgroundDialog under the name the live window controller's canvas menu calls. */
    fun show(
        backgroundTag: String,
        mediaInfo: MediaInfo,
        initBackgroundColor: Int,
        initBackgroundBlurInfo: String,
        onResult: () -> Unit,
        onNoResource: () -> Unit,
    ) = showBackgroundDialog(backgroundTag, mediaInfo, initBackgroundColor, initBackgroundBlurInfo, onResult, onNoResource)
}
