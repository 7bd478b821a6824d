package com.synerix.android.media.editorbase.meishe

/** Logged when a track video fx is added while its renderer is missing (it is then rebuilt). */
object NullVfxLog : Function0<String> {
    override fun invoke() = "addTrackVideoFx: the renderer of the video fx info is null"
}
