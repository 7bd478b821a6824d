package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

// MediaInfo's members under the call forms the selection screens use.

/** isImage as a call. */
fun MediaInfo.isImage(): Boolean = isImage

/** The media file (localPath), as the selection screens read it. */
fun MediaInfo.getLocalPath(): String = localPath

/** The media file path (localPath). */
val MediaInfo.path: String
    get() = localPath

/** The material's file is in place (isPrepared), read as a property. */
val com.synerix.android.mvmaker.mveditor.material.BaseMaterial.isPrepared: Boolean
    get() = isPrepared()

/** The material's local file (localPath) in call form. */
fun com.synerix.android.mvmaker.mveditor.material.BaseMaterial.getLocalPath(): String? = localPath

/** A pair's first value under the short name the submit step reads a resolution's width with. */
internal fun <A, B> Pair<A, B>.c(): A = first

/** A pair's second value (the resolution's height). */
internal fun <A, B> Pair<A, B>.d(): B = second

/** Starts an activity-result launcher under the short name the template event collector uses. */
internal fun <I> androidx.activity.result.ActivityResultLauncher<I>.a(input: I) = launch(input)

/** The stock video's lightest stream (getVideoUrl), read as a property. */
val com.synerix.android.mvmaker.mveditor.material.bean.VideoMaterial.videoUrl: String
    get() = getVideoUrl()
