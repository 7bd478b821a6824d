@file:JvmName("MediaAccessRangeslider")
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider

// The clip models' properties in the Java call forms this package writes.

fun com.synerix.android.media.editorbase.base.MediaInfo.getSize(): Int = size
fun com.synerix.android.media.editorbase.base.MediaInfo.setSelected(value: Boolean) {
    selected = value
}
