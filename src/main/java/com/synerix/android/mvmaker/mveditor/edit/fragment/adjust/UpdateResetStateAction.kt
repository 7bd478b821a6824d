/*
 * Builds the current adjust params, or empty params of type "adjust" when there are none. It marks
 * them enabled only when some adjuster filter is a vip resource with non-zero intensity. It passes
 * them to onCloseCallback and refreshes expandView if the callback returns true. A null mediaInfo,
 * filter data or list leaves enabled false.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams

class UpdateResetStateAction(private val fragment: AdjustFragment) : Function0<Unit> {
    override fun invoke() {
        val sParams = fragment.buildAdjustParam() ?: FilterParams().apply {
            type = "adjust"
        }
        sParams.enabled =
            fragment.mediaInfo?.filterData?.adjusterFilterList?.any { info ->
                info.vfxSegment?.isVipResource == true
                        && (info.vfxSegment?.intensity ?: 0f) != 0f
            } == true
        val callback = fragment.onCloseCallback
        if (callback != null) {
            if (callback(sParams)) {
                fragment.binding.expandView.refresh()
            }
        }
    }
}
