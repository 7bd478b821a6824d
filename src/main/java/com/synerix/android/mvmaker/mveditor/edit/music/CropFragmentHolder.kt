package com.synerix.android.mvmaker.mveditor.edit.music

/** The log message of a song that failed to load into the player. */
class CropFragmentHolder(private val error: Throwable) : () -> Any? {
    override fun invoke(): Any? = "prepareAndPlay failed: ${error.message}"
}
