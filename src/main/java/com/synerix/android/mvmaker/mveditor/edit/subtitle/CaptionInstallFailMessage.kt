package com.synerix.android.mvmaker.mveditor.edit.subtitle

import core.BeatPosition

/**
 * The error text of a failed compound caption install while the caption editor restores the
 * original caption: the install result's status code (its second value), built only when logged.
 */
class CaptionInstallFailMessage(private val result: BeatPosition<*, *>) : () -> Any? {
    override fun invoke(): Any? =
        "method->restoreCaption fail to install compound caption package error code: ${result.second}"
}
