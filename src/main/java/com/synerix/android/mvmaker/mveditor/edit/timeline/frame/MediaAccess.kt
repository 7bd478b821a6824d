@file:JvmName("MediaAccessFrame")
package com.synerix.android.mvmaker.mveditor.edit.timeline.frame

// The clip models' properties in the Java call forms this package writes.

fun com.synerix.android.media.editorbase.base.MediaInfo.getSize(): Int = size
