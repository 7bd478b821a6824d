package com.synerix.android.mvmaker.mveditor.template.preview

/** A home screen part that plays music; the template preview stops it when it opens. */
interface HomeMusic {
    /** Stops the music; [reason] may be null. */
    fun stop(reason: Any?)
}
