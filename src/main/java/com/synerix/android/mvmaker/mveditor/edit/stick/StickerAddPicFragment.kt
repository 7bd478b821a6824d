/*
 * A sticker panel fragment for adding a picture. When the view is created it registers an
 * activity-result launcher built from QuickSelectContract and PickResultCallback and wires the add
 * button to StickerClickHandler, and it unregisters the launcher when the view is destroyed. Its
 * overrides report the default position, whether the track is full and whether adding is disabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import callback.PickResultCallback
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.QuickSelectContract
import viewext.setDebouncedClick

class StickerAddPicFragment: BaseStickerFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val quickSelect = QuickSelectContract(this, 1)
    private val takePhotoCallback = PickResultCallback(this, 19)
    /**
     * Null until onViewCreated, and unregistered again in onDestroyView.
     */
    private var takePhotoLauncher: ActivityResultLauncher<Any?>? = null

    /** The photo picker, once the view is made (launched with whether GIFs may be picked). */
    val pickLauncher: ActivityResultLauncher<Any?>?
        get() = takePhotoLauncher

    override val defaultPosition: Int get() {
        return 2
    }

    override val isTrackFull: Boolean get() {
        // Edit mode never counts as full, whatever the timeline holds.
        if (isEditMode) {
            return false
        }
        // With no current project, the track is reported as full.
        val mProject = StreamingProjectManager.currentProject ?: return true
        return !TimelineEditUtils.canPlaceClip(1, mProject.getPlayPositionMs(), 100L)
    }

    override val isAddDisabled: Boolean get() {
        return !isEditMode
    }

    override fun onDestroyView() {
        super.onDestroyView()
        takePhotoLauncher?.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        takePhotoLauncher = registerForActivityResult(quickSelect, takePhotoCallback)
        binding.ivPicAdd.setDebouncedClick(StickerClickHandler(this))
    }
}
