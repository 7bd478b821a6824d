@file:JvmName("MediaAccessView")
package com.synerix.android.mvmaker.mveditor.edit.view

// The clip models' properties in the Java call forms this package writes.

/** The clip's name, or its file's name without the extension when it has none. */
fun com.synerix.android.media.editorbase.base.MediaInfo.getDisplayName(): String =
    name.ifEmpty { java.io.File(localPath).nameWithoutExtension }
fun com.synerix.android.media.editorbase.base.MediaInfo.getSize(): Int = size
fun com.synerix.android.media.editorbase.base.MediaInfo.setSelected(value: Boolean) {
    selected = value
}
