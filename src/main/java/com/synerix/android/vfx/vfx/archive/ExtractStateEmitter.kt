/*
 * Emits a single successful EXTRACT state; fetchArchive uses it when the archive is already
 * extracted.
 */
package com.synerix.android.vfx.vfx.archive

import asset.ExtractState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.emitExtractState(archive: VfxArchive) {
    emit(archive.updateState(extractState = ExtractState.EXTRACT, succeeded = true))
}
