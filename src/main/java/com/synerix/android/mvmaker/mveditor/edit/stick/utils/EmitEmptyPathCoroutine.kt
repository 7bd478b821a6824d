/*
 * Emits an empty string once; downloadResultTransform uses it on DownloadError.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.emitEmptyPath() {
    emit("")
}
