package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import com.synerix.android.media.editorbase.extradata.RatioInfo

/** The views a crop controller works on (CropBindingHolder over the editor or the crop screen). */
typealias CropViewHolder = CropLazyBase

// A ratio's size and flags in the call form the crop code uses.
internal fun RatioInfo.isOriginal(): Boolean = isOriginal
internal fun RatioInfo.getWidth(): Float = w
internal fun RatioInfo.getHeight(): Float = h
