package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo

/** The pip controller's posted timeline steps (kinds of [PipTimelineRunnable]). */
fun PipControllerRunnable(controller: PipEffectViewController, kind: Int): Runnable =
    PipTimelineRunnable(controller, kind)

/** The pip controller's posted clip selections (kinds of [PipMediaRunnable]). */
fun PipControllerRunnable(controller: PipEffectViewController, mediaInfo: MediaInfo, kind: Int): Runnable =
    PipMediaRunnable(controller, mediaInfo, kind)
