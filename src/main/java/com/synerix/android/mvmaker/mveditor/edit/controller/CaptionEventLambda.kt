/*
 * Fills an analytics-style event bundle describing a timeline caption, choosing what to write by
 * the runtime type of the NvsFx it holds.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption

class CaptionEventLambda(
        private val captionInfo: BaseCaptionInfo,
        private val timelineCaption: NvsFx
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A plain caption writes "none" for num, id and type; a compound caption writes its
        // caption count and, only when its info is a CompoundCaptionInfo, also id and type; any
        // other NvsFx subtype leaves the bundle untouched.
        when (timelineCaption) {
            is NvsTimelineCaption -> {
                bundle.putString("num", "none")
                bundle.putString("id", "none")
                bundle.putString("type", "none")
            }
            is NvsTimelineCompoundCaption -> {
                bundle.putString("num", "${timelineCaption.captionCount}")
                if (captionInfo is CompoundCaptionInfo){
                    d_2.v(captionInfo.compoundType, "-", captionInfo.label, bundle, "id")
                    bundle.putString("type", captionInfo.compoundType)
                }
            }
        }
    }
}
