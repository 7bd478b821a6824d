/*
 * Reads the "stickerPath" string extra from StickerCropActivity's intent, or null when absent.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

class AdjustFragment(private val activity: StickerCropActivity) : () -> String? {

    override fun invoke(): String? {
        return activity.intent?.getStringExtra("stickerPath")
    }

}
