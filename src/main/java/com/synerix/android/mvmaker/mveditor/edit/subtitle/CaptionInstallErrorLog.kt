/*
 * Builds, only when invoked, the log text for a failed compound caption package install, ending
 * with the result pair's second value as the error code.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import functions.Block0
import core.BeatPosition
import strings.StringFormatter

class CaptionInstallErrorLog(private val resultPair: BeatPosition<*, *>) : Block0 {
    override fun invoke(): String {
        return StringFormatter.concat("method->addNewCompoundText fail to installCompoundCaptionAssetPackage error code: ",
            this.resultPair.second())
    }
}
