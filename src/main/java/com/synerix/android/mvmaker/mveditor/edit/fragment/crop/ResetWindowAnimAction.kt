/*
 * Resets the controller's crop window. It uses the original clip ratio when useOriginalTransform
 * is set, otherwise the repository default, and applies it to the live window. It then clears the
 * cached view size and aspect ratio, re-centres, and sets minimum and real scale to 1 with fresh
 * region data. The debug log runs only when log level 3 is enabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import app.util.CommonUtils

class ResetWindowAnimAction(
    private val controller: CropLiveWindowController
) : () -> Unit {
    override fun invoke() {
        controller.ratioInfo = if (controller.useOriginalTransform) {
            controller.originalMediaInfo.transform2DInfo.getRatio()
        } else {
            RatioRepository.getDefaultRatio()
        }
        controller.setLiveWindowRatio(controller.ratioInfo)
        controller.cachedViewSize = null
        controller.aspectRatio = -1.0f
        controller.initCenterPoint("resetWindowAnim")
        controller.minScale = 1.0f
        controller.regionData = controller.calcRegionData()
        controller.realScale = 1.0f
        if (CommonUtils.isLevelEnabled(3)) {
            val msg = "apply resetWindowAnim realScale: 1"
            Log.d("VidmaLiveWindowExtra", msg)
            if (CommonUtils.debugEnabled) LogHelper.d("VidmaLiveWindowExtra", msg)
        }
    }
}
