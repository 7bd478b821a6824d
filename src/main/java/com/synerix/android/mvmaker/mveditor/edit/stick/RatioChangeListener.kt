/*
 * Applies a chosen ratio to the crop view. The original ratio frees the crop window, and any other
 * ratio locks it to that ratio's width and height. The view is then redrawn and the choice is
 * logged.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.extradata.RatioInfo
import app.util.CommonUtils

class RatioChangeListener(
    private val activity:StickerCropActivity
) :  (RatioInfo) -> Boolean {
    override fun invoke(current: RatioInfo): Boolean {
        if (current.isOriginal) {
            activity.binding.cropView.setFixedAspectRatio(false)
        } else {
            activity.binding.cropView.setFixedAspectRatio(true)
            // Width and height are truncated to Int, so 16.0 by 9.0 becomes 16:9.
            activity.binding.cropView.setAspectRatio(current.width.toInt(), current.height.toInt())
        }
        activity.binding.cropView.invalidate()
        if (CommonUtils.isLevelEnabled(4)) {
            val str =
                "method->setItemListener ratioInfo: $current"
            Log.i(
                "StickerCropActivity",
                str,
            )
            if (CommonUtils.debugEnabled) {
                LogHelper.info("StickerCropActivity", str)
            }
        }
        // Always reports the selection as handled.
        return true
    }
}
