/*
 * Emits an empty string once to the collector, like emitEmptyPath.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.emitEmptyPathAlt() {
    emit("")
}
