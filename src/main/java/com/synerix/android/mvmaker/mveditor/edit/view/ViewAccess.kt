package com.synerix.android.mvmaker.mveditor.edit.view

import com.synerix.android.media.editorbase.extradata.RatioInfo

// The ratio's and the ruler's values in the call forms this package writes.

fun RatioInfo.getIconResId(): Int = iconResId

fun RatioInfo.getDisplayWidth(): Float = displayWidth

fun RatioInfo.getDisplayHeight(): Float = displayHeight

fun RatioInfo.getWidth(): Float = w

fun RatioInfo.getHeight(): Float = h

fun RatioInfo.getDisplayName(): String = displayName

fun RatioInfo.isOriginal(): Boolean = isOriginal

fun RatioInfo.isSelected(): Boolean = isSelected

fun RatioInfo.setSelected(selected: Boolean) {
    isSelected = selected
}

/** The ruler's scroll offset (px). */
var ScaleRuler.offset: Float
    get() = offsetX
    set(value) {
        offsetX = value
    }

/** The offset the next drag starts from. */
var ScaleRuler.baseOffset: Float
    get() = lastOffsetX
    set(value) {
        lastOffsetX = value
    }
