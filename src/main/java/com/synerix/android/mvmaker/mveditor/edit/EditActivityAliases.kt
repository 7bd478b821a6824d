package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.base.MediaInfo

// EditActivity's members under the names its helpers call them by.

/** The clips whose source files have gone since they were checked (see collectMissingClips). */
fun EditActivity.collectMissingClips(): ArrayList<MediaInfo> = EditActivity.collectMissingClips(this)

fun EditActivity.showMissingFilesTip(size: Int) = showMissingFilesDialog(size)

