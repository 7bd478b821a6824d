package com.synerix.android.mvmaker.mveditor.edit.fragment.gif

import com.synerix.android.media.editorbase.meishe.StreamingContextController

/** Stops playback (StreamingContextController.stopSync), called on the shared instance as the GIF sheet does. */
internal fun StreamingContextController.stopSync() = StreamingContextController.stopSync()
