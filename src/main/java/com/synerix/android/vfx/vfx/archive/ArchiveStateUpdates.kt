package com.synerix.android.vfx.vfx.archive

import asset.VfxState

/**
 * Moves the archive to [extractState] and sets its progress (see VfxArchive.updateState): an
 * error gives -1, a start the beginning of the state's range, success its end, otherwise the
 * point [progress] (0 to 1) along the range.
 */
fun VfxArchive.updateState(
    extractState: VfxState,
    progress: Float = 0f,
    isExtracting: Boolean = false,
    succeeded: Boolean = false,
    errorOccurred: Boolean = false,
): VfxState = VfxArchive.updateState(this, extractState, progress, isExtracting, succeeded, errorOccurred, 0)

/**
 * Moves the archive to [state] at the start of its range; with [notify] the new progress is
 * posted to stateLiveData, so the rows observing it redraw.
 */
fun VfxArchive.updateState(state: VfxState, notify: Boolean): VfxState {
    val result = VfxArchive.updateState(this, state, 0f, true, false, false, 0)
    if (notify) {
        stateLiveData.postValue(frameProgress)
    }
    return result
}
