/*
 * Enumerates three no-argument string suppliers keyed by kind 0 to 2. INVALID_PATH returns a fixed
 * message, and the other two resolve animation directories through StickFileUtils.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils

enum class ErrorMessageSupplier(val kind: Int) : () -> String {
    INVALID_PATH(0) {
        override fun invoke(): String {
            return "illegal targetDirPath"
        }
    },
    FIRST_RESOURCE(1) {
        override fun invoke(): String {
            // Falls back to an empty string when getOrCreateDir yields null, so invoke never
            // returns null.
            return StickFileUtils.getOrCreateDir(StickFileUtils.captionAnimationDir) ?: ""
        }
    },
    SECOND_RESOURCE(2) {
        override fun invoke(): String {
            return StickFileUtils.getOrCreateDir(StickFileUtils.videoAnimationDir) ?: ""
        }

    }
}
