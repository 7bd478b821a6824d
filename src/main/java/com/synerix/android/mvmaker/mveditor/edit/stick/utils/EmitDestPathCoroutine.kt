/*
 * Emits the given destination path once to the collecting flow.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.emitDestPath(destPath: String) {
    emit(destPath)
}
