/*
 * Opens the cover-editing sheet for the current project. showCoverDialog keeps only the
 * non-placeholder clips and stops with a toast when none are left. Otherwise it stores the highest
 * z value among the cover's captions and stickers in scaleFactor and updates the edit panel. It
 * then adds a CoverBottomDialog to flBottomContainer, with a CoverSheetListener built from this
 * controller, the project and the clip flag. The registries and listeners built here are each
 * given this controller.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import callback.CallbackDispatcherHolder
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.CallbackHandler
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.google.common.base.m_2
import com.vidma.editor.R
import contract.StickerCropContract
import app.databinding.VideoEditBinding
import helper.ClipEffectHelper
import app.shared.j_2
import java.util.concurrent.atomic.AtomicInteger

class CoverBottomDialogController(@JvmField val binding: VideoEditBinding, val activity: EditActivity, @JvmField val drawRectController: DrawRectHandler2) {

    /**
     * Nullable action with no default. refreshAction reads and writes this same field, so setting
     * either one replaces what the other holds.
     */
    @JvmField var pendingAction: (() -> Any?)? = null
    /** pendingAction under the name the template export dialog sets (run once as the sheet closes). */
    var refreshAction: (() -> Any?)?
        get() = pendingAction
        set(value) {
            pendingAction = value
        }

    /** showCoverDialog under the name the template export dialog calls. */
    fun show(entrance: String, clip: Boolean) = showCoverDialog(entrance, clip)
    /**
     * Built on first access: each pair from IntegerPairListProvider becomes a BeatPosition of its
     * first and second values.
     */
    @JvmField val clipCountLazy: core.Lazy<List<core.BeatPosition<Int, Int>>> = effects.ClipEffectHelper.lazy { IntegerPairListProvider().map { core.BeatPosition(it.first, it.second) } }
    /**
     * Starts at 1 and is overwritten by each showCoverDialog call with the cover's highest z
     * value.
     */
    @JvmField val scaleFactor = AtomicInteger(1)
    val viewModel: EditViewModel by activity.viewModels()

    val stickerRegistry by lazy(CaptionControllerFactory(this))

    val stickerCropRegistry by lazy {
        // Registered with the activity's result registry under a fixed key, and only the first
        // time this property is read.
        activity.activityResultRegistry.register("STICKER_CROP_ACTIVITY_REGISTRY", StickerCropContract(), CallbackDispatcherHolder(this, 12))
    }

    /** The frame over the preview that the cover's text and stickers are edited in. */
    @JvmField val editorView: DrawRectHandler2 = drawRectController
    @JvmField val coverListener = CallbackHandler(this, 3)

    val animationListener = CallbackDispatcher(this, 0)

    fun isStickerLimitReached(project: MediaEditProject): Boolean {
        // Returns true only when checkEnabled() is non-null and clipMap already holds at least 10
        // entries. For example, 10 entries block the next one, while 9 entries or a null
        // checkEnabled() return false.
        val limit = 10
        if (project.checkEnabled() != null && project.clipMap.size >= limit) {
            val message = activity.getString(R.string.vidma_cover_sticker_num_limit)
            j_2.C(activity, message)
            return true
        }
        return false
    }

    fun showCoverDialog(entrance: String, clip: Boolean) {
        // With no current project the method returns before anything is shown or recorded.
        val project = StreamingProjectManager.currentProject ?: return
        val mediaInfos = ArrayList<MediaInfo>()
        val infoList = project.mediaInfos
        for (mediaInfo in infoList) {
            if (!mediaInfo.placeholder) {
                mediaInfos.add(mediaInfo)
            }
        }
        // An empty list or a list of placeholders only ends here, before the tap event and before
        // any panel change.
        if (mediaInfos.isEmpty()) {
            Toast.makeText(
                activity,
                R.string.vidma_no_valid_media_clip,
                0
            ).show()
            return
        }
        m_2.l0("ve_3_13_cover_tap") {
            it.putString("entrance", entrance)
        }
        // Highest z value among the cover's captions and stickers, at least 1
        val coverInfo = project.coverInfo
        val maxZValue = if (coverInfo != null) {
            // Starting at 1 keeps the result at least 1 when both lists are null or empty. For
            // example, captions at 2.0 and 3.5 and a sticker at 1.0 give 3.5, which toInt
            // truncates to 3.
            var zValue = 1f
            coverInfo.captionJsonModelList?.forEach { caption -> zValue = zValue.coerceAtLeast(caption.zValue) }
            coverInfo.stickerList?.forEach { sticker -> zValue = zValue.coerceAtLeast(sticker.zValue) }
            zValue.toInt()
        } else {
            1
        }
        scaleFactor.set(maxZValue)
        ClipEffectHelper.updateEditPanel(binding, false, true)
        val coverBottomDialog = CoverBottomDialog()
        coverBottomDialog.oldProjectName =
            if (viewModel.hasOldProject) "old_proj" else "new_proj"
        coverBottomDialog.callback = CoverSheetListener(this, project, clip)
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val requireTransaction = fragmentManager.beginTransaction()
        requireTransaction.add(R.id.flBottomContainer, coverBottomDialog, "CoverBottomDialog")
        // Commits even if the activity's state has already been saved; a transaction made then may
        // not survive a state restore.
        requireTransaction.commitAllowingStateLoss()
    }
}
