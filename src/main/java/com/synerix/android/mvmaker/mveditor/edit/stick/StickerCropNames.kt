package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter

/** A ratio's width part (w), as the sticker crop screen reads it. */
internal val RatioInfo.width: Float
    get() = w

/** A ratio's height part (h). */
internal val RatioInfo.height: Float
    get() = h

/** The ratios the crop screen's ratio bar shows, in order. */
internal val RatioListAdapter.ratioList: List<RatioInfo>
    get() = items.map { it as RatioInfo }

/** Brings the ratio at [index] (the selected one) into view. */
internal fun RatioListAdapter.updateSelectedIndex(index: Int) = smoothScrollToItem(index)
