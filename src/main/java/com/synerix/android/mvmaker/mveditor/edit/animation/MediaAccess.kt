@file:JvmName("MediaAccessAnimation")
package com.synerix.android.mvmaker.mveditor.edit.animation

// The clip models' properties in the Java call forms this package writes.

fun com.synerix.android.media.editorbase.base.MediaInfo.setDurationMs(value: Long) {
    durationMs = value
}
