@file:JvmName("MediaAccessComponent")
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

// The clip models' properties in the Java call forms this package writes.

fun com.synerix.android.media.editorbase.base.MediaInfo.isPipFromAlbum(): Boolean = isPipFromAlbum
