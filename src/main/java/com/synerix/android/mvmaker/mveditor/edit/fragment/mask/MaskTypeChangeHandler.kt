/*
 * Applies a newly picked mask type. It disables the controls for NONE and enables them otherwise,
 * then sets the feather width from the seek bar. When a listener and media are present, it writes
 * the type id into the mask data and reloads the mask view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import app.filters.MaskType

internal class MaskTypeChangeHandler(private val fragment: MaskDialogFragment) :
    Function1<MaskItem, Unit> {
    override fun invoke(maskTypeData: MaskItem) {
        val maskType = maskTypeData.type
        val maskDialogFragment = fragment

        if (maskType === MaskType.NONE) {
            maskDialogFragment.setControlsEnabled(false)
        } else {
            maskDialogFragment.setControlsEnabled(true)
        }
        val mediaInfo = maskDialogFragment.mediaInfo
        if (mediaInfo != null) {
            val maskData = mediaInfo.maskData
            // Line masks use one fifth of the seek bar progress as the feather width, so progress
            // 50 gives 10f; other types use the progress unchanged.
            maskData.featherWidth = if (maskType === MaskType.LINE) {
                maskDialogFragment.binding.seekBar.progress.toFloat() / 5
            } else {
                maskDialogFragment.binding.seekBar.progress.toFloat()
            }
        }
        val listener = maskDialogFragment.listener
        if (listener != null) {
            val mediaInfo = maskDialogFragment.mediaInfo
            if (mediaInfo != null) {
                val maskData = mediaInfo.maskData
                if (maskData != null) {
                    // The reload and the change notice happen only when the type id actually
                    // changes, so picking the current type again leaves the view alone.
                    if (maskData.type != maskType.typeId) {
                        maskData.type = maskType.typeId
                        val maskView = listener.owner.binding.zoomView
                        maskView.maskView.loadMaskData(maskData, true)
                        // The reloaded rotation is copied into lastRotation so that later rotation
                        // steps start from the loaded value.
                        maskView.rotation = maskData.rotation
                        maskView.lastRotation = maskView.rotation
                        val onDataChangeListener = maskView.onDataChangeListener
                        onDataChangeListener?.onMaskChanged()
                    }
                }
            }
        }
    }
}
