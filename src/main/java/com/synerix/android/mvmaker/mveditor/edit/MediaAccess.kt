@file:JvmName("MediaAccessEdit")
package com.synerix.android.mvmaker.mveditor.edit

// The clip models' properties in the Java call forms this package writes.

fun com.synerix.android.media.editorbase.base.ClipInfo.getInPointMs(): Long = inPointMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getOutPointMs(): Long = outPointMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getValidFilePath(): String = validFilePath
