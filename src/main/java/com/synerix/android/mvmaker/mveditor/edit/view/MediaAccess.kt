@file:JvmName("MediaAccessView")
package com.synerix.android.mvmaker.mveditor.edit.view

// The clip models' properties in the Java call forms this package writes.

fun com.synerix.android.media.editorbase.base.MediaInfo.getDisplayName(): String = displayName
fun com.synerix.android.media.editorbase.base.MediaInfo.getSize(): Int = size
fun com.synerix.android.media.editorbase.base.MediaInfo.setSelected(value: Boolean) {
    selected = value
}
